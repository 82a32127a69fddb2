/*
 * Wraps the notifications list. Its companion holds one shared instance that any code can read or
 * replace.
 */
package rs.laguna.edenbooks.model.network_models

class NotificationMainResponseModel(
    val notifications: ArrayList<NotificationModel>
) {
    companion object {
        /**
         * The notifications last loaded on the dashboard.
         */
        @get:JvmName("currentInstance")
        @set:JvmName("replaceInstance")
        var instance: NotificationMainResponseModel? = null

        /**
         * Does the same as assigning instance; the setter is renamed to replaceInstance so that
         * this name stays free.
         */
        fun setInstance(model: NotificationMainResponseModel?) {
            instance = model
        }
    }
}
