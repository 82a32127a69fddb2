/*
 * Fills one featured collection row. It stores the model, sets the title, loads the cover through
 * Glide into CollectionCoverTarget and attaches BookOrCollectionClickListener; both of these
 * receive the holder itself rather than the model.
 */
package app.ui.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.adapter.BaseViewHolder
import app.util.UrlHelper
import com.bumptech.glide.Glide
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.CollectionHomeCollectionResponseModel

/**
 * One featured collection: cover and title; a tap opens its book or its list of books.
 */
class FeaturedCollectionHolder(view: View) : BaseViewHolder(view) {
    lateinit var collection: CollectionHomeCollectionResponseModel

    fun bind(obj: Any) {
        // Anything but a CollectionHomeCollectionResponseModel throws ClassCastException, and
        // reading collection before the first bind throws UninitializedPropertyAccessException.
        collection = obj as CollectionHomeCollectionResponseModel
        itemView.findViewById<TextView>(R.id.featured_collection_title).text = collection.title
        val coverView = itemView.findViewById<ImageView>(R.id.featured_collection_image)
        Glide.with(itemView.context).load(UrlHelper.buildBookUrl(collection.thumb))
            .into(CollectionCoverTarget(this, coverView))
        itemView.findViewById<View>(R.id.featured_collection_container)
            .setOnClickListener(BookOrCollectionClickListener(this))
    }
}
