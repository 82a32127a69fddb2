/*
 * Declares the binding type for the payment-methods screen. It exposes the payment-methods
 * RecyclerView and a view model that getViewModel reads back after a subclass's setViewModel
 * stores it. inflate builds the concrete binding from R.layout.activity_payment_methods with the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent;
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent;
import app.viewmodel.payment.PaymentMethodsViewModel;

public abstract class PaymentMethodsBinding extends ViewDataBinding {
    /**
     * Public and non-final, so it can be read directly as well as through getViewModel; it holds
     * null until setViewModel runs.
     */
    public PaymentMethodsViewModel mViewModel;

    public PaymentMethodsViewModel getViewModel() { return mViewModel; }

    public final RecyclerView paymentMethodsList;

    public PaymentMethodsBinding(Object bindingComponent, View root, int localFieldCount,
                                    RecyclerView paymentMethodsList,
                                    TabbarComponent paymentMethodTabbar,
                                    ToolbarComponent paymentMethodsToolbar,
                                    RelativeLayout progressbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.paymentMethodsList = paymentMethodsList;
    }

    public abstract void setViewModel(PaymentMethodsViewModel viewModel);

    /**
     * No parent and no attach, so the caller must place the returned binding's root itself; the
     * cast requires that layout's binding to be a PaymentMethodsBinding.
     */
    public static PaymentMethodsBinding inflate(LayoutInflater inflater) {
        return (PaymentMethodsBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.activity_payment_methods,
                null,
                false,
                DataBindingUtil.getDefaultComponent());
    }
}
