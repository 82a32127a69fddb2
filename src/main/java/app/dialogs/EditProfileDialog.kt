/*
 * Shows a bottom-anchored editor for a profile message prefilled with currentMessage. A
 * CharCountWatcher keeps the character counter in step with the input, and
 * SaveMessageClickListener posts the entered text and closes the dialog.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.textfield.TextInputEditText
import app.binding.ViewIds
import rs.laguna.edenbooks.R

class EditProfileDialog(
    context: Context,
    var currentMessage: String) : Dialog(context) {

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.edit_profile_dialog_layout)

        val lp = WindowManager.LayoutParams()
        val window = window!!
        this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        lp.copyFrom(window.attributes)
        lp.gravity = Gravity.BOTTOM

        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp

        // Uredi listener-e
        val saveButton: AppCompatButton = findViewById(ViewIds.save_button)
        saveButton.setOnClickListener(SaveMessageClickListener(this))

        val saveMessageInputView: TextInputEditText = findViewById(ViewIds.message_input)
        // The watcher is registered before setText below, so filling in currentMessage already
        // fires it. The counter then shows that message's length, for example 30 characters gives
        // 30/120, instead of the layout's default text.
        saveMessageInputView.addTextChangedListener(CharCountWatcher(this))

        // postavi trenutnu poruku
        val messageInputView: TextInputEditText = findViewById(ViewIds.message_input)
        // This fills the same message_input view the watcher was attached to.
        messageInputView.setText(currentMessage)
    }

}
