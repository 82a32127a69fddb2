/*
 * Declares the binding type for a payment method row, holding its title, subtitle, icon and amount
 * views plus the callback and model that the abstract setters receive.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import m.a.a.a.e.b0.payment.PaymentMethodsCallback;

import rs.laguna.edenbooks.model.network_models.PaymentMethodsModel;

public abstract class PaymentMethodItemBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final TextView amountView;
    public PaymentMethodsCallback viewModel;
    /**
     * Public and mutable, and not initialized here, so it is null until something sets it.
     */
    public PaymentMethodsModel paymentMethod;

    /**
     * Stores the four row views; the binding component and field count go straight to
     * ViewDataBinding.
     */
    public PaymentMethodItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView subtitleView, ImageView iconView, TextView amountView) {
        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.amountView = amountView;
    }

    public abstract void setViewModel(PaymentMethodsCallback viewModel);

    public abstract void setPaymentMethod(PaymentMethodsModel paymentMethod);
}
