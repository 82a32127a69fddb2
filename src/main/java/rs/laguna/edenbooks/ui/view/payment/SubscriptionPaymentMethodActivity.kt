/*
 * Lets the user choose how to pay for a subscription. onCreate asks the server for available
 * payment options when online, reads the launch extras and may finish when the trial extras are
 * missing, then wires each payment button and method row to a PaymentOptionClickListener told
 * apart by an integer code. It also fills the row labels and observes three viewmodel LiveData
 * streams through observers given this activity. The selection state is kept in public fields on
 * the activity, which those listeners and observers are constructed with. onActivityResult handles
 * the return from a payment screen started with PAYMENT_REQUEST_CODE and either restarts
 * HomeActivity or returns RESULT_OK to the caller.
 */
package rs.laguna.edenbooks.ui.view.payment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.ViewModelProvider
import app.binding.ViewIds
import app.listeners.payment.NoOpClickListener2
import app.listeners.payment.PaymentProgressObserver
import app.listeners.payment.SubscriptionPaymentMethodObserver
import app.listeners.payment.SubscriptionResponseObserver
import app.viewmodel.AvailablePaymentOptionsCallback
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import app.util2.UiHelpers
import app.viewmodel.subscription.SubscriptionPaymentMethodActivityViewmodel
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.SubscriptionPaymentOptionsModel
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.buttonview.ButtonComponent
import rs.laguna.edenbooks.ui.view.components.image_button.ImageButton
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent
import rs.laguna.edenbooks.ui.view.home.HomeActivity
import unnamed.PaymentOptionClickListener

class SubscriptionPaymentMethodActivity : BaseActivity() {
    lateinit var viewModel: SubscriptionPaymentMethodActivityViewmodel

    /**
     * Set from the IS_FROM_SELECT_FAVORITES extra, false when absent; on a successful payment it
     * decides between restarting HomeActivity and returning to the caller.
     */
    public var isFromFavorites: Boolean = false
    @JvmField
    var paymentMethodSelected: Int = 0
    public var availableSubscriptionPaymentOptions: SubscriptionPaymentOptionsModel? = null
    /**
     * Nullable, so code reading it has to handle null besides true and false.
     */
    public var isCardSubscription: Boolean? = null

    /**
     * Only results arriving with this request code are handled in onActivityResult, so a payment
     * screen must be started with it.
     */
    @JvmField
    val PAYMENT_REQUEST_CODE = 123

    @JvmField val CREDIT_CARD_SELECTED = 1
    @JvmField val MOBILE_SELECTED = 2
    @JvmField val PAYMENT_TICKET_SELECTED = 3
    @JvmField val VISA_PREMIUM_SELECTED = 4
    @JvmField val NOTHING_SELECTED = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = getApplicationContext().getColor(R.color.secondaryScreenBackgroundColor)

        setContentView(R.layout.activity_subscription_payment_method)

        viewModel = ViewModelProvider(this).get(SubscriptionPaymentMethodActivityViewmodel::class.java)

