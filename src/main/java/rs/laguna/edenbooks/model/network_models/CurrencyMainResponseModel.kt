/*
 * Wraps the list of currencies returned in a single response.
 */
package rs.laguna.edenbooks.model.network_models

class CurrencyMainResponseModel(
    val currencies: ArrayList<CurrencyResponseModel>
)
