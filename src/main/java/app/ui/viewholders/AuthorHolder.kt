/*
 * Gives a view holder a settable author record, which must be assigned before anything reads it.
 */
package app.ui.viewholders

import android.view.View
import app.ui.adapter.BaseViewHolder
import rs.laguna.edenbooks.model.network_models.AuthorResponseModel

/**
 * Carrier class of author data.
 */


class AuthorHolder(view: View) : BaseViewHolder(view) {

    lateinit var author: AuthorResponseModel
}
