/*
 * Holds a single notification-setting integer, fixed once created.
 */
package rs.laguna.edenbooks.model

class NotificationSettingValueModel(
    val value: Int
)
