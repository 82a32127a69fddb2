/*
 * Shows the user's payment records in a list and fetches them when the screen opens. onCreate
 * first sets up the status bar, the tab bar, the back icon and the RecyclerView with its adapter,
 * then attaches observers to the viewmodel's payments and progress LiveData, and only after that
 * starts the network request. The request's response goes to PaymentsInfoCallback, which is given
 * the viewmodel's repository. When no network is available, a short toast is shown and no request
 * is made.
 */
package rs.laguna.edenbooks.ui.view.payment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewIds
import app.listeners.payment.PaymentsInfoBackClickListener
import app.listeners.payment.PaymentsInfoObserver
import app.listeners.payment.PaymentsInfoProgressObserver
import app.listeners.payment.PaymentsInfoTabSelectListener
import app.viewmodel.PaymentsInfoCallback
import rs.laguna.edenbooks.ui.adapter.Adapter
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import app.util2.UiHelpers
import app.viewmodel.payment.PaymentsInfoActivityViewmodel
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent

class PaymentsInfoActivity : BaseActivity() {
    lateinit var viewmodel: PaymentsInfoActivityViewmodel
    lateinit var paymentsAdapter: Adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigning this flag replaces any other system UI flags on the decor view; the
        // light-status-bar flag gives dark icons against the background colour set next.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = getApplicationContext().getColor(R.color.secondaryScreenBackgroundColor)

        // ViewModelProvider(this) scopes the viewmodel to this activity, and it must exist before
        // its repository and LiveData are used below.
        viewmodel = ViewModelProvider(this).get(PaymentsInfoActivityViewmodel::class.java)
        setContentView(R.layout.activity_payments_info)

        // Highlights the tab stored in AppPreferences.getSelectedTabbarIndex().
        findViewById<TabbarComponent>(ViewIds.payment_info_tabbar).setThisPositionActive(AppPreferences.getSelectedTabbarIndex())

        // The list returned by the helper becomes the adapter's data, together with the row layout
        // used for each payment.
        val viewsList = UiHelpers.setLinearLayoutAndList(findViewById<RecyclerView>(ViewIds.payments_recyclerview), "payments_recyclerview", 1, false)
        paymentsAdapter = Adapter(viewsList, R.layout.payment_information_list_item, 19)
        findViewById<RecyclerView>(ViewIds.payments_recyclerview).adapter = paymentsAdapter

        // The tab and back listeners are given this activity so they can act on it when clicked.
        findViewById<TabbarComponent>(ViewIds.payment_info_tabbar).setOnTabClickListener(PaymentsInfoTabSelectListener(this))
        findViewById<ImageView>(ViewIds.back_icon).setOnClickListener(PaymentsInfoBackClickListener(this))
        viewmodel.paymentsInfoLiveData.observe(this, PaymentsInfoObserver(this))
        viewmodel.progressLiveData.observe(this, PaymentsInfoProgressObserver(this))

        // Request the payments info only when a network connection is available
        val repository = viewmodel.repository
        // The network check and the toast use the repository's application context rather than the
        // activity.
        if (!NetworkUtils.isNetworkAvailable(repository.application)) {
            Toast.makeText(
                repository.application,
                AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The request carries the bearer token from preferences and the repository's loading
            // value; enqueue runs it asynchronously and hands the response to
            // PaymentsInfoCallback.
            UiHelpers.createRequestWithFlag(true, repository.loading, null, false, 2)
                .getOrders(AppPreferences.getBearerAuthToken())
                .enqueue(PaymentsInfoCallback(repository))
        }
    }
}
