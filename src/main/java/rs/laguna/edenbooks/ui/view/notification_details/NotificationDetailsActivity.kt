/*
 * Shows one notification passed in the starting intent. onCreate reads the NotificationModel extra
 * into a new NotificationViewModel and hands it to the binding, so the screen renders only what it
 * was given.
 */
package rs.laguna.edenbooks.ui.view.notification_details

import android.os.Bundle
import android.view.View
import app.databinding.NotificationDetailsBinding
import app.viewmodel.notification.NotificationViewModel
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.NotificationModel
import rs.laguna.edenbooks.ui.view.BaseActivity

/**
 * One notification, handed over as NOTIFICATION_TOKEN; no request is made.
 */
class NotificationDetailsActivity : BaseActivity() {

    private val binding by lazy { NotificationDetailsBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val viewModel = NotificationViewModel()
        // A missing extras bundle or key leaves notification null, and the layout receives a view
        // model with no notification.
        viewModel.notification = intent.extras?.getSerializable("NOTIFICATION_TOKEN") as NotificationModel?
        binding.setNotification(viewModel)
        findViewById<View>(R.id.back_button).setOnClickListener { finish() }
    }
}
