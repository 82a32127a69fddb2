/*
 * Shows a payment page for a cart in a WebView and closes itself when the user goes back or
 * exitPayment is called. onCreate reads the cart id from the launching intent, builds the page
 * address from it and loads it. PaymentVisaWebViewClient and PaymentVisaBackClickListener both
 * receive the activity itself. finishPayment decides the outcome only from returnedUrl: when it
 * contains "invoice=1", the user sees a success toast and the task is replaced by HomeActivity;
 * otherwise the activity just closes.
 */
package rs.laguna.edenbooks.ui.view.payment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.Toast

import app.listeners.payment.PaymentVisaBackClickListener
import app.listeners.payment.PaymentVisaWebViewClient

import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.home.HomeActivity

/**
 * PaymentVisaWebViewActivity is similar to PaymentWebviewActivity
 * but designated for visa payment
 */

class PaymentVisaWebViewActivity : BaseActivity() {

    /**
     * Only finishPayment reads this here; while it stays empty, the payment is treated as not
     * successful.
     */
    var returnedUrl = ""

    /**
     * Cart id as text; a missing extra becomes the string "-1", which onCreate checks.
     */
    lateinit var cartId: String
    var paymentSuccessUrl = ""
    var paymentErrorUrl = ""
    var paymentFailedUrl = ""
    var paymentCancelUrl = ""

    companion object {
        @JvmStatic fun exitPayment(activity: PaymentVisaWebViewActivity) {
            activity.finishPayment()
        }
    }

    fun finishPayment() {
        //check is payment successful and redirect to home activity
        if (returnedUrl.contains("invoice=1")) {

            Toast.makeText(this, getString(R.string.payment_successful), Toast.LENGTH_LONG).show()

            val homeActivity = Intent(this, HomeActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so
            // HomeActivity becomes the root and back cannot return into the payment screen.
            homeActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(homeActivity)
            this.finish()

        } else { //steps after payment is failed or canceled
            finish()
        }
    }

    /**
     * Back press is tracked first and then goes through the same success check as exitPayment.
     */
    override fun onBackPressed() {
        BackPressTracker.track()
        finishPayment()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_visa_webview)

        cartId = intent.getIntExtra("INTENT_CART_ID_EXTRA", -1).toString()
        paymentSuccessUrl = "https://app.shop.example/app/subscription/wspay-result?result=success"
        paymentErrorUrl = "https://app.shop.example/app/subscription/wspay-result?result=error"
        paymentFailedUrl = "https://app.shop.example/app/subscription/wspay-result?result=failed"
        paymentCancelUrl = "https://app.shop.example/app/subscription/wspay-cancel"

        if (cartId == "-1") { //cart id is mandatory
            this.finish()
        }

        // The address is the fixed base plus the id; for example, cart 42 ends in "?id=42".
        val html = StringBuilder("https://app.shop.example/").append("app/subscription/wspay-visa-premium?id=") //Visa wspay page

        html.append(cartId)

        val webview = findViewById<WebView>(R.id.webview)
        webview.settings.javaScriptEnabled = true
        webview.settings.loadWithOverviewMode = true
        webview.settings.useWideViewPort = true
        // A plain client keeps link navigation inside this WebView. loadUrl returns before the
        // page loads, so page callbacks reach the PaymentVisaWebViewClient set just below.
        webview.webViewClient = WebViewClient()
        val stringHtml = html.toString()
        webview.loadUrl(stringHtml)

        webview.webViewClient = PaymentVisaWebViewClient(this)

        findViewById<ImageButton>(R.id.back_button).setOnClickListener(PaymentVisaBackClickListener(this))
    }
}
