/*
 * Shows whether the user is premium or classic and wires the change button and back icon to
 * MembershipClickListener kinds 0 and 1. When a result with request code 129 and RESULT_OK comes
 * back, this screen finishes with RESULT_OK too.
 */
package rs.laguna.edenbooks.ui.view.membership

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.binding.ViewIds
import app.util.AppPreferences
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel
import rs.laguna.edenbooks.ui.view.BaseActivity
import unnamed.MembershipClickListener

/**
 * The user's membership; "change" opens SelectMembershipActivity, whose OK result is passed on.
 */
class MyMembershipActivity : BaseActivity() {
    @JvmField var userProfile: UserProfileMainResponseModel? = null
    /**
     * A public JVM field holding the request code that onActivityResult matches.
     */
    @JvmField val selectMembershipRequestCode = 129

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_membership)
        // Stays null if the starting intent has no PROFILE_DATA_EXTRA.
        userProfile = intent.getParcelableExtra("PROFILE_DATA_EXTRA")
        // Read once here, so the label does not follow a change made while the screen stays open.
        findViewById<TextView>(ViewIds.membership_type).text =
            getString(if (AppPreferences.isUserSubscriber()) R.string.payments_premium else R.string.payments_classic)
        findViewById<View>(ViewIds.change_membership_button).setOnClickListener(MembershipClickListener(0, this))
        findViewById<View>(ViewIds.back_icon).setOnClickListener(MembershipClickListener(1, this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == selectMembershipRequestCode && resultCode == RESULT_OK) {
            // Returns this screen's own starting intent rather than data, so the caller gets back
            // the extras it sent.
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
