/*
 * Shows a bottom-anchored, full-width options sheet for one book. onCreate first inflates the
 * layout and marks the follow option from the first author's following flag. It then loads the
 * cover through Glide into a CoverImageTarget, fills the author and title labels, and wires four
 * option views to AuthorDialogClickListener instances. The book sits in a public field, and
 * isFollowing keeps the starting follow state for code outside onCreate to read.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import app.binding.ViewIds
import rs.laguna.edenbooks.ui.view.home.util.IRefreshLayout
import app.util.UrlHelper
import app.util.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.BookResponseModel
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent
import unnamed.AuthorDialogClickListener

class BookOptionsDialog(
    context: Context,
    @JvmField var book: BookResponseModel) : Dialog(context) {

    @JvmField var isFollowing = false
    /**
     * Construction requires a context that implements IRefreshLayout; any other context makes this
     * cast throw ClassCastException before the dialog is ever shown.
     */
    @JvmField var listener: IRefreshLayout = context as IRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title feature must be requested before setContentView, because Android rejects
        // window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.book_options_dialog)

        // utvrdi da li je korisnik vec pratio autora ili ne
        if(book.authors.isNotEmpty() && book.authors[0].following) {
            // Only the first author is checked: for an empty author list, or a first author not
            // being followed, isFollowing stays false and the label keeps the layout's text.
            isFollowing = true
            val followView: ContentLabelComponent = findViewById(ViewIds.follow_author)
            followView.text = context.resources.getString(R.string.unfollow_author)
        }

        // podesi prozor dijaloga
        val lp = WindowManager.LayoutParams()
        val window = window!!
        this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Starting from the window's current attributes keeps every other setting as it is, so
        // only gravity, width and height change when lp is assigned back.
        lp.copyFrom(window.attributes)
        lp.gravity = Gravity.BOTTOM

        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp

        val bookImageUrl = UrlHelper.buildBookUrl(book.thumb)
        val bookCoverImageView: ImageView = findViewById(ViewIds.dialog_book_image)
        Glide.with(context)
            .load(bookImageUrl)
            .apply(RequestOptions().transform(RoundedCorners(context.dpToPx(9.95f))))
            .into(CoverImageTarget(this, bookCoverImageView))

        // popuni informacije o knjizi
        if(book.authors.isNotEmpty()) {
            val authorView: ContentLabelComponent = findViewById(ViewIds.dialog_book_author)
            authorView.text = book.authors[0].name
        }
        val bookTitleView: TitleLabelComponent = findViewById(ViewIds.dialog_book_name)
        bookTitleView.text = book.title

        // postavi listener-e
        var listener = AuthorDialogClickListener(0, this)

        val sharToChatView: ContentLabelComponent = findViewById(ViewIds.share_book_to_chat)
        sharToChatView.setOnClickListener(listener)

        listener = AuthorDialogClickListener(1, this)

        val addToWishlistView: ContentLabelComponent = findViewById(ViewIds.add_to_wishlist)
        addToWishlistView.setOnClickListener(listener)

        listener = AuthorDialogClickListener(2, this)

        val bookAuthorInfoView: ContentLabelComponent = findViewById(ViewIds.book_author_information)
        bookAuthorInfoView.setOnClickListener(listener)

        listener = AuthorDialogClickListener(3, this)

        val followView: ContentLabelComponent = findViewById(ViewIds.follow_author)
        followView.setOnClickListener(listener)
    }
}
