/*
 * On click, reads the message input's current text, posts it as an EditProfileStatusEvent on the
 * default EventBus, then dismisses the dialog, so the text is read before the dialog closes.
 */
package app.dialogs

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import app.binding.ViewIds
import org.greenrobot.eventbus.EventBus
import rs.laguna.edenbooks.model.event_models.EditProfileStatusEvent

class SaveMessageClickListener(val dialog: EditProfileDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        val eventBus: EventBus = EventBus.getDefault()
        val messageInputView: TextInputEditText = dialog.findViewById(ViewIds.message_input)
        val message = messageInputView.text.toString()
        eventBus.post(EditProfileStatusEvent(message))
        dialog.dismiss()
    }

}
