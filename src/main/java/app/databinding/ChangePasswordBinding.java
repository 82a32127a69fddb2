/*
 * Declares the abstract binding type for the change-password layout, together with a static
 * inflate factory. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding. inflate asks the data binding framework for the binding of
 * activity_change_password and casts the result to this type, so the concrete class comes from the
 * framework's layout mapping.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.buttonview.ButtonComponent;
import rs.laguna.edenbooks.ui.view.components.change_password_input_field.ChangePasswordInputField;
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent;

public abstract class ChangePasswordBinding extends ViewDataBinding {
  
    public ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView activityBackButton, RelativeLayout changePasswordLayout, TitleLabelComponent changePasswordTitle, ChangePasswordInputField oldPasswordInput, ChangePasswordInputField newPasswordInput, ChangePasswordInputField repeatPasswordInput, ButtonComponent submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ChangePasswordBinding inflate(LayoutInflater inflater) {
        // Passing null as the parent and false for attach means the returned root is not added to
        // any view group, so the caller must place it, for example with setContentView.
        return (ChangePasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_password, null, false, DataBindingUtil.getDefaultComponent());
    }
}
