package app.ui.notifications.callbacks;

import rs.laguna.edenbooks.model.network_models.ChatsResponseModel;
import rs.laguna.edenbooks.model.network_models.NotificationModel;

// Binding-side view-model type: holds the values its layout's binding reads (written from the binding expressions).
public interface NotificationsCallbacks {
    void openChat(ChatsResponseModel chat);
    void openNotification(NotificationModel notification);
    void refresh();
    void clearItems();
}
