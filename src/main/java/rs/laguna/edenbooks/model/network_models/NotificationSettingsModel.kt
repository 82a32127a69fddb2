package rs.laguna.edenbooks.model.network_models

class NotificationSettingsModel(
    val id: String,
    val key: String,
    val value: Int
) {
    /**
     * A setting is usable only when the server sent both its id and its key.
     */
    fun validateResponse(): Boolean {
        return id != null && key != null
    }
}
