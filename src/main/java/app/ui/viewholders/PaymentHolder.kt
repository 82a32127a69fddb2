package app.ui.viewholders

import android.view.View

import rs.laguna.edenbooks.model.network_models.PaymentInfoResponseModel

import app.ui.adapter.BaseHolder

/**
 * Holder with no bind method; it sets no views itself.
 */
class PaymentHolder(view: View) : BaseHolder(view) {

    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var payment: PaymentInfoResponseModel
}
