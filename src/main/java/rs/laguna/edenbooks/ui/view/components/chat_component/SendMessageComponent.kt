/*
 * An input bar whose send button and text entry are public, so callers can attach the send action
 * and read the typed message. The constructor inflates send_message_component_layout and sets the
 * entry's hint color. It then gives the entry a Scroller, a vertical scroll bar and a
 * ScrollingMovementMethod so that long text scrolls inside it.
 */
package rs.laguna.edenbooks.ui.view.components.chat_component

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.Scroller
import androidx.constraintlayout.widget.ConstraintLayout
import rs.laguna.edenbooks.R

class SendMessageComponent(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {
    var sendButton: ConstraintLayout
    var sendMessageEntry: EditText
    init {
        LayoutInflater.from(context).inflate(R.layout.send_message_component_layout, this, true)
        sendButton = findViewById(R.id.send_button)
        sendMessageEntry = findViewById(R.id.send_message_entry)

        sendMessageEntry.setScroller(Scroller(context))
        sendMessageEntry.setHintTextColor(context.getColor(R.color.sendMessageComponentHintTextColor))
        sendMessageEntry.setVerticalScrollBarEnabled(true)
        sendMessageEntry.movementMethod = ScrollingMovementMethod()

    }

}
