/*
 * Pairs a row view with the book that DownloadClickListener posts; assign it before any click.
 */
package app.ui.viewholders

import android.view.View
import app.ui.adapter.BaseViewHolder
import rs.laguna.edenbooks.model.network_models.BookResponseModel

class BookHolder2(view: View) : BaseViewHolder(view) {
    lateinit var currentProgressBook : BookResponseModel
}
