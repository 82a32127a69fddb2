/*
 * Implements the privacy screen binding by mapping the layout's views into a slot array and
 * passing them to the abstract base in its parameter order. No layout expression reads data, so
 * the rebind cycle only moves a dirty flag: invalidateAll sets it, hasPendingBindings reports it,
 * and executeBindings clears it. A view model can be passed in but changes nothing on screen.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.privacy.PrivacyViewModel;
import rs.laguna.edenbooks.R;

public class ActivityPrivacyBinding extends AbstractActivityPrivacyBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings builds. Slots 1 to 15 come from
     * here, and slot 0, the root ConstraintLayout, is found through its binding tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.full_privacy_container, 3);
        sViewsWithIds.put(R.id.profile_privacy_title, 4);
        sViewsWithIds.put(R.id.profile_privacy_label, 5);
        sViewsWithIds.put(R.id.switch_title, 6);
        sViewsWithIds.put(R.id.full_privacy_switch, 7);
        sViewsWithIds.put(R.id.profile_privacy_drop_down_section_title, 8);
        sViewsWithIds.put(R.id.drop_down_section_description, 9);
        sViewsWithIds.put(R.id.profile_image_drop_down, 10);
        sViewsWithIds.put(R.id.my_book_drop_down, 11);
        sViewsWithIds.put(R.id.wish_list_drop_down, 12);
        sViewsWithIds.put(R.id.trophies_and_statistic_drop_down, 13);
        sViewsWithIds.put(R.id.favorite_drop_down, 14);
        sViewsWithIds.put(R.id.privacy_progressbar_layout, 15);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPrivacyBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the array size and must exceed the highest slot in sViewsWithIds, which is 15. The
        // filled array goes to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sViewsWithIds));
    }
    private ActivityPrivacyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because the layout observes no fields. Slots follow the base
        // constructor's parameter order, not index order: for example, slot 9
        // (drop_down_section_description) goes second and slot 14 (favorite_drop_down) third.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (rs.laguna.edenbooks.ui.view.components.custom_drop_down.CustomDropDownPicker) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (rs.laguna.edenbooks.ui.view.components.custom_drop_down.CustomDropDownPicker) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (rs.laguna.edenbooks.ui.view.components.custom_drop_down.CustomDropDownPicker) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (rs.laguna.edenbooks.ui.view.components.custom_drop_down.CustomDropDownPicker) bindings[13]
            , (rs.laguna.edenbooks.ui.view.components.custom_drop_down.CustomDropDownPicker) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view, which leaves that tag free.
        this.mboundView0.setTag(null);
        // Stores this object under the data binding key on root, which is how the library finds
        // the existing binding for a view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first full pass once all fields are in place.
        invalidateAll();
    }

    /**
     * Forces a pass even though nothing has changed.
     */
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the value: 0x2 is the full-rebind bit, and it is the
                // only flag this layout defines.
                mDirtyFlags = 0x2L;
        }
        // requestRebind defers executeBindings to a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, such as the 0x2 left after construction, counts as a pending
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public void setViewModel(PrivacyViewModel ViewModel) {
        // the layout binds nothing from the view model
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does here. After it, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = -0x1L;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
