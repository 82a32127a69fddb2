/*
 * Binds the login layout by looking up its views, with no data expressions to evaluate. A static
 * table maps view ids to slots for ViewDataBinding.mapBindings, and the constructor hands the
 * found views to ActivityLoginBinding in the parent's argument order. Because there is nothing to
 * bind, executeBindings only clears mDirtyFlags. hasPendingBindings and invalidateAll read and
 * write the same flags while holding the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rs.laguna.edenbooks.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * Maps each view id to its index in the bindings array. Slot 0 is the root layout, so the ids
     * start at 1.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.login_email_input, 1);
        viewIdMap.put(R.id.login_password_input, 2);
        viewIdMap.put(R.id.forgot_password, 3);
        viewIdMap.put(R.id.login_button, 4);
        viewIdMap.put(R.id.register_button, 5);
        viewIdMap.put(R.id.google_button, 6);
        viewIdMap.put(R.id.facebook_button, 7);
        viewIdMap.put(R.id.facebook_login_button, 8);
        viewIdMap.put(R.id.give_more_space, 9);
        viewIdMap.put(R.id.login_progressbar_layout, 10);
    }

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 11 slots: the root in slot 0 and the ten ids in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, viewIdMap));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not the slot order. For example,
        // slot 7 (facebook_button) comes first and slot 0, the root, comes last.
        super(bindingComponent, root, 0
            , (rs.laguna.edenbooks.ui.view.components.buttonview.ButtonComponent) bindings[7]
            , (com.facebook.login.widget.LoginButton) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Space) bindings[9]
            , (rs.laguna.edenbooks.ui.view.components.buttonview.ButtonComponent) bindings[6]
            , (rs.laguna.edenbooks.ui.view.components.buttonview.ButtonComponent) bindings[4]
            , (rs.laguna.edenbooks.ui.view.components.input_field_view.InputFieldComponent) bindings[1]
            , (rs.laguna.edenbooks.ui.view.components.input_field_view.InputFieldComponent) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (rs.laguna.edenbooks.ui.view.components.buttonview.ButtonComponent) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The root's tag is cleared, and then this binding is stored on the root under the
        // library's dataBinding id, so the binding can be looked up again from its view.
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after the field initializer has set every flag bit, and narrows the flags to bit 0
        // before scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, and it makes hasPendingBindings report false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until the first executeBindings, because
            // invalidateAll leaves bit 0 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change can request a rebind.
        return false;
    }

    // dirty flags: bit 0 = full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
