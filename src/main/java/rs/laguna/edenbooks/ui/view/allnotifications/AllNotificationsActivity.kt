/*
 * Lists the user's notifications and opens one on tap. The loading flag, the list and the opened
 * notification each live in AllNotificationsRepository LiveData that onCreate observes. refresh
 * and openNotification only enqueue network calls whose callbacks are given that repository, so
 * results reach the screen through those observers. Both calls check connectivity first and show a
 * toast instead when offline, and both pass the repository's loading LiveData to
 * createRequestWithFlag.
 */
package rs.laguna.edenbooks.ui.view.allnotifications

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.ui.notifications.callbacks.NotificationsCallbacks
import app.util.AppPreferences
import app.util.NetworkUtils
import app.util2.UiHelpers
import app.viewmodel.AllNotificationsRepository
import app.viewmodel.NotificationCallback
import app.viewmodel.NotificationsCallback2
import m.a.a.a.e.notifications.LoadingObserver
import m.a.a.a.e.notifications.NotificationClickObserver
import m.a.a.a.e.notifications.NotificationsBackClickListener
import m.a.a.a.e.notifications.NotificationsObserver
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ChatsResponseModel
import rs.laguna.edenbooks.model.network_models.NotificationModel
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.chat.ChatActivity
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent

/**
 * Every notification of the user. Opening one fetches it, marks it read and then shows it
 * (NotificationClickObserver); notificationType is the type of the one being opened.
 */
class AllNotificationsActivity : BaseActivity(), NotificationsCallbacks {

    /**
     * Stays 0 until a notification is opened. It is set before the request is enqueued, so it
     * already holds that notification's type when the result arrives.
     */
    var notificationType: Int = 0

    /**
     * Created on first use in onCreate, when application is already available.
     */
    private val repository by lazy { AllNotificationsRepository(application) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_notifications)

        val toolbar = findViewById<ToolbarComponent>(R.id.all_notification_toolbar)
        toolbar.titleLabelComponent.text = getString(R.string.notifications_title)
        toolbar.backButton.setOnClickListener(NotificationsBackClickListener(this))

        repository.loading.observe(this, LoadingObserver<Boolean>(this))
        repository.notifications.observe(this, NotificationsObserver(this))
        repository.notification.observe(this, NotificationClickObserver(this))
        // The first load starts right away, and its results arrive through the observers
        // registered above.
        refresh()
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)

    /**
     * Returns false and shows a no-connection toast when the network is unavailable, so callers
     * only need to return.
     */
    private fun online(): Boolean {
        if (NetworkUtils.isNetworkAvailable(this)) return true
        Toast.makeText(this, getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show()
        return false
    }

    override fun refresh() {
        if (online()) {
            UiHelpers.createRequestWithFlag(true, repository.loading)
                .getNotifications(AppPreferences.getBearerAuthToken())
                .enqueue(NotificationsCallback2(repository))
        }
    }

    override fun openNotification(notification: NotificationModel?) {
        // A null notification or a missing connection does nothing, and notificationType keeps its
        // previous value.
        if (notification == null || !online()) return
        notificationType = notification.type
        UiHelpers.createRequestWithFlag(true, repository.loading)
            .getNotification(AppPreferences.getBearerAuthToken(), notification.id)
            .enqueue(NotificationCallback(repository, notification.id))
    }

    override fun openChat(chat: ChatsResponseModel) {
        // ChatActivity reads this extra as the id of the chat to load.
        startActivity(Intent(this, ChatActivity::class.java).putExtra("CHAT_DETAILS_MODEL_TOKEN", chat.id))
    }

    // Only the notifications screen's delete dialog clears items; this screen has none.
    override fun clearItems() {}
}
