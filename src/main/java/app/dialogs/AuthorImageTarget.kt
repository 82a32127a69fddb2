/*
 * Receives the rounded author image decoded by AuthorDialog and puts it into the dialog's image
 * view, or shows the default book image with the same 9.95dp corner radius if the load fails. The
 * dialog is used only for its context.
 */
package app.dialogs

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.util.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import rs.laguna.edenbooks.R

class AuthorImageTarget(val dialog: AuthorDialog, val imageView: ImageView): SimpleTarget<Drawable>(){
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // A second Glide request puts the ready drawable into the view, so Glide manages the
        // view's request.
        Glide.with(dialog.context).load(resource).into(imageView)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        Glide.with(dialog.context).load(R.mipmap.img_default_book).apply(RequestOptions().transform(RoundedCorners(dialog.context.dpToPx(9.95f))))
            .into(imageView)
    }
}
