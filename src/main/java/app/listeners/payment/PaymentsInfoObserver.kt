package app.listeners.payment

import n2.q.t
import rs.laguna.edenbooks.model.network_models.PaymentInfoMainResponseModel
import rs.laguna.edenbooks.ui.view.payment.PaymentsInfoActivity

class PaymentsInfoObserver(private val activity: PaymentsInfoActivity) : t<PaymentInfoMainResponseModel> {

    override fun c(t: PaymentInfoMainResponseModel?) {
        // A null value leaves the adapter untouched. Otherwise the response's payments are passed
        // to setItems.
        if (t != null) {
            val adapter = activity.paymentsAdapter
            val payments = t.payments as ArrayList<Any>
            adapter.setItems(
                payments
            )
        }
    }
}
