/*
 * Declares the abstract binding type for the privacy settings layout. It has a constructor that
 * receives the layout's views, an abstract hook for handing over a PrivacyViewModel, and a static
 * inflate helper. Subclasses supply the binding behaviour, and callers get an instance through
 * inflate and then call setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.privacy.PrivacyViewModel;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.custom_drop_down.CustomDropDownPicker;

/**
 * Base binding for the privacy settings screen.
 */
public abstract class AbstractActivityPrivacyBinding extends ViewDataBinding {

    /**
     * Only the first three arguments reach ViewDataBinding. The view arguments must arrive in this
     * parameter order from a subclass, and this class keeps none of them in fields.
     */
    public AbstractActivityPrivacyBinding(Object bindingComponent, View root, int localFieldCount,
                                             ConstraintLayout backButton,
                                             TextView dropDownSectionDescription,
                                             CustomDropDownPicker favoriteDropDown,
                                             ConstraintLayout fullPrivacyContainer,
                                             SwitchCompat fullPrivacySwitch,
                                             CustomDropDownPicker myBookDropDown,
                                             RelativeLayout privacyProgressbarLayout,
                                             CustomDropDownPicker profileImageDropDown,
                                             TextView profilePrivacyDropDownSectionTitle,
                                             TextView profilePrivacyLabel,
                                             TextView profilePrivacyTitle,
                                             TextView switchTitle,
                                             TextView title,
                                             CustomDropDownPicker trophiesAndStatisticDropDown,
                                             CustomDropDownPicker wishListDropDown) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Subclasses decide what, if anything, the view model drives in the layout.
     */
    public abstract void setViewModel(PrivacyViewModel viewModel);

    public static AbstractActivityPrivacyBinding inflate(LayoutInflater inflater) {
        // Inflates activity_privacy with no parent and without attaching, using the default
        // binding component. The cast works only if the binding object built for that layout
        // extends this class; otherwise it throws ClassCastException.
        return (AbstractActivityPrivacyBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.activity_privacy, null, false, DataBindingUtil.getDefaultComponent());
    }
}
