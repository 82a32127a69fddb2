/*
 * Observes the view model's repository. The loading flag toggles a progress overlay, and each
 * value on success shows the password-changed toast and closes the screen.
 */
package rs.laguna.edenbooks.ui.view.change_password

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.presentation.password.ChangePasswordViewModel
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.BaseActivity
import unnamed.ChangePasswordClickListener

/** Change-password form: ChangePasswordClickListener checks and sends it (0) or closes the screen (1). */
class ChangePasswordActivity : BaseActivity() {
    @JvmField
    var isFormValid = true
    @JvmField
    var passwordsMismatch = false

    /**
     * Lazy, so the provider is first asked inside onCreate, and the same instance survives
     * configuration changes.
     */
    val viewModel: ChangePasswordViewModel by lazy {
        ViewModelProvider(this)[ChangePasswordViewModel::class.java]
    }

    fun findCachedView(id: Int): View = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        findViewById<View>(R.id.save_new_password_button).setOnClickListener(ChangePasswordClickListener(0, this))
        findViewById<View>(R.id.change_pass_back_icon).setOnClickListener(ChangePasswordClickListener(1, this))
        viewModel.repository.loading.observe(this, Observer<Boolean> {
            findViewById<View>(R.id.change_pass_progressbar_layout).visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.repository.success.observe(this, Observer<Boolean> {
            // The emitted value is not checked, so any value, false included, shows the toast and
            // finishes the screen.
            Toast.makeText(this, getString(R.string.password_changed), Toast.LENGTH_SHORT).show()
            finish()
        })
    }
}
