/*
 * Runs the trial payment web page. It shows a progress overlay while each page loads and checks
 * every URL the page navigates to for the activity's success, error or failure, and cancel
 * markers. On success or error it sets a RESULT_OK result with a message and a 1 or 0 success
 * flag, then finishes the activity. Cancel finishes without setting a result. Each URL is stored
 * on the activity and loaded in the same web view.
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
import rs.laguna.edenbooks.ui.view.payment.TrialVersionWebViewActivity

/**
 * Callbacks for different events that happen while loading data on the web view
 *
 * @param activity the activity where the web view is located
 */
class TrialWebViewClient(private val activity: TrialVersionWebViewActivity) : WebViewClient() {
    
    /**
     * Hides the overlay before handing off to the default handling.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        activity.findViewById<RelativeLayout>(ViewIds.progress_bar_layout_trial).visibility = View.GONE
        super.onPageFinished(view, url)
    }
    
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.findViewById<RelativeLayout>(ViewIds.progress_bar_layout_trial).visibility = View.VISIBLE
    }
    
    /**
     * This string-URL overload is deprecated, so the warning is suppressed.
     */
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        activity.returnedURL = url ?: ""
        // A URL with "invoice=1" shows the back button, and nothing here hides it again.
        if (url?.contains("invoice=1") == true) {
            activity.findViewById<ImageButton>(ViewIds.back_button_trial).visibility = View.VISIBLE
        }
        when {
            // The checks run in order and stop at the first match, so a URL holding both the
            // success and an error marker counts as success.
            url?.contains(activity.paymentSuccessURL) == true -> {
                Toast.makeText(activity, activity.getString(R.string.payment_successful), Toast.LENGTH_LONG).show()
                
                val output = Intent()
                output.putExtra("INTENT_PAYMENT_MESSAGE", activity.getString(R.string.payment_successful))
                output.putExtra("INTENT_PAYMENT_SUCCESS", 1)
                activity.setResult(Activity.RESULT_OK, output)
                activity.finish()
            }
            
            url?.contains(activity.paymentErrorURL) == true || url?.contains(activity.paymentFailedURL) == true -> {
                Toast.makeText(activity, activity.getString(R.string.payment_error), Toast.LENGTH_LONG).show()
                
                val output = Intent()
                output.putExtra("INTENT_PAYMENT_MESSAGE", activity.getString(R.string.payment_error))
                output.putExtra("INTENT_PAYMENT_SUCCESS", 0)
                // Errors also return RESULT_OK. The caller tells outcomes apart by
                // INTENT_PAYMENT_SUCCESS, which is 0 here and 1 on success.
                activity.setResult(Activity.RESULT_OK, output)
                activity.finish()
            }
            
            // With no setResult, the caller gets the default canceled result.
            url?.contains(activity.paymentCancelURL) == true -> {
                activity.finish()
            }
        }
        // Runs for every URL, including ones whose branch just called finish(). Returning true
        // means the web view does not also load the URL itself.
        view?.loadUrl(url)
        return true
    }
}
