/*
 * Binds the star rating layout, which has no variables. The views are only located and handed to
 * InteractiveRateBinding, and executeBindings has nothing to write. dirtyFlags serves only to
 * report pending work: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.stars_rating_view.InteractiveRateComponent;

public class StarRatingBinding extends InteractiveRateBinding {

  /**
   * Slots 1 to 3 are located by view id; slot 0, the root layout, is not in this map.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_star_container, 1);
    sViewsWithIds.put(R.id.star_value_text, 2);
    sViewsWithIds.put(R.id.rating_value_bar, 3);
  }

  // views
  public final ConstraintLayout rootLayout;
  public long dirtyFlags = -1;

  public StarRatingBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
  }

  private StarRatingBinding(final DataBindingComponent bindingComponent, final View root, Object[] bindings) {
    // Slot 3 becomes the InteractiveRateComponent, slot 2 the value text and slot 1 the star
    // container.
    super(bindingComponent, root, 0, (InteractiveRateComponent) bindings[3],
        (TextView) bindings[2], (ConstraintLayout) bindings[1]);
    // initialize views
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag makes hasPendingBindings return false; no view depends on any data.
    synchronized (this) {
      dirtyFlags = 0;
    }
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
      // A single bit marks a pass as pending until executeBindings runs.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
