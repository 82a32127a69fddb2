/*
 * A country with its code, a numeric id and a name.
 */
package rs.laguna.edenbooks.model.network_models

class CountryResponseModel(
    val code: String,
    val id: Int,
    val name: String
)
