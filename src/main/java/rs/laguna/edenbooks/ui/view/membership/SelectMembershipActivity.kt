/*
 * Lets the user pick premium or classic, and acts only when the pick differs from the current
 * state. A non-subscriber picking premium goes to the payment screen, and a subscriber picking
 * classic gets a cancel dialog. For a subscriber who is online, onCreate fetches the home
 * collections to learn the active subscription, which the cancel path needs. Cancellation arrives
 * as a CancelSubscriptionEvent on the event bus and is sent with SubscriptionViewModel2. That view
 * model's success and loading, together with paymentDone, drive the screen's observers.
 */
package rs.laguna.edenbooks.ui.view.membership

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.binding.ViewIds
import app.dialogs.CancelPremiumDialog
import app.network.api.ApiServiceFactory
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import app.viewmodel.CancelSubscriptionCallback
import app.viewmodel.SubscriptionViewModel2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.event_models.CancelSubscriptionEvent
import rs.laguna.edenbooks.model.network_models.HomeCollectionResponseModel
import rs.laguna.edenbooks.model.network_models.SubscriptionResponseModel
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.payment.SubscriptionPaymentMethodActivity
import unnamed.MembershipResultObserver

/**
 * Choice between premium and classic membership. Premium goes to the subscription payment;
 * classic, while premium is active, cancels the subscription after the user confirms.
 */
class SelectMembershipActivity : BaseActivity() {
    private val PREMIUM = 0
    private val CLASSIC = 1
    private val PAYMENT_REQUEST_CODE = 123
    /**
     * Stays -1 until a row is tapped, and confirm does nothing while it is -1.
     */
    private var selectedMembership = -1
    /**
     * Filled only by the request in onCreate. It stays null for non-subscribers, offline starts
     * and failed replies, and then neither the dialog nor the cancellation runs.
     */
    private var activeSubscription: SubscriptionResponseModel? = null
    /**
     * Built directly rather than through ViewModelProvider, so each new instance of the activity
     * gets a new one.
     */
    private lateinit var repository: SubscriptionViewModel2
    /**
     * Set to true when the payment screen returns RESULT_OK.
     */
    private val paymentDone = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_membership)
        repository = SubscriptionViewModel2(application)
        // Both rows contain a view with id item_title, so each lookup starts from its own row.
        findViewById<View>(ViewIds.item_premium).findViewById<android.widget.TextView>(ViewIds.item_title).text = getString(R.string.payments_premium)
        findViewById<View>(ViewIds.item_classic).findViewById<android.widget.TextView>(ViewIds.item_title).text = getString(R.string.payments_classic)
        findViewById<View>(ViewIds.item_premium).setOnClickListener { select(PREMIUM) }
        findViewById<View>(ViewIds.item_classic).setOnClickListener { select(CLASSIC) }
        findViewById<View>(ViewIds.back_icon).setOnClickListener { finish() }
        findViewById<View>(ViewIds.change_membership_button).setOnClickListener { confirm() }

        repository.success.observe(this, MembershipResultObserver(0, this))
        paymentDone.observe(this, MembershipResultObserver(1, this))
        repository.loading.observe(this, Observer {
            findViewById<View>(ViewIds.select_membership_progressbar_layout).visibility = if (it == true) View.VISIBLE else View.GONE
        })
        // The active subscription matters only for cancelling, and confirm offers cancelling only
        // to subscribers.
        if (AppPreferences.isUserSubscriber() && NetworkUtils.isNetworkAvailable(application)) {
            ApiServiceFactory.createApiService(null).getHomeCollections(AppPreferences.getBearerAuthToken())
                .enqueue(object : Callback<HomeCollectionResponseModel> {
                    override fun onFailure(call: Call<HomeCollectionResponseModel>, t: Throwable) {
                        // Any failure, not only a lost connection, shows the no-internet message.
                        Toast.makeText(this@SelectMembershipActivity, getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show()
                    }

                    override fun onResponse(call: Call<HomeCollectionResponseModel>, response: Response<HomeCollectionResponseModel>) {
                        if (!response.isSuccessful) {
                            Toast.makeText(this@SelectMembershipActivity, "${response.code()} ${response.message()}", Toast.LENGTH_SHORT).show()
                        }
                        // Runs even after the error toast. Retrofit gives a null body for an
                        // unsuccessful reply, which leaves activeSubscription null.
                        activeSubscription = response.body()?.activeSubscription?.subscription
                    }
                })
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so the cancel event is handled only while
        // the screen is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    private fun select(membership: Int) {
        selectedMembership = membership
        // Any value other than PREMIUM is treated as classic here.
        val chosen = if (membership == PREMIUM) ViewIds.item_premium else ViewIds.item_classic
        val other = if (membership == PREMIUM) ViewIds.item_classic else ViewIds.item_premium
        findViewById<View>(chosen).setBackgroundResource(R.drawable.outline_selected_rounded_background)
        findViewById<View>(chosen).findViewById<ImageView>(ViewIds.radio_image).setImageResource(R.mipmap.selected_radio_temp)
        findViewById<View>(other).setBackgroundResource(R.drawable.universal_rounded_background)
        findViewById<View>(other).findViewById<ImageView>(ViewIds.radio_image).setImageResource(R.mipmap.unselected_radio_temp)
    }

    private fun confirm() {
        // Picking the membership the user already has, or picking nothing, falls through both
        // branches and does nothing.
        if (selectedMembership == PREMIUM && !AppPreferences.isUserSubscriber()) {
            val intent = Intent(this, SubscriptionPaymentMethodActivity::class.java)
            // Passes on the trial flag this screen was started with, or false if it is absent.
            intent.putExtra("IS_TRIAL_AVAILABLE_EXTRA", getIntent().getBooleanExtra("IS_TRIAL_AVAILABLE_EXTRA", false))
            startActivityForResult(intent, PAYMENT_REQUEST_CODE)
        } else if (selectedMembership == CLASSIC && AppPreferences.isUserSubscriber()) {
            activeSubscription?.let { CancelPremiumDialog(this, it.validUntil ?: "").show() }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CancelSubscriptionEvent) {
        // Without a known active subscription there is no id to cancel.
        val subscription = activeSubscription ?: return
        if (!NetworkUtils.isNetworkAvailable(application)) {
            Toast.makeText(this, AppContextHolder.context?.getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show()
            return
        }
        // Turns the progress layer on before the request is queued.
        repository.loading.value = true
        ApiServiceFactory.createApiService(null)
            .cancelSubscription(AppPreferences.getBearerAuthToken(), subscription.id)
            .enqueue(CancelSubscriptionCallback(repository))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PAYMENT_REQUEST_CODE && resultCode == RESULT_OK) {
            paymentDone.value = true
        }
    }
}
