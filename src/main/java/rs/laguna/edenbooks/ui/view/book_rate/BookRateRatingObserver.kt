package rs.laguna.edenbooks.ui.view.book_rate

import androidx.lifecycle.Observer

/** The stars chosen changed: kept on the screen, then the send button is re-checked. */
class BookRateRatingObserver(val activity: BookRateActivity) : Observer<Float?> {
    override fun onChanged(value: Float?) {
        activity.rateValue = value ?: 0f
        BookRateActivity.updateSendButton(activity)
    }
}
