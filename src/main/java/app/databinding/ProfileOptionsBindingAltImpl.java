/*
 * Connects the profile options layout to its binding without binding any data. The constructor
 * maps eleven views, clears tags on the root and the options container, registers the binding on
 * the root and schedules a first pass. executeBindings only clears the dirty flag, so no pass
 * updates any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent;

public class ProfileOptionsBindingAltImpl extends OptionsFragmentBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 10 are found by id; slot 0 is the root and slot 1 the options container, both
        // found by tag.
        sViewsWithIds.put(R.id.my_profile_section, 2);
        sViewsWithIds.put(R.id.my_friends, 3);
        sViewsWithIds.put(R.id.wishlist, 4);
        sViewsWithIds.put(R.id.currency_selection, 5);
        sViewsWithIds.put(R.id.license, 6);
        sViewsWithIds.put(R.id.terms_conditions, 7);
        sViewsWithIds.put(R.id.logout, 8);
        sViewsWithIds.put(R.id.profile_options_title, 9);
        sViewsWithIds.put(R.id.options_progressbar_layout, 10);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final LinearLayout optionsContainer;

    public ProfileOptionsBindingAltImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sViewsWithIds));
    }
    private ProfileOptionsBindingAltImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes nine views in its own parameter order, which differs from slot
        // order; slots 0 and 1 stay in fields of this class.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (View) bindings[6]
            , (View) bindings[8]
            , (View) bindings[3]
            , (View) bindings[2]
            , (RelativeLayout) bindings[10]
            , (TitleLabelComponent) bindings[9]
            , (View) bindings[7]
            , (View) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionsContainer = (LinearLayout) bindings[1];
        this.optionsContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * 0x1 is the only flag; once set, hasPendingBindings stays true until the next
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no expressions to evaluate, clearing the flag under the lock is the whole pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * No observable fields are tracked, so this always returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
