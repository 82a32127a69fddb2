/*
 * Drives the payment WebView. It shows a progress overlay while each page loads and checks the
 * URLs the WebView offers for override. Each such URL is stored on the activity and matched by
 * substring against the activity's success, error, failed and cancel URLs. Success or failure sets
 * a result carrying a message and a 1/0 flag, then finishes the activity.
 */
package app.listeners.payment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.Toast
import app.binding.ViewIds
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.payment.PaymentWebviewActivity

class PaymentWebViewClient(private val activity: PaymentWebviewActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        activity.findViewById<RelativeLayout>(ViewIds.payment_progressbar_layout).visibility =
            View.GONE
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.findViewById<RelativeLayout>(ViewIds.payment_progressbar_layout).visibility =
            View.VISIBLE
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

        // A null URL is stored as an empty string and then matches none of the checks below.
        activity.returnedUrl = url ?: ""

        // The back button is shown once an invoice page is reached
        if (url?.contains("invoice=1") == true) {
            activity.findViewById<ImageButton>(ViewIds.back_button).visibility = View.VISIBLE
        }
        // Success is checked before error, failed and cancel, so a URL matching several of them
        // counts as a success. Both results are RESULT_OK, and only INTENT_PAYMENT_SUCCESS (1 or
        // 0) tells them apart.
        if (url?.contains(activity.paymentSuccessUrl) == true) {
            Toast.makeText(activity, activity.getString(R.string.payment_successful),
                Toast.LENGTH_LONG).show()
            val i = Intent()
            i.putExtra("INTENT_PAYMENT_MESSAGE", activity.getString(
                R.string.payment_successful))
            i.putExtra("INTENT_PAYMENT_SUCCESS", 1)
            activity.setResult(Activity.RESULT_OK, i)
            activity.finish()
        } else if ((url?.contains(activity.paymentErrorUrl) == true || url?.contains(
                activity.paymentFailedUrl
            ) == true)
        ) {
            Toast.makeText(activity, activity.getString(
                R.string.payment_error),
                Toast.LENGTH_LONG).show()
            val i = Intent()
            i.putExtra("INTENT_PAYMENT_MESSAGE", activity.getString(
                R.string.payment_error))
            i.putExtra("INTENT_PAYMENT_SUCCESS", 0)
            activity.setResult(Activity.RESULT_OK, i)
            activity.finish()
        } else if (url?.contains(activity.paymentCancelUrl) == true) {
            activity.finish()
        }

        // Returning true means the host takes over the navigation, so the URL is loaded into the
        // same WebView here.
        view?.loadUrl(url)
        return true
    }
}
