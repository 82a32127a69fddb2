/*
 * Routes a click on a recommended book by the holder's downloaded flag, which bind sets. A
 * downloaded book is posted as a DownloadBookEvent; any other book opens BookDetailsActivity with
 * the recommendation's id as BOOK_ID.
 */
package app.ui.viewholders

import android.content.Intent
import android.view.View
import org.greenrobot.eventbus.EventBus
import rs.laguna.edenbooks.model.event_models.DownloadBookEvent
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity

class RecommendedBookClickListener(private val holder: RecommendedBookHolder)
    : View.OnClickListener {
    override fun onClick(v : View) {
        if(holder.downloaded)
            EventBus.getDefault().post(DownloadBookEvent(holder.recommendation))
        else
            holder.itemView.context
                .startActivity(Intent(holder.itemView.context, BookDetailsActivity::class.java)
                    .putExtra("BOOK_ID",holder.recommendation.id))
    }

}
