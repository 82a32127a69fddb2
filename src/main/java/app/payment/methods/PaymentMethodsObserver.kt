package app.payment.methods

import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.PaymentMethodsDataModel
import rs.laguna.edenbooks.ui.view.payment_methods.PaymentMethodsActivity

/**
 * Listener which observes the payment methods data and binds it to the view model
 */
class PaymentMethodsObserver<T>(private val activity: PaymentMethodsActivity) : Observer<T> {

    override fun onChanged(data: T) {
        (data as PaymentMethodsDataModel).also {
            activity.viewModelFrom().paymentOptions = it.paymentOptions
            // Reassigned so the binding refreshes with the new options.
            activity.binding.setViewModel(activity.getViewModel())
        }
    }
}
