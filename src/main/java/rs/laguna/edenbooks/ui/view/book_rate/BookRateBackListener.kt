/*
 * Click listener that finishes the BookRateActivity it was given.
 */
package rs.laguna.edenbooks.ui.view.book_rate

import android.view.View

class BookRateBackListener(val activity: BookRateActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
