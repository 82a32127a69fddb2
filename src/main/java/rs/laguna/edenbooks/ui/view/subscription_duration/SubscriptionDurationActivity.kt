/*
 * Lists subscription packages fetched when the screen opens, remembers the tapped package, and on
 * the next button opens the payment or trial page with this screen's own extras plus the package
 * id. Packages and loading reach the screen through SubscriptionPackagesObserver and
 * SubscriptionProgressObserver, which receive this activity; that is why subscriptionAdapter and
 * showSubscriptionInfo are public. A successful payment result is passed back unchanged to whoever
 * started this screen.
 */
package rs.laguna.edenbooks.ui.view.subscription_duration

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewIds
import app.ui.adapter.SubscriptionAdapter
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import app.util2.UiHelpers
import app.viewmodel.SubscriptionPackagesCallback
import app.viewmodel.SubscriptionViewModel3
import m.a.a.a.e.subscription.SubscriptionPackagesObserver
import m.a.a.a.e.subscription.SubscriptionProgressObserver
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.SubscriptionPackage
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.payment.PaymentWebviewActivity
import rs.laguna.edenbooks.ui.view.payment.TrialVersionWebViewActivity

/**
 * Card subscription: the user picks a package; the card page (or the trial page when a trial is
 * offered) takes the payment and its result goes back to the payment-method screen.
 */
class SubscriptionDurationActivity : BaseActivity(), SubscriptionAdapter.PackageSelectionListener {
    /**
     * Only read in openPayment; this class never sets it, so it stays false unless changed from
     * outside.
     */
    var trialAvailable: Boolean = false
    /**
     * Built with this activity as its selection listener when the activity object is constructed,
     * before onCreate runs.
     */
    val subscriptionAdapter = SubscriptionAdapter(this)
    private var selectedPackage: SubscriptionPackage? = null
    /**
     * Results tagged with any code other than 128 are ignored in onActivityResult.
     */
    private val PAYMENT_REQUEST_CODE = 128

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_duration)
        findViewById<RecyclerView>(ViewIds.recycler_subscription_duration).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.recycler_subscription_duration).adapter = subscriptionAdapter
        findViewById<View>(ViewIds.back_subscription_duration).setOnClickListener { finish() }
        findViewById<View>(ViewIds.next_subscription_duration).setOnClickListener { openPayment() }

        // Built directly rather than through ViewModelProvider, so every onCreate, including one
        // after rotation, gets a fresh instance and fetches the packages again.
        val viewModel = SubscriptionViewModel3(application)
        viewModel.subscriptionPackages.observe(this, SubscriptionPackagesObserver(this))
        viewModel.loading.observe(this, SubscriptionProgressObserver(this))
        // With no network only the toast is shown, the list stays empty and the next button does
        // nothing.
        if (!NetworkUtils.isNetworkAvailable(application)) {
            Toast.makeText(this, AppContextHolder.context?.getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show()
        } else {
            // The response goes to SubscriptionPackagesCallback, which holds the same view model
            // whose LiveData the observers above watch.
            UiHelpers.createRequestWithFlag(true, viewModel.loading)
                .getSubscriptionPackages(AppPreferences.getBearerAuthToken())
                .enqueue(SubscriptionPackagesCallback(viewModel))
        }
    }

    fun showSubscriptionInfo(title: String?, subTitle: String?) {
        findViewById<TextView>(ViewIds.text_subscription_duration_title).text = title
        findViewById<TextView>(ViewIds.text_subscription_duration_subtitle).text = subTitle
    }

    override fun onPackageSelected(subscriptionPackage: SubscriptionPackage) {
        selectedPackage = subscriptionPackage
    }

    private fun openPayment() {
        // Until a package is tapped, the next button does nothing.
        val chosen = selectedPackage ?: return
        val intent = Intent(this, if (trialAvailable) TrialVersionWebViewActivity::class.java else PaymentWebviewActivity::class.java)
        // The incoming extras are copied first, so the months extra written after them replaces
        // any value already under that key.
        getIntent().extras?.let { intent.putExtras(it) }
        intent.putExtra("INTENT_SUBSCRIPTION_MONTHS_EXTRA", chosen.id)
        startActivityForResult(intent, PAYMENT_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed payment leaves this screen open so another package can be picked.
        if (requestCode == PAYMENT_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }
}