        // Request the available payment options only when a network connection is available
        val repository = viewModel.repository
        // Without a network only the request is skipped; the rest of onCreate still runs and the
        // screen is built without payment options.
        if (!NetworkUtils.isNetworkAvailable(repository.application)) {
            Toast.makeText(
                repository.application,
                AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The response is handled asynchronously by AvailablePaymentOptionsCallback, which
            // receives the repository, not the activity.
            UiHelpers.createRequestWithFlag(true, repository.loading, null, false, 2)
                .getAvailablePaymentOptions(AppPreferences.getBearerAuthToken())
                .enqueue(AvailablePaymentOptionsCallback(repository))
        }

        this.isFromFavorites = intent.getBooleanExtra("IS_FROM_SELECT_FAVORITES", false)
        AppPreferences.isUserSubscriber()
        // With the trial extra present the screen stays open; without it the screen is finished
        // unless trialDataSet is true and trialAvailable is non-null. finish() only schedules the
        // close, so the setup below still runs.
        if (intent != null && intent.hasExtra("IS_TRIAL_AVAILABLE_EXTRA")) {
            intent.extras!!.getBoolean("IS_TRIAL_AVAILABLE_EXTRA")
        } else if (trialDataSet) {
            if (trialAvailable == null) {
                finish()
            }
        } else {
            finish()
        }

        // The first argument selects the click action the shared listener performs
        findViewById<ImageButton>(ViewIds.ws_pay_button).setOnClickListener(NoOpClickListener2)
        findViewById<ImageButton>(ViewIds.visa_button).setOnClickListener(PaymentOptionClickListener(2, this))
        findViewById<ImageButton>(ViewIds.master_card_button).setOnClickListener(PaymentOptionClickListener(1, this))
        findViewById<AppCompatImageButton>(ViewIds.subscr_back_button).setOnClickListener(PaymentOptionClickListener(3, this))
        findViewById<ImageView>(ViewIds.card_image).setOnClickListener(PaymentOptionClickListener(4, this))
        findViewById<ButtonComponent>(ViewIds.subscr_next).setOnClickListener(PaymentOptionClickListener(5, this))

        // The four method rows use codes 6, 7, 8 and 0, distinct from the button codes 1 to 5, so
        // every wired view maps to its own action.
        findViewById<View>(ViewIds.card_payment_method).setOnClickListener(PaymentOptionClickListener(6, this))
        findViewById<View>(ViewIds.mobile_payment_method).setOnClickListener(PaymentOptionClickListener(7, this))
        findViewById<View>(ViewIds.premium_ticket_method).setOnClickListener(PaymentOptionClickListener(8, this))
        findViewById<View>(ViewIds.visa_premium_method).setOnClickListener(PaymentOptionClickListener(0, this))

        // The custom ImageButton wraps an inner image view, so the icon is set on getButtonImage()
        // rather than on the button itself.
        findViewById<ImageButton>(ViewIds.ws_pay_button).getButtonImage().setImageDrawable(this.getDrawable(R.drawable.ico_wspay))
        findViewById<ImageButton>(ViewIds.master_card_button).getButtonImage().setImageDrawable(this.getDrawable(R.drawable.ico_mastercard_securecode))
        findViewById<ImageButton>(ViewIds.visa_button).getButtonImage().setImageDrawable(this.getDrawable(R.drawable.ico_verified_visa))

        // The method rows reuse the same item_title and item_desc ids, so each label is looked up
        // inside its own row view to reach the right one.
        findViewById<View>(ViewIds.visa_premium_method).findViewById<TitleLabelComponent>(ViewIds.item_title).setText(getString(R.string.payment_visa_card))
        findViewById<View>(ViewIds.visa_premium_method).findViewById<ContentLabelComponent>(ViewIds.item_desc).setText(getString(R.string.payment_visa_card_description))
        findViewById<View>(ViewIds.mobile_payment_method).findViewById<TitleLabelComponent>(ViewIds.item_title).setText(getString(R.string.via_mobile_operator))
        findViewById<View>(ViewIds.mobile_payment_method).findViewById<ContentLabelComponent>(ViewIds.item_desc).setText(getString(R.string.via_mobile_operator_description))
        findViewById<View>(ViewIds.premium_ticket_method).findViewById<TitleLabelComponent>(ViewIds.item_title).setText(getString(R.string.payment_voucher))
        findViewById<View>(ViewIds.premium_ticket_method).findViewById<ContentLabelComponent>(ViewIds.item_desc).setText(getString(R.string.payment_voucher_desc))


        // Observers are attached after the request above is enqueued; LiveData still delivers the
        // latest value to an observer that subscribes later.
        viewModel.paymentMethodLiveData.observe(this, SubscriptionPaymentMethodObserver(this))
        viewModel.subscriptionResponseLiveData.observe(this, SubscriptionResponseObserver(this))
        viewModel.progressLiveData.observe(this, PaymentProgressObserver(this))

        // Only tablets swap the banner image; on other devices the banner keeps what the layout
        // defines.
        if (resources.getBoolean(R.bool.isTablet)) {
            findViewById<ImageView>(ViewIds.banner_image).setImageResource(R.mipmap.img_banner_edenbooks)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The success check passes unless the extra is explicitly 0: with null data the safe call
        // gives null, which is not 0, and a missing extra defaults to 1. For example, data
        // carrying INTENT_PAYMENT_SUCCESS=0 leaves the screen open.
        if (requestCode == PAYMENT_REQUEST_CODE && resultCode == RESULT_OK && data?.getIntExtra("INTENT_PAYMENT_SUCCESS", 1) != 0) {
            if (this.isFromFavorites) {
                val intent = Intent(this, HomeActivity::class.java)
                // NEW_TASK with CLEAR_TASK empties the back stack, so HomeActivity becomes the
                // only activity and this screen is removed.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            } else {
                // The intent that started this activity is sent back as the result data.
                this.setResult(RESULT_OK, getIntent())
                this.finish()
            }
        }
    }
}
