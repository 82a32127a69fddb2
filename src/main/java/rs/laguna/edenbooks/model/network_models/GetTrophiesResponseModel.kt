/*
 * Wraps the list of trophies returned in a single response.
 */
package rs.laguna.edenbooks.model.network_models

class GetTrophiesResponseModel(
    val trophies: ArrayList<TrophiesResponseModel>
)
