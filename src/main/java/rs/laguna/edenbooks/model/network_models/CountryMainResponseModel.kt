/*
 * Wraps the list of countries returned in a single response.
 */
package rs.laguna.edenbooks.model.network_models

class CountryMainResponseModel(
    val countries: ArrayList<CountryResponseModel>
)
