/*
 * Wraps the list of activity entries returned in a single response.
 */
package rs.laguna.edenbooks.model.network_models

class GetActivitiesResponseModel(
    val activities: ArrayList<ActivitiesResponseModel>
)
