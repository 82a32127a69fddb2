/*
 * Lets the user choose the payment route for a book order. onCreate reads the cart id and price
 * from the intent and gives each button a PaymentMethodClickListener with its own case number. It
 * also observes a PaymentOptionsStore, whose options and loading flag are filled by a request that
 * is sent only when the network is up. The chosen payment screen reports back through
 * onActivityResult, which passes a successful result to the caller and closes this screen.
 */
package rs.laguna.edenbooks.ui.view.payment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.binding.ViewIds
import app.listeners.payment.OrderPaymentOptionsObserver
import app.listeners.payment.OrderPaymentProgressObserver
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import app.util2.UiHelpers
import app.viewmodel.PaymentOptionsCallback
import app.viewmodel.PaymentOptionsStore
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.SubscriptionPaymentOptionsModel
import rs.laguna.edenbooks.ui.view.BaseActivity
import unnamed.PaymentMethodClickListener

/**
 * Lets the user choose how to pay a book order (card or mobile operator) among the methods the
 * server allows, then hands the order on to the chosen payment screen.
 */
class OrderPaymentMethodActivity : BaseActivity() {
    @JvmField var availableBookPaymentOptions: SubscriptionPaymentOptionsModel? = null
    /**
     * Starts at 0, which matches neither cardPaymentMethod (1) nor mobilePaymentMethod (2).
     */
    @JvmField var selectedPaymentMethod = 0
    @JvmField val cardPaymentMethod = 1
    @JvmField val mobilePaymentMethod = 2
    /**
     * onActivityResult acts only on results that come back with this code.
     */
    @JvmField val requestCode = 125
    @JvmField var cartId: Int? = null
    @JvmField var cartPrice: String? = null

    private lateinit var store: PaymentOptionsStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_payment_method)
        // Is -1 when the extra is missing; cartPrice is null in that case.
        cartId = intent.getIntExtra("INTENT_CART_ID_EXTRA", -1)
        cartPrice = intent.getStringExtra("INTENT_CART_PRICE_EXTRA")

        // Case numbers 0 to 6 tell the shared listener class which view was tapped.
        findViewById<View>(ViewIds.master_card_button).setOnClickListener(PaymentMethodClickListener(0, this))
        findViewById<View>(ViewIds.visa_button).setOnClickListener(PaymentMethodClickListener(1, this))
        findViewById<View>(ViewIds.subscr_back_button).setOnClickListener(PaymentMethodClickListener(2, this))
        findViewById<View>(ViewIds.card_image).setOnClickListener(PaymentMethodClickListener(3, this))
        findViewById<View>(ViewIds.subscr_next).setOnClickListener(PaymentMethodClickListener(4, this))
        findViewById<View>(ViewIds.card_payment_method).setOnClickListener(PaymentMethodClickListener(5, this))
        findViewById<View>(ViewIds.mobile_payment_method).setOnClickListener(PaymentMethodClickListener(6, this))

        store = PaymentOptionsStore(application)
        store.paymentOptions.observe(this, OrderPaymentOptionsObserver(this))
        store.isLoading.observe(this, OrderPaymentProgressObserver(this))
        // Offline, only a toast is shown and no request goes out, so the store is not filled from
        // the server.
        if (!NetworkUtils.isNetworkAvailable(application)) {
            Toast.makeText(this, AppContextHolder.context?.getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show()
        } else {
            // The response goes to PaymentOptionsCallback, which is given the store so it can
            // publish the options to the observers above.
            UiHelpers.createRequestWithFlag(true, store.isLoading)
                .getAvailablePaymentOptions(AppPreferences.getBearerAuthToken())
                .enqueue(PaymentOptionsCallback(store))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other code or result, such as the user backing out of the payment screen, keeps this
        // screen open so another method can be chosen.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }
}
