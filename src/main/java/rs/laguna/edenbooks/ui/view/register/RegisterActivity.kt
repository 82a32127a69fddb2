/*
 * Runs a two-page registration flow in a pager and reacts to events sent over the default
 * EventBus. onCreate fills the pager with both page fragments. Between onStart and onStop the
 * activity is subscribed, so a page-change event moves the pager to index 1 and a loader event
 * shows or hides the progress overlay.
 */
package rs.laguna.edenbooks.ui.view.register

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.ui.adapter.FragmentListAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.event_models.LoaderVisibilityEvent
import rs.laguna.edenbooks.model.event_models.RegisterChangePageEvent
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.pagerview.PagerComponent

class RegisterActivity : BaseActivity() {

    private lateinit var pagerAdapter: FragmentListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = applicationContext.getColor(R.color.colorPrimary)

        setContentView(R.layout.activity_register)
        val fragmentList = arrayListOf<Fragment>(
            RegisterFirstPageFragment(),
            RegisterSecondPageFragment()
        )
        pagerAdapter = FragmentListAdapter(supportFragmentManager, fragmentList)
        findViewById<PagerComponent>(R.id.pager_component).viewPager.adapter = pagerAdapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RegisterChangePageEvent?) {
        // The event's contents are ignored, so it always jumps to index 1, and a repeated event
        // leaves the pager where it is.
        findViewById<PagerComponent>(R.id.pager_component).viewPager.setCurrentItem(1)
    }

    override fun onStart() {
        super.onStart()
        // Pairing this with unregister in onStop limits delivery to the started lifecycle and
        // prevents a second registration on restart.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoaderVisibilityEvent?) {
        // A null event and a null visible flag both reach the null branch, which throws instead of
        // changing the overlay.
        when (event?.visible) {
            true -> findViewById<RelativeLayout>(R.id.register_progressbar_layout).visibility =
                View.VISIBLE

            false -> findViewById<RelativeLayout>(R.id.register_progressbar_layout).visibility =
                View.GONE

            null -> throw NullPointerException()
        }
    }
}
