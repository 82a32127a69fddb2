/*
 * Binds each saved PaymentMethodsModel into a payment_method_list_item row through
 * BindingListAdapter, with the context as view model.
 */
package app.ui.adapter

import android.content.Context
import app.databinding.PaymentMethodItemBinding
import m.a.a.a.e.b0.payment.PaymentMethodsCallback
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.PaymentMethodsModel

/**
 * Rows of the saved payment cards.
 */
class PaymentMethodsAdapter(context: Context, items: ArrayList<PaymentMethodsModel>) :
    BindingListAdapter<PaymentMethodsModel, PaymentMethodItemBinding>(context, items, R.layout.payment_method_list_item) {

    override fun bind(binding: PaymentMethodItemBinding, item: PaymentMethodsModel) {
        binding.setPaymentMethod(item)
        // Unlike the sibling adapters, setViewModel is called with null when the context is no
        // PaymentMethodsCallback.
        binding.setViewModel(context as? PaymentMethodsCallback)
    }
}
