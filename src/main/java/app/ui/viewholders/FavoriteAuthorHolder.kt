/*
 * Pairs a favorite-author row's view with the author that FavoriteAuthorRemoveListener posts.
 */
package app.ui.viewholders

import android.view.View
import app.ui.adapter.BaseViewHolder
import rs.laguna.edenbooks.model.network_models.AuthorResponseModel

class FavoriteAuthorHolder(view: View) : BaseViewHolder(view) {
    lateinit var author : AuthorResponseModel
}
