package app.listeners.payment

import android.view.View
import rs.laguna.edenbooks.ui.view.payment.TrialVersionWebViewActivity

 /**
     * Called when the view is clicked. Passes the click on to the activity
     *
     * @property activity activity which shows the trial payment page
     */
    class TrialCloseClickListener(private val activity: TrialVersionWebViewActivity) : View.OnClickListener {
        
        override fun onClick(v: View?) {
            // The clicked view is ignored; every click goes straight to handlePaymentResult on the
            // activity.
            TrialVersionWebViewActivity.handlePaymentResult(activity)
        }
    }
