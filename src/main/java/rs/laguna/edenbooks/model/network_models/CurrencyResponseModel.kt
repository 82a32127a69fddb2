/*
 * A currency with an id, a name and a code.
 */
package rs.laguna.edenbooks.model.network_models

class CurrencyResponseModel(
    val id: Int,
    val currencyName: String,
    val currencyCode: String
)
