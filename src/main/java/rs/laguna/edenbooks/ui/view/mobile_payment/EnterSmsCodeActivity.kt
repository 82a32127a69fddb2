/*
 * Takes the SMS code, shows progress while the view model works, and finishes with RESULT_OK once
 * the view model's success value turns true. Back, next and resend go to SmsCodeClickListener
 * kinds 0, 1 and 2 with this activity, and isCodeValid and viewModel are public JVM fields.
 */
package rs.laguna.edenbooks.ui.view.mobile_payment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.ViewIds
import app.mobile.core.viewmodel.sms.SmsCodeViewModel
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.BaseActivity
import unnamed.SmsCodeClickListener

/**
 * Mobile-operator payment, step 2: the SMS code confirms the payment; a confirmed code returns
 * RESULT_OK to the phone-number screen.
 */
class EnterSmsCodeActivity : BaseActivity() {
    /**
     * Starts false, so the code counts as empty until the first text change.
     */
    @JvmField var isCodeValid = false
    @JvmField var viewModel: SmsCodeViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_sms_code)
        val model = ViewModelProvider(this).get(SmsCodeViewModel::class.java)
        viewModel = model

        findViewById<View>(ViewIds.sms_code_back_button).setOnClickListener(SmsCodeClickListener(0, this))
        findViewById<View>(ViewIds.sms_code_next_button).setOnClickListener(SmsCodeClickListener(1, this))
        findViewById<View>(ViewIds.resend_code).setOnClickListener(SmsCodeClickListener(2, this))
        findViewById<EditText>(ViewIds.sms_code_input_value).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Any non-blank text counts; length and digits are not checked.
                isCodeValid = !s.isNullOrBlank()
            }
        })

        model.repository.loading.observe(this, Observer {
            findViewById<View>(ViewIds.sms_code_progressbar_layout).visibility = if (it == true) View.VISIBLE else View.GONE
        })
        model.repository.success.observe(this, Observer {
            // A false or null value keeps the screen open.
            if (it == true) {
                // Returns its own starting intent, which holds the extras copied from the
                // phone-number screen.
                setResult(RESULT_OK, intent)
                finish()
            }
        })
    }
}
