/*
 * Runs the bell screen, with two tabs laid over one layout; onTabSelected switches the
 * notification views and the chat views on and off. Data arrives through LiveData. The
 * notifications repository feeds showNotifications, which keeps only unread items, and the chats
 * repository fills chatsList. Each change is pushed to the layout by calling binding.setViewModel
 * again. Taps come back through the NotificationsCallbacks methods, which mark and open
 * notifications, open chats, reload, or clear both lists.
 */
package rs.laguna.edenbooks.ui.view.notifications

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.NotificationsBinding
import app.ui.notifications.callbacks.NotificationsCallbacks
import app.viewmodel.notifications.NotificationsViewModel
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ChatsResponseModel
import rs.laguna.edenbooks.model.network_models.NotificationMainResponseModel
import rs.laguna.edenbooks.model.network_models.NotificationModel
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.chat.ChatActivity
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabBarNotifications
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent
import rs.laguna.edenbooks.ui.view.friends.FriendListActivity
import rs.laguna.edenbooks.ui.view.notification_details.NotificationDetailsActivity
import unnamed.NotificationsClickListener
import unnamed.NotificationsObserver

/**
 * The dashboard bell: new notifications on one tab, the chat inbox on the other. The dashboard
 * hands over its unread chat count (INTENT_CHAT_COUNT_EXTRA) and its notifications
 * (NotificationMainResponseModel.instance), which show until the fresh ones arrive.
 */
class NotificationsActivity : BaseActivity(), NotificationsCallbacks, TabBarNotifications.OnNotificationTabBarItemClicked {

    /**
     * Static accessor for the private view model, so code holding only the activity can reach it.
     * The first call creates the view model through the lazy delegate.
     */
    companion object {
        @JvmStatic
        fun getViewModel(activity: NotificationsActivity): NotificationsViewModel = activity.viewModel
    }

    /**
     * ViewModelProvider scopes it to this activity, so the same instance is returned across
     * configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(NotificationsViewModel::class.java)
    }

    private val binding by lazy { NotificationsBinding.inflate(layoutInflater) }

    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.setPresenter(this)

        val toolbar = findViewById<ToolbarComponent>(R.id.notification_toolbar)
        toolbar.titleLabelComponent.text = getString(R.string.notifications_title)
        toolbar.backButton.setOnClickListener(NotificationsClickListener(0, this))
        findViewById<View>(R.id.see_all_button).setOnClickListener(NotificationsClickListener(1, this))
        // The badge shows the chat count handed over by the caller; without the extra it shows 0.
        findViewById<TabBarNotifications>(R.id.notification_tab_bar).setMessageBadge(intent.getIntExtra("INTENT_CHAT_COUNT_EXTRA", 0))

        // Shows the handed-over notifications at once, when there are any, so the list is not
        // empty while the request runs. The observer below replaces them.
        NotificationMainResponseModel.instance?.let { showNotifications(it) }
        viewModel.notificationsRepository.notifications.observe(this, Observer { it?.let { model -> showNotifications(model) } })
        // A null chat list becomes an empty one, so the binding never receives null.
        viewModel.repository.chatsLiveData.observe(this, Observer {
            viewModel.chatsList = ArrayList(it ?: emptyList())
            binding.setViewModel(viewModel)
        })
        // Both repositories' loading flags go to a NotificationsObserver with the same case
        // number, 2, so either request drives the same progress handling.
        viewModel.notificationsRepository.loading.observe(this, NotificationsObserver<Boolean>(2, this))
        viewModel.repository.loadingLiveData.observe(this, NotificationsObserver<Boolean>(2, this))
        // Starts on the notifications tab before the fresh data is requested.
        onTabSelected(0)
        viewModel.loadNotifications()
    }

    private fun showNotifications(model: NotificationMainResponseModel) {
        // The bell shows the unread ones; all of them are on AllNotificationsActivity.
        viewModel.notificationList = ArrayList(model.notifications.filter { it.read == 0 })
        binding.setViewModel(viewModel)
    }

    override fun onTabSelected(index: Int) {
        // Index 1 is the chat tab; 0 or any other index shows the notifications.
        val notificationsVisibility = if (index == 1) View.GONE else View.VISIBLE
        val messagesVisibility = if (index == 1) View.VISIBLE else View.GONE
        // The binding fills secondaryRecycler with the notifications and notificationsRecycler with the chats.
        binding.secondaryRecycler.visibility = notificationsVisibility
        findViewById<View>(R.id.new_notification_title).visibility = notificationsVisibility
        findViewById<View>(R.id.see_all_button).visibility = notificationsVisibility
        binding.notificationsRecycler.visibility = messagesVisibility
        findViewById<View>(R.id.new_message_title).visibility = messagesVisibility
    }

    override fun openChat(chat: ChatsResponseModel) {
        // Only the chat id is passed, under CHAT_DETAILS_MODEL_TOKEN.
        startActivity(Intent(this, ChatActivity::class.java).putExtra("CHAT_DETAILS_MODEL_TOKEN", chat.id))
    }

    /**
     * Marks the notification read, then opens it as the full list does: a friend request opens
     * the friend list, anything else the details screen.
     */
    override fun openNotification(notification: NotificationModel?) {
        // A null notification is ignored: nothing is marked read and nothing opens.
        if (notification == null) return
        // The notification is marked read before either screen opens.
        viewModel.markRead(notification.id)
        if (notification.type == 2) {
            startActivity(Intent(this, FriendListActivity::class.java))
        } else {
            val bundle = Bundle()
            // NOTIFICATION_TOKEN must match the key NotificationDetailsActivity reads back; the
            // whole model travels serialised.
            bundle.putSerializable("NOTIFICATION_TOKEN", notification)
            startActivity(Intent(this, NotificationDetailsActivity::class.java).putExtras(bundle))
        }
    }

    override fun refresh() {
        // Only notifications are requested again; the chat list keeps updating through its own
        // LiveData.
        viewModel.loadNotifications()
    }

    override fun clearItems() {
        // Empties both tabs and rebinds, so the lists clear at once; new data arrives only through
        // the observers.
        viewModel.notificationList = ArrayList()
        viewModel.chatsList = ArrayList()
        binding.setViewModel(viewModel)
    }

    /**
     * Looks up a view and remembers it by id. On a miss, or when the stored entry is null, it
     * calls findViewById and stores the result, so later lookups of a found view skip the search.
     */
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
