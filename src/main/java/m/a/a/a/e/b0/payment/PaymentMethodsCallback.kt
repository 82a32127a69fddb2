/*
 * Callback that delivers a loaded payment methods model to its listener.
 */
package m.a.a.a.e.b0.payment

import rs.laguna.edenbooks.model.network_models.PaymentMethodsModel

interface PaymentMethodsCallback {
    fun onPaymentMethodsLoaded(model: PaymentMethodsModel)
}
