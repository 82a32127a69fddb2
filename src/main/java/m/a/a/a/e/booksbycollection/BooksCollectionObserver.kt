/*
 * Fills the books-by-collection screen from a collection response: the title label, the book list,
 * the book count and the banner image. Nothing is updated when the response or its bookCategory is
 * null. The banner request uses the same corner radius that it hands to BannerImageTarget, which
 * places the loaded image or the fallback.
 */
package m.a.a.a.e.booksbycollection

import android.widget.ImageView
import androidx.lifecycle.Observer
import app.util.UrlHelper
import app.util.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.BooksByCollectionMainResponseModel
import rs.laguna.edenbooks.ui.view.books_by_collection.BooksByCollectionActivity
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent

class BooksCollectionObserver<T>(
    private val activity: BooksByCollectionActivity
) : Observer<T> {

    override fun onChanged(t: T) {
        // The observed value is cast to the response model, so this observer must be attached only
        // to data of that type; a null value is allowed and ends in the early return.
        val booksCollectionMainResponseModel = t as BooksByCollectionMainResponseModel?

        if (booksCollectionMainResponseModel?.bookCategory == null) {
            return
        }

        booksCollectionMainResponseModel.bookCategory.let {
            // A null title leaves the label showing whatever text it already had.
            if (it?.title != null) {
                val collectionName =
                    activity.findViewById<TitleLabelComponent>(R.id.collections)
                collectionName.text = it?.title
            }

            activity.booksCollectionAdapter.setItems(it?.books as ArrayList<Any>)

            val tvNumberOfBooks =
                activity.findViewById<ContentLabelComponent>(R.id.collection_book_count)
            // The count comes from the same books list that was handed to the adapter, formatted
            // through the number_of_books string resource.
            tvNumberOfBooks.text = activity.getString(
                R.string.number_of_books,
                it?.books?.size
            )

            val ibImage = activity.findViewById<ImageView>(R.id.collection_banner)
            // UrlHelper turns the thumbnail path into the full address that Glide loads.
            val imageUrl = UrlHelper.buildBookUrl(it?.extraWideThumb)
            Glide.with(activity)
                .load(imageUrl)
                .apply(
                    RequestOptions().transform(
                        RoundedCorners(
                            dpToPx(activity, activity.radius.toFloat())
                        )
                    )
                )
                .into(
                    BannerImageTarget(
                        activity,
                        ibImage,
                        activity.radius
                    )
                )
        }
    }
}
