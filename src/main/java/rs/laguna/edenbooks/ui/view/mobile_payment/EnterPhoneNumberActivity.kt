/*
 * Collects a phone number, shows progress while the view model works, and moves to the SMS-code
 * screen once a payment result arrives. The back and next buttons go to PhoneNumberClickListener
 * kinds 0 and 1 with this activity, and isNumberValid and viewModel are public JVM fields. A
 * RESULT_OK from the code screen finishes this one with the same data.
 */
package rs.laguna.edenbooks.ui.view.mobile_payment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.ViewIds
import app.client.main.viewmodel.payment.EnterPhoneViewModel
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.BaseActivity
import unnamed.PhoneNumberClickListener

/**
 * Mobile-operator payment, step 1: the user's phone number goes to the server, which sends an SMS
 * code; the code screen's result is passed back to the caller.
 */
class EnterPhoneNumberActivity : BaseActivity() {
    /**
     * Any non-blank text counts as valid; the number's format is not checked here.
     */
    @JvmField var isNumberValid = false
    @JvmField var viewModel: EnterPhoneViewModel? = null
    private val SMS_CODE_REQUEST_CODE = 127

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_phone_number)
        val model = ViewModelProvider(this).get(EnterPhoneViewModel::class.java)
        viewModel = model

        findViewById<View>(ViewIds.mobile_back_button).setOnClickListener(PhoneNumberClickListener(0, this))
        findViewById<View>(ViewIds.mobile_next_button).setOnClickListener(PhoneNumberClickListener(1, this))
        findViewById<EditText>(ViewIds.mobile_input_value).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                isNumberValid = !s.isNullOrBlank()
            }
        })

        model.repository.loading.observe(this, Observer {
            findViewById<View>(ViewIds.mobile_progressbar_layout).visibility = if (it == true) View.VISIBLE else View.GONE
        })
        model.repository.paymentResult.observe(this, Observer {
            // A null result does not advance the flow.
            if (it != null) {
                val intent = Intent(this, EnterSmsCodeActivity::class.java)
                // Copies this screen's extras into the code screen's intent. EnterSmsCodeActivity
                // returns that intent on success, so the same extras come back here as data.
                getIntent().extras?.let { extras -> intent.putExtras(extras) }
                startActivityForResult(intent, SMS_CODE_REQUEST_CODE)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result leaves this screen open for another try.
        if (requestCode == SMS_CODE_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }
}
