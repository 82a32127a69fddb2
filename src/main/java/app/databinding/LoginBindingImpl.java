/*
 * Binding for the login screen layout with no bound expressions: the constructor maps eleven views
 * and hands them to ActivityLoginBinding, and the dirty-flag methods only track whether a pass is
 * pending. invalidateAll sets 0x1 so hasPendingBindings reports true, and executeBindings does
 * nothing except clear the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.facebook.login.widget.LoginButton;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.buttonview.ButtonComponent;
import rs.laguna.edenbooks.ui.view.components.input_field_view.InputFieldComponent;

public class LoginBindingImpl extends ActivityLoginBinding  {

    /**
     * Every view except the root is found by its id; the numbers are the slots the private
     * constructor reads back from the array, with the root layout at slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_email_input, 1);
        sViewsWithIds.put(R.id.login_password_input, 2);
        sViewsWithIds.put(R.id.forgot_password, 3);
        sViewsWithIds.put(R.id.login_button, 4);
        sViewsWithIds.put(R.id.register_button, 5);
        sViewsWithIds.put(R.id.google_button, 6);
        sViewsWithIds.put(R.id.facebook_button, 7);
        sViewsWithIds.put(R.id.facebook_login_button, 8);
        sViewsWithIds.put(R.id.give_more_space, 9);
        sViewsWithIds.put(R.id.login_progressbar_layout, 10);
    }
    public long mDirtyFlags = -1L;

    public LoginBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Eleven slots cover the root plus the ten id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sViewsWithIds));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ButtonComponent) bindings[7]         // facebook_button
                , (LoginButton) bindings[8]             // facebook_login_button
                , (TextView) bindings[3]                // forgot_password
                , (Space) bindings[9]                   // give_more_space
                , (ButtonComponent) bindings[6]         // google_button
                , (ButtonComponent) bindings[4]         // login_button
                , (InputFieldComponent) bindings[1]     // login_email_input
                , (InputFieldComponent) bindings[2]     // login_password_input
                , (RelativeLayout) bindings[10]         // login_progressbar_layout
                , (ButtonComponent) bindings[5]         // register_button
                , (ConstraintLayout) bindings[0]);      // root

        // Only the root tag is cleared here; the other views were mapped by id.
        this.root.setTag(null);

        // Registers this binding on the root view so the library can find it from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves bit 0x1 set so a pass is scheduled even though it binds nothing.
        this.invalidateAll();
    }

    // Reports whether any binding is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Executes the pending bindings; this layout has no bound values.
    @Override
    public void executeBindings() {
        // Clearing under the lock makes hasPendingBindings return false once the pass has run; no
        // view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // Field changes never need a rebind here.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero observed slots, so no field change can arrive that needs
        // handling.
        return false;
    }
}
