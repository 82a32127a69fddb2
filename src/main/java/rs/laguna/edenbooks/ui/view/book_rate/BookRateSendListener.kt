package rs.laguna.edenbooks.ui.view.book_rate

import android.view.View

/** Sends the stars, title and review of the form. */
class BookRateSendListener(val activity: BookRateActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        BookRateActivity.getViewModelOf(activity).sendRate(activity.rateValue.toInt())
    }
}
