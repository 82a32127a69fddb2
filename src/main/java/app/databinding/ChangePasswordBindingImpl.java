/*
 * Binds the change-password screen. Its constructor maps the eight layout views into an array,
 * passes seven to ChangePasswordBinding and keeps the root ConstraintLayout itself. invalidateAll
 * raises a single dirty bit and schedules a rebind, and executeBindings clears that bit without
 * touching any view, because nothing here is bound from data. Every access to dirtyFlags holds the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.buttonview.ButtonComponent;
import rs.laguna.edenbooks.ui.view.components.change_password_input_field.ChangePasswordInputField;
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent;

public class ChangePasswordBindingImpl extends ChangePasswordBinding {

    /**
     * Id-to-slot table read by mapBindings; slot 0 is always the root, so the seven ids take 1 to
     * 7.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.change_password_title, 1);
        sViewsWithIds.put(R.id.change_pass_back_icon, 2);
        sViewsWithIds.put(R.id.old_password_input, 3);
        sViewsWithIds.put(R.id.new_password_input, 4);
        sViewsWithIds.put(R.id.repeat_new_password_input, 5);
        sViewsWithIds.put(R.id.save_new_password_button, 6);
        sViewsWithIds.put(R.id.change_pass_progressbar_layout, 7);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 8 covers the root slot plus the seven id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sViewsWithIds));
    }

    private ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order (2, 7, 1, 4, 3, 5, 6), and each cast
        // must match the view type in the layout, or ClassCastException is thrown.
        super(bindingComponent, root, 0, (ImageView) bindings[2]
                , (RelativeLayout) bindings[7]
                , (TitleLabelComponent) bindings[1]
                , (ChangePasswordInputField) bindings[4]
                , (ChangePasswordInputField) bindings[3]
                , (ChangePasswordInputField) bindings[5]
                , (ButtonComponent) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets code that holds only the view look the binding
        // up again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier value with bit 0x2, so after this call exactly one bit is
            // pending.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no bound expressions, resetting the flags is all that happens; this is what makes
        // hasPendingBindings report false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
