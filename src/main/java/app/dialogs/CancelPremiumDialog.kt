/*
 * Shows a bottom-anchored confirmation sheet for cancelling premium. onCreate lays out the window,
 * attaches CancelSubscriptionClickListener with index 0 to the no button and 1 to the yes button,
 * and shows validUntilDate in the date label.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import app.binding.ViewIds
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent
import unnamed.CancelSubscriptionClickListener

class CancelPremiumDialog(
    context: Context,
    var validUntilDate: String) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.cancel_premium_membership_dialog_layout)

        val lp = WindowManager.LayoutParams()
        val window = window!!
        // A transparent window background leaves only the layout's own drawing visible. Copying
        // the existing attributes next keeps all other window settings while gravity and size are
        // overridden.
        this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        lp.copyFrom(window.attributes)
        lp.gravity = Gravity.BOTTOM

        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp

        // postavi listener-e
        val noButton: AppCompatButton = findViewById(ViewIds.no_button)
        var listener = CancelSubscriptionClickListener(0, this)
        noButton.setOnClickListener(listener)

        val yesButton: AppCompatButton = findViewById(ViewIds.yes_button)
        listener = CancelSubscriptionClickListener(1, this)
        yesButton.setOnClickListener(listener)

        // uredjivanje dijaloga
        val cancelDateView: ContentLabelComponent = findViewById(ViewIds.cancel_premium_date)
        // validUntilDate is passed unchanged as the format argument of premium_cancel_until_date,
        // so it appears exactly as the caller supplied it.
        cancelDateView.text = context.getString(R.string.premium_cancel_until_date, validUntilDate)
    }

}
