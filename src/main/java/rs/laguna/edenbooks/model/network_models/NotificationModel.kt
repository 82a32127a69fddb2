package rs.laguna.edenbooks.model.network_models

import java.io.Serializable

/**
 * read is 0 while unread. type tells what the notification is about (2 = friend request).
 */
class NotificationModel(
    val id: Int,
    val type: Int,
    val title: String,
    val description: String,
    val body: String,
    val date: String,
    val icon: String,
    val thumb: String,
    val read: Int
) : Serializable
