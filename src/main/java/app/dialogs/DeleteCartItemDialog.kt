/*
 * Shows a bottom-anchored yes/no sheet for removing one cart item, held in the public orderItem
 * field. onCreate sizes the window and attaches DialogClickListener with index 0 to the no button
 * and 1 to the yes button.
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
import rs.laguna.edenbooks.model.network_models.OrderItemResponseModel
import unnamed.DialogClickListener

class DeleteCartItemDialog(
    context: Context,
    @JvmField var orderItem: OrderItemResponseModel) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to come before setContentView, or Android refuses the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.delete_cart_item_dialog_layout)

        val lp = WindowManager.LayoutParams()
        val window = window!!
        this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        lp.copyFrom(window.attributes)
        // Gravity BOTTOM with MATCH_PARENT width and WRAP_CONTENT height pins the dialog to the
        // screen's bottom edge across its full width, only as tall as its content.
        lp.gravity = Gravity.BOTTOM

        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp

        // podesi osluskivace dugmadi
        val noButton: AppCompatButton = findViewById(ViewIds.no_button)
        var dialogClickListener = DialogClickListener(0, this)
        noButton.setOnClickListener(dialogClickListener)

        val yesButton: AppCompatButton = findViewById(ViewIds.yes_button)
        dialogClickListener = DialogClickListener(1, this)
        yesButton.setOnClickListener(dialogClickListener)
    }
}
