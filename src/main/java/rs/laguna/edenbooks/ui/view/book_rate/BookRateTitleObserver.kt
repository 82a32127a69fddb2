package rs.laguna.edenbooks.ui.view.book_rate

import androidx.lifecycle.Observer

/** The review title changed: the send button is re-checked. */
class BookRateTitleObserver(val activity: BookRateActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        BookRateActivity.updateSendButton(activity)
    }
}
