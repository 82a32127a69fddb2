/*
 * Glide target that puts each loaded bitmap straight into the given ImageView; nothing is added on
 * top of SimpleTarget for failures or placeholders.
 */
package rs.laguna.edenbooks.ui.view.components.chat_component

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Shows the cover of a book shared in chat.
 */
class BookImageTarget(val imageView: ImageView) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        imageView.setImageBitmap(resource)
    }
}
