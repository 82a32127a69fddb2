/*
 * Data-binding adapters for user views: optional text, a suggested friend's display name and a
 * circular profile image. JvmName names the Java class that generated code calls. Null or empty
 * input leaves text views unchanged, while an image view always gets either the default avatar or
 * a remote load.
 */
@file:JvmName("UserBindings")

package app.ui.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import de.hdodenhof.circleimageview.CircleImageView
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.SuggestedFriendModel

@BindingAdapter("setText")
fun setTextIfNotEmpty(view: TextView, text: String?) {
    text?.let {
        if (it.isNotEmpty()) {
            view.text = it
        }
    }
}

@BindingAdapter("setFriendName")
fun setFriendName(view: TextView, model: SuggestedFriendModel?) {
    model?.let {
        // Both names must be non-empty. A first name with an empty last name falls back to the
        // username.
        if(it.firstName.isNotEmpty() && it.lastName.isNotEmpty()){
            view.text = "${it.firstName} ${it.lastName}"
        }else{
            view.text = it.username
        }
    }
}

@BindingAdapter("loadProfileImage")
fun loadProfileImage(view: CircleImageView, thumb: String?){
    // Null and "" both take the default female profile image, so no network request is made.
    if(thumb.isNullOrEmpty()){
        Glide.with(view.context).load(R.mipmap.img_profile_default_f).apply(RequestOptions.circleCropTransform()).into(view)
    }else{
        Glide.with(view.context)
            .asDrawable()
            .load(app.util.UrlHelper.mediaUrl("https://media.example/") + thumb)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .apply(RequestOptions.circleCropTransform())
            .into(AvatarFallbackTarget(view.context, view))
    }
}
