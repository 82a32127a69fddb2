/*
 * Declares the view holder for the book rating screen. inflate() builds it from the
 * activity_book_rate layout through the data binding library, which returns a concrete subclass
 * such as BookRateBindingImpl that implements setViewModel. Callers read the stored views directly
 * and pass in a BookRateViewModel whose values the subclass writes into those views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.viewmodel.rate.BookRateViewModel;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.buttonview.ButtonComponent;
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent;
import rs.laguna.edenbooks.ui.view.components.stars_rating_view.StarRatingValueComponent;
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent;

public abstract class BookRateBinding extends ViewDataBinding {

  public final StarRatingValueComponent bookRateStarIndicator;

  public final TextView charCount;

  public final TextView authors;

  public final ImageView thumbnail;

  public final TitleLabelComponent title;

  /**
   * Holds the view model last passed to setViewModel and is null until then. The subclass reads it
   * when rebinding and when the edit fields report typed text.
   */
  public BookRateViewModel mViewModel;

  public BookRateViewModel getViewModel() { return mViewModel; }

  public abstract void setViewModel(BookRateViewModel viewModel);

  public final EditText titleInput;

  public final EditText reviewInput;

  /**
   * Stores only seven of the views it receives; the others, such as the toolbar and send button,
   * are taken as arguments but not kept on this class. _localFieldCount tells the base class how
   * many observable fields the subclass tracks.
   */
  public BookRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bookRateProgressbarLayout, StarRatingValueComponent bookRateStarIndicator,
      TextView charCount, TextView authors, ImageView thumbnail, TitleLabelComponent title,
      ConstraintLayout rateContainer, TextView rateDescriptionText, ToolbarComponent rateToolbar,
      ButtonComponent sendRateButton, ConstraintLayout userInputContainer, EditText titleInput,
      TextInputLayout userReviewLayout, EditText reviewInput, TextInputLayout userTitleLayout,
      TitleLabelComponent yourRateLabel, TitleLabelComponent yourReviewLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookRateStarIndicator = bookRateStarIndicator;
    this.charCount = charCount;
    this.authors = authors;
    this.thumbnail = thumbnail;
    this.title = title;
    this.titleInput = titleInput;
    this.reviewInput = reviewInput;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add or set the returned root
   * view itself. The cast holds only if the layout is bound to a BookRateBinding subclass.
   */
  public static BookRateBinding inflate(LayoutInflater inflater) {
    return (BookRateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_rate,
        null, false, DataBindingUtil.getDefaultComponent());
  }

}
