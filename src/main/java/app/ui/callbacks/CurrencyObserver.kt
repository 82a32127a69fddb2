package app.ui.callbacks

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Observer
import app.binding.ViewIds
import rs.laguna.edenbooks.model.network_models.CurrencyMainResponseModel
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent
import rs.laguna.edenbooks.ui.view.home.OptionsFragment

/**
 * Shows the display currency (the first one the server lists, unless one was picked) in the
 * currency row and lets the row open the currency dialog now that the list is there.
 */
class CurrencyObserver(private val fragment: OptionsFragment) : Observer<CurrencyMainResponseModel> {
    @SuppressLint("SetTextI18n")
    override fun onChanged(response: CurrencyMainResponseModel?) {
        val currencies = response?.currencies ?: return
        val current = currencies.firstOrNull { it.id == fragment.selectedCurrencyId } ?: currencies.firstOrNull() ?: return
        fragment.selectedCurrencyId = current.id
        val row = fragment.view?.findViewById<View>(ViewIds.currency_selection) ?: return
        row.findViewById<ContentLabelComponent>(ViewIds.options_desc).text = "${current.currencyName} (${current.currencyCode})"
        row.isClickable = true
    }
}
