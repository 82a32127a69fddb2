package app.viewmodel.notifications;

import java.util.ArrayList;
import rs.laguna.edenbooks.model.network_models.ChatsResponseModel;
import rs.laguna.edenbooks.model.network_models.NotificationModel;

// Binding-side view-model type: holds the values its layout's binding reads (written from the binding expressions).
public class NotificationsViewModel {
    public ArrayList<ChatsResponseModel> chatsList;
    public ArrayList<NotificationModel> notificationList;
}
