package app.payment.methods

import n2.q.t
import rs.laguna.edenbooks.model.network_models.PaymentMethodsDataModel
import rs.laguna.edenbooks.ui.view.payment_methods.PaymentMethodsActivity

/**
 * Listener which observes the payment methods data and binds it to the view model
 */
class PaymentMethodsObserver<T>(private val activity: PaymentMethodsActivity) : t {

    override fun c(data: Any?) {
        (data as PaymentMethodsDataModel).also {
            activity.viewModelFrom().paymentOptions = it.paymentOptions
            // Reassigned so the binding refreshes with the new options.
            activity.binding.viewModel = activity.getViewModel()
        }
    }
}
