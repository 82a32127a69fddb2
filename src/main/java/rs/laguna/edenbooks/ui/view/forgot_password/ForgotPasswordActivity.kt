/*
 * Hosts the two forgot-password pages in a pager and reacts to EventBus events. onCreate builds
 * the pager adapter from both fragments. The activity is registered on the default EventBus only
 * between onStart and onStop, so events posted while it is stopped are not delivered here. A
 * ForgotPassChangePageEvent writes the typed email, highlighted, into the second page and shows
 * that page. A LoaderVisibilityEvent shows or hides the progress overlay.
 */
package rs.laguna.edenbooks.ui.view.forgot_password

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import app.ui.adapter.FragmentListAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.event_models.ForgotPassChangePageEvent
import rs.laguna.edenbooks.model.event_models.LoaderVisibilityEvent
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent
import rs.laguna.edenbooks.ui.view.components.pagerview.PagerComponent

class ForgotPasswordActivity : BaseActivity() {
	//region:Fields
	lateinit var firstFragment: ForgotPassFirstPageFragment
	lateinit var secondFragment: ForgotPassSecondFragment
	lateinit var pagerAdapter: FragmentListAdapter
	//endregion
// region:Overriden methods and nested types
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_forgot_password)
		window.statusBarColor = applicationContext.getColor(R.color.colorPrimary)
		
		// After recreation the fragment manager already holds the restored pages; reuse them.
		firstFragment = supportFragmentManager.fragments.filterIsInstance<ForgotPassFirstPageFragment>().firstOrNull()
			?: ForgotPassFirstPageFragment()
		secondFragment = supportFragmentManager.fragments.filterIsInstance<ForgotPassSecondFragment>().firstOrNull()
			?: ForgotPassSecondFragment()
		
		pagerAdapter = FragmentListAdapter(supportFragmentManager, arrayListOf<Fragment>(firstFragment, secondFragment))
		findViewById<PagerComponent>(R.id.pager_component).viewPager.adapter = pagerAdapter
	}
	
	/**
	 * This handler runs on the main thread because it edits views; secondFragment.requireView()
	 * throws if the second page's view does not exist yet.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessageEvent(changePageEvent: ForgotPassChangePageEvent?) {
		// A null event or null email becomes the text "null" through toString, and that text is
		// placed in the message.
		val email = changePageEvent?.emailTyped.toString()
		val str =
			secondFragment.getString(R.string.reset_password_confirmation_info, email)
		val bold: StyleSpan = StyleSpan(Typeface.BOLD)
		val spannableString = SpannableString(str).apply {
			// Both spans run from offset 92 to 92 plus the email length, for example 92 to 108 for
			// a 16-character email; setSpan throws if the string is shorter than that end.
			setSpan(
				ForegroundColorSpan(Color.BLACK), 92, 92 + email.length,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			)
			setSpan(
				bold, 92, 92 + email.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			)
		}
		secondFragment.requireView().findViewById<ContentLabelComponent>(R.id.forgot2_desc).text =
			spannableString
		findViewById<PagerComponent>(R.id.pager_component).viewPager.currentItem = 1
	}
	
	override fun onStart() {
		super.onStart()
		EventBus.getDefault().register(this)
	}
	
	override fun onStop() {
		super.onStop()
		EventBus.getDefault().unregister(this)
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessageEvent(loader_visibility_event: LoaderVisibilityEvent?) {
		// Because of !!, a null event throws instead of leaving the overlay unchanged.
		if (loader_visibility_event?.visible!!) {
			findViewById<RelativeLayout>(R.id.forgot_progressbar_layout).visibility = View.VISIBLE
		} else {
			findViewById<RelativeLayout>(R.id.forgot_progressbar_layout).visibility = View.GONE
		}
	}
	//endregion
}
