/*
 * Builds a bottom-anchored, full-width options sheet for one book, shows or hides its rows based
 * on the book's downloaded flag and fills in its cover, title and first author. The cover request
 * goes through BookCoverTarget, which gets a reference to this dialog so it can use its context.
 * Each action row gets a BookOptionsClickListener2 that holds a distinct integer from 0 to 6 and
 * this dialog. Through that reference, a listener can reach the public book field.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import app.binding.ViewIds
import app.util.UrlHelper
import app.util.dpToPx
import app.util2.UiHelpers

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions.bitmapTransform

import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.BookResponseModel
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent

import unnamed.BookOptionsClickListener2

class BookOptionsDialog2(context: Context, @JvmField var book: BookResponseModel) :
    Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before content is set, so this call
        // must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.my_book_options_dialog)
        val lp = WindowManager.LayoutParams()
        val window = window!!
        UiHelpers.applyWindowStyle(0, this.window!!, window, Gravity.BOTTOM, lp)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // lp is a new LayoutParams object, so its values take effect only once it is assigned back
        // to the window here.
        window.attributes = lp
        // The downloaded flag shows either the delete-offline row or the download-offline row,
        // never both; the offline description appears only alongside the delete row.
        with(findViewById<TextView>(ViewIds.dialog_offline_description)) {
            visibility = if (book.downloaded) View.VISIBLE else View.GONE
        }
        with(findViewById<ContentLabelComponent>(ViewIds.my_book_delete_offline)) {
            visibility = if (book.downloaded) View.VISIBLE else View.GONE
        }
        with(findViewById<ContentLabelComponent>(ViewIds.my_book_download_offline)) {
            visibility = if (!book.downloaded) View.VISIBLE else View.GONE
        }
        val image = findViewById<ImageView>(ViewIds.dialog_my_book_image)
        // The load goes into BookCoverTarget rather than straight into the ImageView so that a
        // failed thumbnail falls back to the default cover.
        Glide.with(context)
            .load(UrlHelper.buildBookUrl(book.thumb))
            .apply(bitmapTransform(RoundedCorners(dpToPx(context, 9.95f))))
            .into(BookCoverTarget(this, image))
        // Only the first author is shown; with an empty list the author label keeps whatever text
        // the layout gives it.
        if (book.authors.isNotEmpty()) {
            val author = findViewById<ContentLabelComponent>(ViewIds.dialog_my_book_author)
            author.text = book.authors[0].name
        }
        val name = findViewById<TitleLabelComponent>(ViewIds.dialog_my_book_name)
        name.text = book.title

        // The integers follow row order (download 0, delete offline 1, bookstore 2, rate 3, mark
        // read 4, delete book 5, share 6); a listener branching on them must keep this mapping.
        findViewById<ContentLabelComponent>(ViewIds.my_book_download_offline).setOnClickListener(
            BookOptionsClickListener2(0, this)
        )
        findViewById<ContentLabelComponent>(ViewIds.my_book_delete_offline).setOnClickListener(
            BookOptionsClickListener2(1, this)
        )
        findViewById<ContentLabelComponent>(ViewIds.my_book_see_in_bookstore).setOnClickListener(
            BookOptionsClickListener2(2, this)
        )
        findViewById<ContentLabelComponent>(ViewIds.my_book_rate_book).setOnClickListener(
            BookOptionsClickListener2(3, this)
        )
        findViewById<ContentLabelComponent>(ViewIds.my_book_mark_as_read).setOnClickListener(
            BookOptionsClickListener2(4, this)
        )
        findViewById<ContentLabelComponent>(ViewIds.my_book_delete_book).setOnClickListener(
            BookOptionsClickListener2(5, this)
        )
        findViewById<ContentLabelComponent>(ViewIds.share_book_to_chat).setOnClickListener(
            BookOptionsClickListener2(6, this)
        )
    }

}
