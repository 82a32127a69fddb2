/*
 * Binds one grid row of up to three wishlist books, one per card slot, and shows an empty-state
 * view when the list is empty. Each filled slot loads its cover through a custom Glide target that
 * is remembered per ImageView, so a later bind of a recycled row can cancel the pending request
 * before loading or clearing that slot. Every bind also resets the listeners, progress bars and
 * download indicators of all three slots.
 */
package app.ui.viewholders

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.BookResponseModel
import rs.laguna.edenbooks.ui.view.components.empty_grid.EmptyGridComponent

import app.binding.ViewIds
import app.ui.adapter.BaseViewHolder
import app.util.UrlHelper

class MyWishlistItemGridHolder(view: View) : BaseViewHolder(view) {

    private lateinit var first : CardView
    private lateinit var second : CardView
    private lateinit var third : CardView

    /**
     * Set on each bind; the first card corresponds to books[0], the second to books[1] and the
     * third to books[2].
     */
    lateinit var books: ArrayList<BookResponseModel>

    private lateinit var emptyGridComponent : EmptyGridComponent

    /**
     * Outstanding custom targets keyed by ImageView; clearing the view alone would not reach a
     * request whose target is not the view itself.
     */
    private val coverTargets = HashMap<ImageView, SimpleTarget<Drawable>>()

    @SuppressLint("SetTextI18n")
    fun binder(obj: Any, currentPos: Int) {
        // Unchecked cast: the caller must pass an ArrayList of BookResponseModel, and only the
        // first three entries are shown.
        books = obj as ArrayList<BookResponseModel>

        first = itemView.findViewById(R.id.first_book_in_row)
        second = itemView.findViewById(R.id.second_book_in_row)
        third = itemView.findViewById(R.id.third_book_in_row)

        emptyGridComponent = itemView.findViewById(R.id.test_grid_container)

        var gridContainer : LinearLayout = itemView.findViewById(R.id.grid_container)

        // Listeners are attached to all three cards first; slots without a book remove theirs
        // below, so this order matters.
        first.setOnClickListener(unnamed.BookListClickListener(0, this@MyWishlistItemGridHolder))
        second.setOnClickListener(unnamed.BookListClickListener(1, this@MyWishlistItemGridHolder))
        third.setOnClickListener(unnamed.BookListClickListener(2, this@MyWishlistItemGridHolder))

        if(books.isEmpty())
            emptyGridComponent.visibility = View.VISIBLE
        else
            emptyGridComponent.visibility = View.GONE

        // Each slot is filled only when the list reaches that index; later slots are cleared.
        if(books.size > 0) {
            val url = books[0].thumb
            var coverImage : ImageView = first.findViewById(ViewIds.grid_book_image)
            loadRoundedCornersImage(url, coverImage)

            first.findViewById<ConstraintLayout>(ViewIds.my_books_grid_completed_mark).visibility = View.GONE
        } else {
            // Cancels any pending cover before clearing the image, so a late callback cannot draw
            // an old cover into the empty slot.
            val coverImage : ImageView = first.findViewById(ViewIds.grid_book_image)
            cancelCover(coverImage)
            coverImage.setImageDrawable(null)
            first.setOnClickListener(null)
        }

        // With two books, the first and second cards load covers and the third is cleared and
        // loses its click listener.
        if(books.size > 1) {
            val url = books[1].thumb
            var coverImage : ImageView = second.findViewById(ViewIds.grid_book_image)
            loadRoundedCornersImage(url, coverImage)

            second.findViewById<ConstraintLayout>(ViewIds.my_books_grid_completed_mark).visibility = View.GONE
        } else {
            val coverImage : ImageView = second.findViewById(ViewIds.grid_book_image)
            cancelCover(coverImage)
            coverImage.setImageDrawable(null)
            second.setOnClickListener(null)
        }

        if(books.size > 2) {
            val url = books[2].thumb
            var coverImage : ImageView = third.findViewById(ViewIds.grid_book_image)
            loadRoundedCornersImage(url, coverImage)

            third.findViewById<ConstraintLayout>(ViewIds.my_books_grid_completed_mark).visibility = View.GONE
        } else {
            val coverImage : ImageView = third.findViewById(ViewIds.grid_book_image)
            cancelCover(coverImage)
            coverImage.setImageDrawable(null)
            third.setOnClickListener(null)
        }

        // Progress bars, indicator backgrounds and download icons are hidden in every slot, filled
        // or not.
        first.findViewById<ProgressBar>(ViewIds.grid_book_progressbar).visibility = View.GONE

        second.findViewById<ProgressBar>(ViewIds.grid_book_progressbar).visibility = View.GONE

        third.findViewById<ProgressBar>(ViewIds.grid_book_progressbar).visibility = View.GONE

        first.findViewById<View>(ViewIds.indicator_background).visibility = View.GONE

        second.findViewById<View>(ViewIds.indicator_background).visibility = View.GONE

        third.findViewById<View>(ViewIds.indicator_background).visibility = View.GONE

        first.findViewById<ImageView>(ViewIds.indicator_download_icon).visibility = View.GONE

        second.findViewById<ImageView>(ViewIds.indicator_download_icon).visibility = View.GONE

        third.findViewById<ImageView>(ViewIds.indicator_download_icon).visibility = View.GONE
    }

    /**
     * Cancels both the custom target stored for this view and any request bound to the view
     * itself, such as one started from a target callback; removing the entry also keeps the map
     * from holding stale targets.
     */
    private fun cancelCover(img: ImageView) {
        coverTargets.remove(img)?.let { Glide.with(itemView.context).clear(it) }
        Glide.with(itemView.context).clear(img)
    }

    private fun loadRoundedCornersImage(url: String, img: ImageView) {
        // Clears the slot's previous request first, so a slower earlier load cannot overwrite this
        // cover.
        cancelCover(img)
        // into returns the anonymous target, which is stored so the next cancelCover can clear it.
        // The corner radius is 9.95 dp truncated to whole pixels.
        coverTargets[img] = Glide.with(itemView.context).load(UrlHelper.buildBookUrl(url)).apply(RequestOptions().transform(RoundedCorners((9.95F * itemView.context.resources.displayMetrics.density).toInt())))
            .into(
                object : SimpleTarget<Drawable>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // Falls back to the default cover
                        Glide.with(itemView.context).load(R.mipmap.img_default_book)
                            .apply(
                                RequestOptions().transform(
                                    RoundedCorners((9.95F * itemView.context.resources.displayMetrics.density).toInt())))
                            .into(img)
                    }

                    // The loaded drawable goes through a request bound to img, so cancelCover can
                    // stop it via clear(img).
                    override fun onResourceReady(resource: Drawable, animation: Transition<in Drawable>?) {
                        Glide.with(itemView.context).load(resource).into(img)
                    }
                }
            )
    }
}
