/*
 * Pairs a currency row's view with the CurrencyResponseModel that CurrencySelectionListener posts.
 */
package app.ui.viewholders

import android.view.View
import app.ui.adapter.BaseViewHolder
import rs.laguna.edenbooks.model.network_models.CurrencyResponseModel

class CurrencyHolder(view: View) : BaseViewHolder(view) {
    lateinit var currency : CurrencyResponseModel
}
