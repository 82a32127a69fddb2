/*
 * Shows a bottom-anchored author sheet with the author's cover image, name, book count and follow
 * state, then wires three actions through AuthorDialogClickListener2. Everything happens in
 * onCreate: the window is styled first, then the views from R.layout.author_dialog are filled from
 * the author model. The thumbnail goes through two Glide steps: the URL is decoded with rounded
 * corners here, and AuthorImageTarget then puts the decoded drawable into the view or shows a
 * placeholder. Each listener holds a reference to this dialog and an index for its action.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.binding.ViewIds
import app.util.UrlHelper
import app.util.dpToPx
import app.util2.UiHelpers
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.AuthorResponseModel
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent
import unnamed.AuthorDialogClickListener2

class AuthorDialog(context: Context, @JvmField var author: AuthorResponseModel): Dialog(context) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.author_dialog)

        // A fresh LayoutParams is filled by the helper and then assigned as the whole window
        // attribute set, so every field not set on it keeps its default.
        val params = WindowManager.LayoutParams()
        val dialogWindow = window!!
        UiHelpers.applyWindowStyle(
            Color.TRANSPARENT,
            window!!,
            dialogWindow,
            Gravity.BOTTOM,
            params
        )
        // Set after the helper call so the full-width, content-height sizing overrides whatever
        // the helper wrote into params.
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = params

        // With a null thumb no request is made and the image view keeps its layout default; it
        // does not get the placeholder that a failed load would show.
        author.thumb?.let {
            val imageView = findViewById<ImageView>(ViewIds.dialog_author_image)
            Glide.with(context).load(UrlHelper.buildBookUrl(it)).apply(RequestOptions().transform(RoundedCorners(context.dpToPx(9.95f)))).into(
                AuthorImageTarget(this, imageView)
            )
        }

        findViewById<TextView>(ViewIds.dialog_author_author).text = author.name
        // Book count and the localized word are joined with one space; a count of 12 yields "12 "
        // followed by the string.
        findViewById<TextView>(ViewIds.dialog_author_name).text = "${author.bookCount} ${context.getString(R.string.books)}"

        // Only the following case changes the label; otherwise the text from the layout stays.
        if(author.following){
            findViewById<TextView>(ViewIds.author_follow_author).text = context.resources.getString(R.string.unfollow_author)
        }

        // the index selects which action the shared listener performs
        findViewById<ContentLabelComponent>(ViewIds.author_information).setOnClickListener(AuthorDialogClickListener2(0, this))
        findViewById<ContentLabelComponent>(ViewIds.author_follow_author).setOnClickListener(AuthorDialogClickListener2(1, this))
        findViewById<ContentLabelComponent>(ViewIds.all_books_by_author).setOnClickListener(AuthorDialogClickListener2(2, this))
    }
}
