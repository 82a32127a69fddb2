/*
 * Request body carrying only the id of the chosen currency.
 */
package rs.laguna.edenbooks.model.network_models

class SetCurrencyRequestModel(
    val currencyId: Int
)
