/*
 * Binds a page card view to a PagesModel and a PagesResponseCallback. The page's thumb, subtitle
 * and title are shown in the image and two text views, and a tap on the root layout reports the
 * current page through pageLoaded. Setters record what changed in dirtyFlags and request a rebind,
 * and executeBindings applies only the flagged parts. page and viewModel live on PageItemBinding,
 * and nothing inside them is watched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;

import app.generated.callback.BindingClickListener;
import app.ui.binding.BindingAdapters;
import app.norbelio.callback.PagesResponseCallback;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.PagesModel;

public class PagesCardBindingImpl extends PageItemBinding implements
    BindingClickListener.Listener {
  /**
   * Gives mapBindings the id lookup for slots 4, 5 and 6. Slots 0 to 3 are located by their layout
   * tags, matching the casts in the constructor.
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

  public PagesCardBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
  }

  private PagesCardBindingImpl(final DataBindingComponent bindingComponent, final View root,
      Object[] bindings) {
    // The base class receives slot 4 as a CardView, slot 6 as a ConstraintLayout and slot 5 as a
    // LinearLayout. A local field count of 0 means no observable fields are registered.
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
    detailsClickListener = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setPage(final PagesModel page) {
    this.page = page;
    synchronized (this) {
      // Bit 0x1 causes the image, subtitle and title to be rewritten on the next pass.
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
      // Replacing the flags with 0x4 is enough, since 0x4 is part of every mask executeBindings
      // checks.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(final PagesResponseCallback viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // No mask in executeBindings contains 0x2, so a new callback rewrites no view. It takes
      // effect because onClick reads viewModel on each tap.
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

    // Runs for a page change or a full refresh (0x1|0x4). When page is null, the three values stay
    // null and are passed on to the adapters.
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
    // The root listener is set only on a full refresh, such as the first pass scheduled by the
    // constructor.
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
   * Takes viewModel and page as they are when the tap happens; the page may be null. Without a
   * callback, the tap is ignored.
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
