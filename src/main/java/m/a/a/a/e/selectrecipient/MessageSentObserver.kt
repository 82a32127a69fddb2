package m.a.a.a.e.selectrecipient

import android.widget.Toast
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.select_recipient.SelectRecipientActivity

class MessageSentObserver<T>(private val activity: SelectRecipientActivity) : Observer<T> {

    /**
     * A sent message (true) shows a long "message sent" toast; a failed send (false) has already
     * shown its error. The value must be a Boolean.
     */
    override fun onChanged(t: T) {
        val isMessageInserted = t as Boolean
        if (!isMessageInserted) return
        val messageSent = Toast.makeText(
            activity, activity.resources.getString(
                R.string.message_sent
            ), Toast.LENGTH_LONG
        )
        messageSent.show()
    }
}
