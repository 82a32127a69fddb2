/*
 * Binds one page card to a PagesModel and a PagesResponseCallback. setPage fills the cover image,
 * title and subtitle, and a tap anywhere on the root layout passes the current page to the
 * callback's pageLoaded. Setters mark dirty bits and request a rebind; executeBindings takes and
 * clears the bits and refreshes only what they cover. page and viewModel are fields of
 * PageItemBinding, and changes inside either are not observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import app.generated.callback.BindingClickListener;
import app.ui.binding.BindingAdapters;
import app.norbelio.callback.PagesResponseCallback;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.PagesModel;

public class PagesCardBinding extends PageItemBinding implements
    BindingClickListener.Listener {

  /**
   * Slots 4 to 6 are found by view id and slots 0 to 3 by layout tag. The constructor's casts
   * depend on this numbering.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.book_image, 4);
    sViewsWithIds.put(R.id.text_container, 5);
    sViewsWithIds.put(R.id.details_button, 6);
  }

  // views
  public final ConstraintLayout rootLayout;
  public final RoundedImageView bookImage;
  public final TextView subtitleText;
  public final TextView titleText;
  // listeners
  public final View.OnClickListener detailsClickListener;
  // dirty bits: 0x1 page, 0x2 viewModel, 0x4 all
  public long dirtyFlags = -1;

  public PagesCardBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
  }

  private PagesCardBinding(final DataBindingComponent bindingComponent, final View root, Object[] bindings) {
    // Slot 4 goes to the base class as a CardView, slot 6 as a ConstraintLayout and slot 5 as a
    // LinearLayout. The local field count is 0 because nothing is observed.
    super(bindingComponent, root, 0, (CardView) bindings[4],
        (ConstraintLayout) bindings[6],
        (LinearLayout) bindings[5]);
    // initialize views
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.bookImage = (RoundedImageView) bindings[1];
    this.bookImage.setTag(null);
    this.subtitleText = (TextView) bindings[2];
    this.subtitleText.setTag(null);
    this.titleText = (TextView) bindings[3];
    this.titleText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    this.detailsClickListener = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setPage(final PagesModel page) {
    this.page = page;
    synchronized (this) {
      // Bit 0x1 refreshes the image and both texts.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      // Only the full bit is needed, because both masks in executeBindings, 0x5 and 0x4, include
      // 0x4.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(final PagesResponseCallback viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x2 is in no mask, so this rebind updates no view; onClick reads viewModel when the
      // tap happens.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final PagesModel page = this.page;
    String pageTitle = null;
    String pageSubtitle = null;
    String pageThumb = null;

    // 0x5 covers a page change or a full refresh. A null page sends null thumb, subtitle and title
    // to the adapters.
    if ((dirtyFlags & 0x5L) != 0) {
      if (page != null) {
        // read page.title
        pageTitle = page.getTitle();
        // read page.subtitle
        pageSubtitle = page.getSubtitle();
        // read page.thumb
        pageThumb = page.getThumb();
      }
    }
    // The click listener is installed once, on the full refresh the constructor schedules.
    if ((dirtyFlags & 0x4L) != 0) {
      this.rootLayout.setOnClickListener(detailsClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdapters.setImageResource(this.bookImage, pageThumb);
      BindingAdapters.setTextValue(this.subtitleText, pageSubtitle);
      BindingAdapters.setTextValue(this.titleText, pageTitle);
    }
  }

  /**
   * Reads both fields at tap time. pageLoaded receives the current page, which may be null, and no
   * call is made without a callback.
   */
  @Override
  public final void onClick(final int arg, final View arg0) {
    // localize variables for thread safety
    // viewModel
    final PagesResponseCallback viewModel = this.viewModel;
    // page
    final PagesModel page = this.page;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      viewModel.pageLoaded(page);
    }
  }
}
