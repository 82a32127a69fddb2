/*
 * Wraps a currency model in a reassignable selectedCurrency property that receivers read.
 */
package rs.laguna.edenbooks.model.event_models

import rs.laguna.edenbooks.model.network_models.CurrencyResponseModel

class CurrencySelectionEvent(selectedCurrency: CurrencyResponseModel) {
    var selectedCurrency = selectedCurrency
}
