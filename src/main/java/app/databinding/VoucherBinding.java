/*
 * Abstract binding for the voucher screen: a subclass constructor passes in the views of the
 * activity_voucher layout, and this class keeps the voucher EditText. mViewModel holds the
 * VoucherViewModel set through the abstract setViewModel. inflate builds a detached binding from
 * that layout with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.voucher.VoucherViewModel;

import rs.laguna.edenbooks.ui.view.components.buttonview.ButtonComponent;
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent;
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent;

public abstract class VoucherBinding extends ViewDataBinding {
    /**
     * The voucher code input; of the views given to the constructor, it is the only one kept in a
     * field.
     */
    public final EditText voucher;
    // variables
    public VoucherViewModel mViewModel;

    public VoucherBinding(Object bindingComponent, View rootView, int localFieldCount
        , ImageView clear, LinearLayout description, LinearLayout enter, TextView enterSubtitle
        , RelativeLayout enterView, TextView header, ContentLabelComponent label3
        , TitleLabelComponent label4, AppCompatImageButton pasteButton, TextView subtitle
        , EditText voucher, ButtonComponent voucherButton, TitleLabelComponent voucherFooter) {
        // The observed-field count and the root view go to ViewDataBinding.
        super(bindingComponent, rootView, localFieldCount);
        this.voucher = voucher;
    }
    /**
     * Declared here so callers can set the view model without knowing the concrete subclass.
     */
    public abstract void setViewModel(VoucherViewModel ViewModel);

    public static VoucherBinding inflate(LayoutInflater inflater) {
        // A null parent with attach set to false leaves the root outside any hierarchy until the
        // caller adds it.
        return (VoucherBinding) inflateInternal(inflater, rs.laguna.edenbooks.R.layout.activity_voucher,
            null, false, DataBindingUtil.getDefaultComponent());
    }
}
