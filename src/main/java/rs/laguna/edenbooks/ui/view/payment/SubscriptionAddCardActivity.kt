package rs.laguna.edenbooks.ui.view.payment

import android.os.Bundle
import android.view.View
import app.binding.ViewIds
import app.listeners.payment.SubscriptionAddCardBackClickListener
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.BaseActivity

/**
 * Card screen of the subscription flow; only its close button has a job.
 */
class SubscriptionAddCardActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_add_card)
        findViewById<View>(ViewIds.card_back_button).setOnClickListener(SubscriptionAddCardBackClickListener(this))
    }
}
