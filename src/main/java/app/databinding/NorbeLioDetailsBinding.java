/*
 * Abstract binding for the page-details layout activity_book_marker_details: it exposes the top
 * image, page number, body, title, subtitle and book list label as public fields, keeps the
 * BookPageViewModel in mViewModel with a getter, and leaves setViewModel to a subclass that writes
 * those views. The static inflate builds it through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import app.viewmodel.norbelio.BookPageViewModel;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent;
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent;

public abstract class NorbeLioDetailsBinding extends ViewDataBinding {
      public BookPageViewModel mViewModel;

  /**
   * Returns the field as is, null until setViewModel assigns it.
   */
  public BookPageViewModel getViewModel() { return mViewModel; }
  public final RoundedImageView bukTopImage;
  public final TextView pageNumberText;
  public final TextView pageBodyText;
  public final TextView pageTitleText;
  public final TextView pageSubtitleText;
  public final TitleLabelComponent bookListLabel;
  /**
   * Back button, tabbar, wrapper and curved container are taken but not stored; the implementing
   * class keeps the root and books list itself.
   */
  public NorbeLioDetailsBinding(Object _bindingComponent, View _root,
        int _localFieldCount
      , RoundedImageView bukTopImage
      , TextView pageNumberText
      , ConstraintLayout backButton
      , TabbarComponent bukmarkerDetailsTabbar
      , ConstraintLayout constraintWrapper
      , ConstraintLayout curvedContainer
      , TextView pageBodyText
      , TextView pageTitleText
      , TextView pageSubtitleText
      , TitleLabelComponent bookListLabel
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bukTopImage = bukTopImage;
    this.pageNumberText = pageNumberText;
    this.pageBodyText = pageBodyText;
    this.pageTitleText = pageTitleText;
    this.pageSubtitleText = pageSubtitleText;
    this.bookListLabel = bookListLabel;
  }
  public abstract void setViewModel(BookPageViewModel viewModel);
  public static NorbeLioDetailsBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component, so the caller
    // attaches the root.
    return (NorbeLioDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_marker_details, null, false, DataBindingUtil.getDefaultComponent());
  }
}
