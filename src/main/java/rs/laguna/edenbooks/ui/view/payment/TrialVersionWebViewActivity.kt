/*
 * Shows a web page for starting a trial subscription and, when the user leaves, decides whether
 * the payment went through. onCreate builds the trial page address from the stored user id and the
 * package extra, configures the WebView, loads the page and then installs TrialWebViewClient,
 * which is given this activity. Leaving goes through completePayment, reached from the back key
 * and from the static handlePaymentResult. completePayment checks returnedURL for the invoice
 * marker: if found it shows a success toast and restarts HomeActivity on a fresh task, otherwise
 * it simply finishes.
 */
package rs.laguna.edenbooks.ui.view.payment

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.Toast
import app.binding.ViewIds
import app.listeners.payment.TrialCloseClickListener
import app.listeners.payment.TrialWebViewClient
import app.util.AppPreferences
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.home.HomeActivity

class TrialVersionWebViewActivity : BaseActivity() {
    /**
     * Nothing in this class assigns it; while it holds its initial empty value, completePayment
     * just finishes.
     */
    var returnedURL = ""
    /**
     * Matched with contains, so a returned address with "invoice=1" anywhere in it, such as
     * "...?invoice=1&id=5", counts as a successful payment.
     */
    val INVOICE_PARAM_STRING = "invoice=1"

    /**
     * These result addresses stay empty until onCreate assigns them.
     */
    var paymentSuccessURL = ""
    var paymentErrorURL = ""
    var paymentFailedURL = ""
    var paymentCancelURL = ""



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        paymentSuccessURL = "https://app.store.example/app/subscription/wspay-result?result=success"
        paymentErrorURL = "https://app.store.example/app/subscription/wspay-result?result=error"
        paymentFailedURL = "https://app.store.example/app/subscription/wspay-result?result=failed"
        paymentCancelURL = "https://app.store.example/app/subscription/wspay-cancel"

        this.setContentView(R.layout.activity_trial_version_web_view)

        val userID = AppPreferences.getUserId()
        // A missing package extra yields -1; with it or a null user id nothing is loaded and the
        // close button gets no listener, so only the back key leaves via completePayment.
        val packageID = this.intent.getIntExtra("INTENT_SUBSCRIPTION_MONTHS_EXTRA", -1)
        if (userID != null) {
            if (packageID != -1) {
                val trialUrl = "https://app.store.example/app/subscription/wspay-trial?userId=${userID}&package=${packageID}"
                // JavaScript is enabled for the page, and overview mode with a wide viewport fits
                // the page to the screen width.
                findViewById<WebView>(ViewIds.web_view_trial).settings.javaScriptEnabled = true
                findViewById<WebView>(ViewIds.web_view_trial).settings.loadWithOverviewMode = true
                findViewById<WebView>(ViewIds.web_view_trial).settings.useWideViewPort = true
                findViewById<WebView>(ViewIds.web_view_trial).webViewClient = WebViewClient()

                findViewById<WebView>(ViewIds.web_view_trial).loadUrl(trialUrl)
                // Replaces the plain client set above; loadUrl only starts loading, so this client
                // is the one attached while the trial page loads.
                findViewById<WebView>(ViewIds.web_view_trial).webViewClient = TrialWebViewClient(this)

                findViewById<ImageButton>(ViewIds.back_button_trial).setOnClickListener(
                    TrialCloseClickListener(this)
                )
            }
        }
    }

    /**
     * super.onBackPressed is not called, so the default back behaviour is replaced and the screen
     * closes through completePayment's finish().
     */
    override fun onBackPressed() {
        BackPressTracker.track()
        completePayment()
    }

    companion object {
        @JvmStatic
        fun handlePaymentResult(activity: TrialVersionWebViewActivity) {
            activity.completePayment()
        }
    }

    fun completePayment() {
        if (returnedURL.contains(INVOICE_PARAM_STRING)) {
            Toast.makeText(this, this.getString(R.string.payment_successful), Toast.LENGTH_LONG)
                .show()
            val intent = Intent(this, HomeActivity::class.java)
            // Clearing the task removes this screen and everything beneath it, so the finish()
            // that follows only ends an activity already being removed.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        } else finish()
    }
}
