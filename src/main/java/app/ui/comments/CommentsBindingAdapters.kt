/*
 * Binding adapters for a review row: the star count as text, nullable text, a reviewer tap that
 * opens the profile, and the like icon.
 */
@file:JvmName("CommentsBindingAdapters")

package app.ui.comments

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.ProfileIdModel
import rs.laguna.edenbooks.ui.view.profile.ProfileActivity

@BindingAdapter("stars")
fun bindStars(view: TextView, stars: Int) {
    view.text = stars.toString()
}

@BindingAdapter("text")
fun bindText(view: TextView, text: String?) {
    // A null value keeps whatever text the view already shows.
    if (text != null) view.text = text
}

/** A tap on the reviewer opens the reviewer's profile. */
@BindingAdapter("userId")
fun bindUserId(view: View, userId: Int) {
    view.setOnClickListener {
        // The profile id travels through ProfileIdModel's shared instance, not the intent; only
        // the friend-profile flag is an extra.
        ProfileIdModel.setInstance(ProfileIdModel(userId))
        it.context.startActivity(Intent(it.context, ProfileActivity::class.java).putExtra("IS_FOR_FRIENDPROFILE", true))
    }
}

/** voted == 1 means the user liked the review. */
@BindingAdapter("voted")
fun bindVote(view: ImageView, voted: Int) {
    // Any value other than 1, including 0, shows the inactive icon.
    view.setImageDrawable(ContextCompat.getDrawable(view.context,
        if (voted == 1) R.drawable.ico_like_active else R.drawable.ico_like_inactive))
}
