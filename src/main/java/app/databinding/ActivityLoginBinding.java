/*
 * Abstract binding for the login layout: a subclass constructor passes in the views found in the
 * layout, and this class keeps the root ConstraintLayout in a field. inflate builds a binding from
 * the activity_login layout with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;

import rs.laguna.edenbooks.ui.view.components.buttonview.ButtonComponent;
import rs.laguna.edenbooks.ui.view.components.input_field_view.InputFieldComponent;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Top-level ConstraintLayout of the inflated login layout, taken from the last constructor
     * argument.
     */
    public final ConstraintLayout root;

    public ActivityLoginBinding(Object bindingComponent, View rootView, int localFieldCount
        , ButtonComponent facebookButton, LoginButton facebookLoginButton, TextView forgotPassword
        , Space giveMoreSpace, ButtonComponent googleButton, ButtonComponent loginButton
        , InputFieldComponent loginEmailInput, InputFieldComponent loginPasswordInput
        , RelativeLayout loginProgressbarLayout, ButtonComponent registerButton
        , ConstraintLayout root) {
        // ViewDataBinding gets the binding component, the root view and the count of observed
        // fields, and handles rebind scheduling from then on.
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // A null parent with attach set to false returns a view tree that belongs to no hierarchy,
        // so the caller must add the binding's root itself, for example with setContentView. The
        // result is cast because inflateInternal returns the base ViewDataBinding type.
        return (ActivityLoginBinding) inflateInternal(inflater, rs.laguna.edenbooks.R.layout.activity_login,
            null, false, DataBindingUtil.getDefaultComponent());
    }
}
