/*
 * Shows a two-tab bar for notifications and messages, with notifications active when first built.
 * Clicking a tab updates notificationTabActive, reports index 0 or 1 to the hosting context, then
 * restyles both tabs' icons and text colors from that flag. setMessageBadge and
 * setNotificationBadge show or hide each tab's count badge. The context must implement
 * OnNotificationTabBarItemClicked, or construction fails.
 */
package rs.laguna.edenbooks.ui.view.components.tabbar_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.ViewIds
import rs.laguna.edenbooks.R

class TabBarNotifications(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0), View.OnClickListener {

    /**
     * Assigned from the context in init. Construction cannot finish with it null, because a failed
     * cast throws instead.
     */
    private var tabBarClicked: OnNotificationTabBarItemClicked? = null
    /**
     * True styles the notifications tab as active, and false styles the messages tab as active.
     */
    private var notificationTabActive: Boolean = false
    /**
     * With attachToRoot true, inflate returns this component itself, so lookups through tabBar
     * search this layout.
     */
    private lateinit var tabBar: View
    private var viewCache: HashMap<Int, View?>? = null

    interface OnNotificationTabBarItemClicked {
        fun onTabSelected(index: Int)
    }

    init {
        tabBar = LayoutInflater.from(context).inflate(R.layout.notifications_tab_bar, this, true)
        notificationTabActive = true

        // Throws ClassCastException unless the context passed in implements
        // OnNotificationTabBarItemClicked.
        tabBarClicked = context as OnNotificationTabBarItemClicked

        (tabBar.findViewById<View>(ViewIds.notification_tab_notifications).findViewById<View>(R.id.tab_notification_icon) as ImageView).setImageResource(R.drawable.ic_action_notification_bell_active)
        (tabBar.findViewById<View>(ViewIds.notification_tab_message).findViewById<View>(R.id.tab_notification_icon) as ImageView).setImageResource(R.drawable.ic_action_ico_inbox_poruke_inactive)

        // The starting colors match notificationTabActive = true: notifications text gets the
        // active color and messages text the inactive one.
        val notificationsText = tabBar.findViewById<View>(ViewIds.notification_tab_notifications).findViewById<View>(R.id.tab_notification_text) as TextView
        notificationsText.text = notificationsText.context.resources.getString(R.string.notifications_title)
        notificationsText.setTextColor(notificationsText.context.getColor(R.color.tabBarComponentActiveColor))

        val messagesText = tabBar.findViewById<View>(ViewIds.notification_tab_message).findViewById<View>(R.id.tab_notification_text) as TextView
        messagesText.text = messagesText.context.resources.getString(R.string.messages_tabbar_item)
        messagesText.setTextColor(messagesText.context.getColor(R.color.tabBarComponentInactiveColor))

        (tabBar.findViewById<View>(ViewIds.notification_tab_notifications).findViewById<View>(R.id.tab_notification_badge) as RelativeLayout).visibility = View.GONE
        (tabBar.findViewById<View>(ViewIds.notification_tab_message).findViewById<View>(R.id.tab_notification_badge) as RelativeLayout).visibility = View.GONE

        // Both tabs share this listener, and onClick tells them apart by id.
        tabBar.findViewById<View>(ViewIds.notification_tab_notifications).setOnClickListener(this)
        tabBar.findViewById<View>(ViewIds.notification_tab_message).setOnClickListener(this)

        // Only tablets swap the shadow drawable; phones keep whatever the layout sets.
        if (resources.getBoolean(R.bool.isTablet))
            (findCachedViewById(ViewIds.shadow_imageview) as ImageView).setImageResource(R.drawable.top_rounded_transparent_bottom_white)
    }

    override fun onClick(clickedView: View?) {
        // Throws on a null view.
        val clickedId = clickedView!!.id
        // Stays -1 if the id matches neither tab. onTabSelected is still called with -1, and the
        // styling below is reapplied for the unchanged state.
        var index = -1
        // Looks up the tab container each time and compares its id with the clicked view's id.
        if (clickedId == tabBar.findViewById<View>(ViewIds.notification_tab_notifications)!!.id) {
            notificationTabActive = true
            index = 0
        } else if (clickedId == tabBar.findViewById<View>(ViewIds.notification_tab_message)!!.id) {
            notificationTabActive = false
            index = 1
        }

        // The host is notified before the icons and colors change, so views read inside
        // onTabSelected still show the previous selection.
        if (tabBarClicked != null) tabBarClicked!!.onTabSelected(index)

        (tabBar.findViewById<View>(ViewIds.notification_tab_notifications).findViewById<View>(ViewIds.tab_notification_icon) as ImageView).setImageResource(if (notificationTabActive) R.drawable.ic_action_notification_bell_active else R.drawable.ic_action_notification_bell_inactive)
        (tabBar.findViewById<View>(ViewIds.notification_tab_message).findViewById<View>(ViewIds.tab_notification_icon) as ImageView).setImageResource(if (notificationTabActive) R.drawable.ic_action_ico_inbox_poruke_inactive else R.drawable.ic_action_ico_inbox_poruke_active)

        (tabBar.findViewById<View>(ViewIds.notification_tab_notifications).findViewById<View>(ViewIds.tab_notification_text) as TextView).setTextColor(if (notificationTabActive) context.getColor(R.color.tabBarComponentActiveColor) else context.getColor(R.color.tabBarComponentInactiveColor))
        (tabBar.findViewById<View>(ViewIds.notification_tab_message).findViewById<View>(ViewIds.tab_notification_text) as TextView).setTextColor(if (notificationTabActive) context.getColor(R.color.tabBarComponentInactiveColor) else context.getColor(R.color.tabBarComponentActiveColor))
    }

    /**
     * Counts of zero or below hide the badge, but the text is still written. For example, 0 leaves
     * "0" behind a GONE badge, and 5 shows the badge with "5".
     */
    fun setMessageBadge(badgeNumber: Int) {
        (tabBar.findViewById<View>(ViewIds.notification_tab_message).findViewById<View>(ViewIds.tab_notification_badge) as RelativeLayout).visibility = if (badgeNumber > 0) View.VISIBLE else View.GONE
        (tabBar.findViewById<View>(ViewIds.notification_tab_message).findViewById<View>(ViewIds.tab_notification_number) as TextView).text = badgeNumber.toString()
    }

    /**
     * Same rule as setMessageBadge, applied to the notifications tab.
     */
    fun setNotificationBadge(badgeNumber: Int) {
        (tabBar.findViewById<View>(ViewIds.notification_tab_notifications).findViewById<View>(ViewIds.tab_notification_badge) as RelativeLayout).visibility = if (badgeNumber > 0) View.VISIBLE else View.GONE
        (tabBar.findViewById<View>(ViewIds.notification_tab_notifications).findViewById<View>(ViewIds.tab_notification_number) as TextView).text = badgeNumber.toString()
    }

    // Looks up a child view once and caches it by id
    private fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var cachedView = viewCache!![id]
        // Null results are stored but fail this check, so missing ids are looked up again on each
        // call.
        if (cachedView == null) {
            cachedView = findViewById<View>(id)
            viewCache!![id] = cachedView
        }
        return cachedView
    }
}
