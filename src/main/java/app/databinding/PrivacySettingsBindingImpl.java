/*
 * Provides the privacy settings screen binding, locating its views and passing them to
 * AbstractActivityPrivacyBinding while binding no data to them. invalidateAll marks the binding
 * dirty and requests a rebind, and executeBindings only clears dirtyFlags. After the first pass,
 * hasPendingBindings therefore reports false until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.viewmodel.privacy.PrivacyViewModel;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.custom_drop_down.CustomDropDownPicker;

public class PrivacySettingsBindingImpl extends AbstractActivityPrivacyBinding {
  /**
   * Slots 1 to 15 are found by id; slot 0 is the root view.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  public long dirtyFlags;

  @NonNull
  public final ConstraintLayout rootLayout;

  static {
    viewIds.put(R.id.back_button, 1);
    viewIds.put(R.id.title, 2);
    viewIds.put(R.id.full_privacy_container, 3);
    viewIds.put(R.id.profile_privacy_title, 4);
    viewIds.put(R.id.profile_privacy_label, 5);
    viewIds.put(R.id.switch_title, 6);
    viewIds.put(R.id.full_privacy_switch, 7);
    viewIds.put(R.id.profile_privacy_drop_down_section_title, 8);
    viewIds.put(R.id.drop_down_section_description, 9);
    viewIds.put(R.id.profile_image_drop_down, 10);
    viewIds.put(R.id.my_book_drop_down, 11);
    viewIds.put(R.id.wish_list_drop_down, 12);
    viewIds.put(R.id.trophies_and_statistic_drop_down, 13);
    viewIds.put(R.id.favorite_drop_down, 14);
    viewIds.put(R.id.privacy_progressbar_layout, 15);
  }

  public PrivacySettingsBindingImpl(DataBindingComponent bindingComponent, View _root) {
    // 16 slots hold the root plus the 15 id-mapped views.
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 16, viewIds));
  }
  private PrivacySettingsBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] _bindings) {
    // Zero local fields: no observable is watched, which is why onFieldChange can return false for
    // every input.
    super(bindingComponent, _root, 0, (ConstraintLayout) _bindings[1],
          (TextView) _bindings[9], (CustomDropDownPicker) _bindings[14],
          (ConstraintLayout) _bindings[3], (SwitchCompat) _bindings[7],
          (CustomDropDownPicker) _bindings[11], (RelativeLayout) _bindings[15],
          (CustomDropDownPicker) _bindings[10], (TextView) _bindings[8],
          (TextView) _bindings[5], (TextView) _bindings[4], (TextView) _bindings[6],
          (TextView) _bindings[2], (CustomDropDownPicker) _bindings[13],
          (CustomDropDownPicker) _bindings[12]);
    // Replaced at once by invalidateAll's value 2.
    this.dirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) _bindings[0];
    this.rootLayout.setTag(null);
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void executeBindings() {
    // Nothing is read or set on views; zeroing the flags is what marks the pending pass as done.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value would serve, since executeBindings does not look at which bits are set.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable PrivacyViewModel viewModel) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
