/*
 * Wraps a single NotificationModel so that a response carrying one notification has its own type.
 */
package rs.laguna.edenbooks.model

import rs.laguna.edenbooks.model.network_models.NotificationModel

class NotificationResponseModel(
    val notification: NotificationModel
)
