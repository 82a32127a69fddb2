/*
 * Fills the author screen from one response. It stores the model on the activity, writes the name
 * and biography into their views, and hands the published and similar books to the activity's two
 * adapters. It then starts two image loads whose results arrive later in AuthorImageTarget and
 * AuthorBackgroundTarget. The follow icon is set last, from the follow flag of the first book's
 * first author.
 */
package m.a.a.a.e.author

import androidx.appcompat.widget.AppCompatImageView
import app.binding.ViewIds
import app.util.UrlHelper
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.AboutAuthorMainResponseModel
import rs.laguna.edenbooks.ui.view.author.AboutAuthorActivity
import rs.laguna.edenbooks.ui.view.components.expandable_label_view.ExpandableLabelComponent
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent

class AboutAuthorObserver<T>(private val activity: AboutAuthorActivity) : Observer<T> {

    override fun onChanged(o: T) {

        // A null emission passes this cast and then skips the whole let block, so the screen and
        // the stored model stay as they were.
        val model = o as AboutAuthorMainResponseModel?

        model?.let {

            // ASSIGN DATA
            activity.aboutAuthorModel = model

            // SHOW NAME
            val name = activity.findCachedViewById(ViewIds.author_name) as TitleLabelComponent
            name.text = model.author.name

            // SHOW BODY
            val body = activity.findCachedViewById(ViewIds.about_author_expandable) as ExpandableLabelComponent
            body.setText(model.author.body)

            // SET PUBLISHED BOOKS
            activity.authorBooksAdapter.setItems(model.author.books as ArrayList<Any>)

            // SET SIMILAR BOOKS
            activity.similarBooksAdapter.setItems(model.author.similarBooks as ArrayList<Any>)

            // SHOW IMAGE
            val thumb = model.author.thumb
            // The circle crop is applied here, so AuthorImageTarget receives an already rounded
            // drawable.
            Glide.with(activity.applicationContext).load(UrlHelper.buildBookUrl(thumb)).apply(RequestOptions.circleCropTransform()).into(AuthorImageTarget(activity))

            // SHOW BACKGROUND
            val background: String? = if (activity.isDarkMode()) model.author.darkBackground else model.author.background
            Glide.with(activity.applicationContext).load(UrlHelper.buildBookUrl(background)).into(AuthorBackgroundTarget(activity))

            // Both checks guard index 0. When the author has no books, or the first book lists no
            // authors, isFollowing keeps whatever value the activity already held.
            if (model.author.books.isNotEmpty() && model.author.books[0].authors.isNotEmpty()) {
                activity.isFollowing = model.author.books[0]!!.authors[0]!!.following
            }

            if (activity.isFollowing) {
                (activity.findCachedViewById(ViewIds.like_icon) as AppCompatImageView).setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ico_bookdetail_addtofavorite_active))
            } else {
                (activity.findCachedViewById(ViewIds.like_icon) as AppCompatImageView).setImageResource(R.mipmap.ico_bookdetail_addtofavorite)

            }
        }

    }
}
