package rs.laguna.edenbooks.ui.view.book_rate

import androidx.lifecycle.Observer

/** The review text changed: the send button is re-checked. */
class BookRateTextObserver(val activity: BookRateActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        BookRateActivity.updateSendButton(activity)
    }
}
