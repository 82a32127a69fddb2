/*
 * Pairs a publisher row's view with the publisher model that PublisherSwitcherListener posts.
 */
package app.ui.viewholders

import android.view.View
import app.ui.adapter.BaseViewHolder
import rs.laguna.edenbooks.model.network_models.BookDetailsPublisherResponseModel

class PublisherHolder(view: View) : BaseViewHolder(view) {
    lateinit var publisher : BookDetailsPublisherResponseModel
}
