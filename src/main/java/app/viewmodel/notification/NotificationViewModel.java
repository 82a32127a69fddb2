package app.viewmodel.notification;

import rs.laguna.edenbooks.model.network_models.NotificationModel;

// Binding-side view-model type: holds the values its layout's binding reads (written from the binding expressions).
public class NotificationViewModel {
    public NotificationModel notification;
}
