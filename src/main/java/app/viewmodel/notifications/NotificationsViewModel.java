/*
 * loadNotifications sends two independent requests with the same token. Notifications go into
 * notificationsRepository and chats into repository, each with its own progress flag and callback,
 * and the answers may arrive in either order. markRead uses repository's loadingState. chatsList
 * and notificationList are plain fields, so the binding is not notified by assigning them alone.
 */
package app.viewmodel.notifications;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.util.ArrayList;

import app.util.AppPreferences;
import app.util.NetworkUtils;
import app.util2.UiHelpers;
import app.viewmodel.AllNotificationsRepository;
import app.viewmodel.NotificationActivityRepository;
import app.viewmodel.NotificationChatsCallback;
import app.viewmodel.NotificationsCallback2;
import app.viewmodel.ReadNotificationCallback;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.ChatsResponseModel;
import rs.laguna.edenbooks.model.network_models.NotificationModel;

/**
 * The notifications screen: new notifications and the chat inbox, as the layout's binding reads
 * them (chatsList, notificationList), and the requests that load them.
 */
public class NotificationsViewModel extends AndroidViewModel {
    public ArrayList<ChatsResponseModel> chatsList;
    public ArrayList<NotificationModel> notificationList;
    public final AllNotificationsRepository notificationsRepository;
    public final NotificationActivityRepository repository;

    public NotificationsViewModel(@NonNull Application application) {
        super(application);
        notificationsRepository = new AllNotificationsRepository(application);
        repository = new NotificationActivityRepository(application);
    }

    public void loadNotifications() {
        // One offline check guards both requests, so either both are sent or neither is.
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            Toast.makeText(getApplication(), getApplication().getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        // The token is read once, so both requests carry the same value.
        String auth = AppPreferences.getBearerAuthToken();
        UiHelpers.createRequestWithFlag(true, notificationsRepository.getLoading())
                .getNotifications(auth).enqueue(new NotificationsCallback2(notificationsRepository));
        UiHelpers.createRequestWithFlag(true, repository.getLoadingLiveData())
                .getChats(auth).enqueue(new NotificationChatsCallback(repository));
    }

    public void markRead(int notificationId) {
        // Offline, markRead does nothing and, unlike loadNotifications, shows no toast.
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            UiHelpers.createRequestWithFlag(true, repository.getLoadingState())
                    .markNotificationRead(AppPreferences.getBearerAuthToken(), notificationId)
                    .enqueue(new ReadNotificationCallback(repository));
        }
    }
}
