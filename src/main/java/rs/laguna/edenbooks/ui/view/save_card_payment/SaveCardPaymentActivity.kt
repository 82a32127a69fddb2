/*
 * Reads the cart id and price from the intent that opened it and forwards them, with a save flag,
 * to PaymentWebviewActivity. Only a successful payment result is passed on to the caller.
 */
package rs.laguna.edenbooks.ui.view.save_card_payment

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.ViewIds
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.payment.PaymentWebviewActivity

/**
 * Asks whether the card of this order payment is to be remembered, then opens the card payment
 * page and passes its result back.
 */
class SaveCardPaymentActivity : BaseActivity() {
    /**
     * Only results carrying 126 come from the payment page opened in openPayment.
     */
    private val PAYMENT_REQUEST_CODE = 126

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_save_card_payment)
        findViewById<View>(ViewIds.card_back_button).setOnClickListener { finish() }
        // Both buttons open the same payment page and differ only in the option: 1 for save_info,
        // 0 for forget_info.
        findViewById<View>(ViewIds.card_save_info).setOnClickListener { openPayment(1) }
        findViewById<View>(ViewIds.card_forget_info).setOnClickListener { openPayment(0) }
    }

    private fun openPayment(saveOption: Int) {
        val intent = Intent(this, PaymentWebviewActivity::class.java)
        // Always false, which marks this as an order payment rather than a subscription.
        intent.putExtra("INTENT_CART_IS_SUBSCRIPTION_PAYMENT_EXTRA", false)
        // A missing cart id arrives as -1, and a missing price as null.
        intent.putExtra("INTENT_CART_ID_EXTRA", getIntent().getIntExtra("INTENT_CART_ID_EXTRA", -1))
        intent.putExtra("INTENT_CART_PRICE_EXTRA", getIntent().getStringExtra("INTENT_CART_PRICE_EXTRA"))
        intent.putExtra("INTENT_SAVE_OPTION_EXTRA", saveOption)
        startActivityForResult(intent, PAYMENT_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On any other result code this screen stays open, so the user can choose again; on OK the
        // payment page's data is handed on unchanged.
        if (requestCode == PAYMENT_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }
}
