/*
 * Shows a bottom-anchored yes/no confirmation sheet whose title, message and button labels come
 * from the constructor or, when null, from delete-book string resources. onCreate fills the four
 * labels and sizes the window. It then attaches DeleteDialogClickListener with index 0 to the no
 * button and 1 to the yes button.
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
import app.ui.chat.ChatActivityListener
import app.ui.notifications.callbacks.NotificationsCallbacks
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent
import unnamed.DeleteDialogClickListener

class DeleteBookDialog @JvmOverloads constructor(
    context: Context,
    @JvmField val iconRes: Int,
    val title: String? = null,
    val body: String? = null,
    val yesText: String? = null,
    val noText: String? = null,
    @JvmField val yesListener: ChatActivityListener? = null,
    @JvmField val noListener: NotificationsCallbacks? = null,
    @JvmField var cancelable: Boolean = false) : Dialog(context) {

    @JvmField var showTitleOverride = false
    @JvmField var showBodyOverride = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.delete_book_dialog)

        val cartTitle: TitleLabelComponent = findViewById(ViewIds.cart_title)
        // Each label uses its argument when it is non-null; a null argument falls back to the
        // matching resource string, for example a null title shows delete_book.
        cartTitle.text = title ?: context.resources.getString(R.string.delete_book)

        val messageView: ContentLabelComponent = findViewById(ViewIds.delete_text)
        messageView.text = body ?: context.resources.getString(R.string.are_you_sure_delete_book)

        val yesButton: AppCompatButton = findViewById(ViewIds.yes_button)
        yesButton.text = yesText ?: context.resources.getString(R.string.yes)

        val noButton: AppCompatButton = findViewById(ViewIds.no_button)
        noButton.text = noText ?: context.resources.getString(R.string.no)

        val lp = WindowManager.LayoutParams()
        // The !! throws NullPointerException if the dialog has no window.
        val window = window!!
        this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Copying the current attributes keeps the window's other settings; only gravity, width
        // and height are replaced before lp is assigned back.
        lp.copyFrom(window.attributes)
        lp.gravity = Gravity.BOTTOM

        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp

        // podesi osluskivace dugmadi
        val noButton1: AppCompatButton = findViewById(ViewIds.no_button)
        var dialogClickListener = DeleteDialogClickListener(0, this)
        noButton1.setOnClickListener(dialogClickListener)

        val yesButton1: AppCompatButton = findViewById(ViewIds.yes_button)
        dialogClickListener = DeleteDialogClickListener(1, this)
        yesButton1.setOnClickListener(dialogClickListener)
    }
}
