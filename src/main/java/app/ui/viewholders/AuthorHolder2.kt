/*
 * Pairs a row view with an AuthorResponseModel; assign author before any listener reads it.
 */
package app.ui.viewholders

import android.view.View
import app.ui.adapter.BaseViewHolder
import rs.laguna.edenbooks.model.network_models.AuthorResponseModel

class AuthorHolder2(view: View) : BaseViewHolder(view) {
    lateinit var author : AuthorResponseModel
}
