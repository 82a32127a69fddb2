/*
 * Request body with a reading progress value and a reading time value, both integers.
 */
package rs.laguna.edenbooks.model.network_models

class ReadPercentageRequestModel(
    val progress: Int,
    val timeReading: Int
)
