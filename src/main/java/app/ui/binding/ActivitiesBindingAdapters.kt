/*
 * Data binding adapters for activity feed rows. Each maps a layout attribute to a function that
 * fills a view from a model, skipping or hiding on null. JvmName fixes the static class name that
 * generated binding code calls. Several attributes only forward to another function here or to the
 * shared extensions loadAvatar, loadBookCover and setAuthorNames.
 */
@file:JvmName("ActivitiesBindingAdapters")

package app.ui.binding

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ActivitiesAdapter
import de.hdodenhof.circleimageview.CircleImageView
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ActivitiesResponseModel
import rs.laguna.edenbooks.model.network_models.BookResponseModel
import rs.laguna.edenbooks.model.network_models.LatestReviewsModel
import rs.laguna.edenbooks.model.network_models.UserResponseModel
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent

@BindingAdapter("activities")
fun setActivities(view: RecyclerView, list: ArrayList<ActivitiesResponseModel>?) {
    // A null list leaves the RecyclerView untouched. An existing layout manager is kept, but every
    // call sets a new ActivitiesAdapter.
    if (list == null) return
    if (view.layoutManager == null) view.layoutManager = LinearLayoutManager(view.context)
    view.adapter = ActivitiesAdapter(view.context, list)
}

/**
 * A second attribute name for the same work as activities.
 */
@BindingAdapter("bindActivities")
fun bindActivities(view: RecyclerView, list: ArrayList<ActivitiesResponseModel>?) = setActivities(view, list)

@BindingAdapter("activityText")
fun setText(view: TextView, text: String?) {
    // Null leaves the view's current text in place.
    if (text != null) view.text = text
}

@BindingAdapter("activityTime")
fun setTime(view: TextView, time: String?) = setText(view, time)

@BindingAdapter("activityUser")
fun setUserName(view: TextView, user: UserResponseModel?) {
    if (user != null) view.text = user.username
}

@BindingAdapter("activityUserText")
fun setUserText(view: TextView, user: UserResponseModel?) {
    // trim drops the edge space when a name part is empty: a first name with an empty last name
    // shows just the first name.
    if (user != null) view.text = "${user.firstName} ${user.lastName}".trim()
}

@BindingAdapter("activityAvatar")
fun setAvatar(view: CircleImageView, user: UserResponseModel?) = view.loadAvatar(user?.profileImage)

@BindingAdapter("activityBookCover")
fun setBookCover(view: ImageView, book: BookResponseModel?) = view.loadBookCover(book?.thumb)

@BindingAdapter("activityBookTitle")
fun setBookTitle(view: TextView, book: BookResponseModel?) {
    if (book != null) view.text = book.title
}

@BindingAdapter("activityBookTitleLabel")
fun setBookTitleLabel(view: TitleLabelComponent, book: BookResponseModel?) = setBookTitle(view, book)

@BindingAdapter("activityBookContent")
fun setBookContent(view: ContentLabelComponent, book: BookResponseModel?) = view.setAuthorNames(book?.authors)

@BindingAdapter("activityReview")
fun setReviewText(view: TextView, review: LatestReviewsModel?) {
    // Activities without a review hide the review text.
    view.visibility = if (review == null) View.GONE else View.VISIBLE
    // The text is set only for a review, and the line above hides the view otherwise.
    if (review != null) view.text = review.text
}

/** The type block and badge are shown only for an activity that has a type. */
@BindingAdapter("activityType")
fun setActivityType(view: CardView, type: Int?) {
    view.visibility = if (type == null) View.GONE else View.VISIBLE
}

@BindingAdapter("activityTypeLayout")
fun setTypeLayout(view: LinearLayout, type: Int?) {
    view.visibility = if (type == null) View.GONE else View.VISIBLE
}

@BindingAdapter("activityTypeBadge")
fun setTypeBadge(view: ImageView, type: Int?) {
    view.visibility = if (type == null) View.GONE else View.VISIBLE
}

/** voted == 1 means liked, as in ActivitiesAdapter. */
@BindingAdapter("activityVotedIcon")
fun setVotedIcon(view: ImageView, voted: Int) {
    // Any value other than 1, including 0, shows the inactive icon.
    view.setImageDrawable(ContextCompat.getDrawable(view.context,
        if (voted == 1) R.drawable.ico_like_active else R.drawable.ico_like_inactive))
}

@BindingAdapter("activityVotesText")
fun setVotesText(view: TextView, voted: Int) {
    // Color and weight switch together: 1 gives the active color in bold, anything else the
    // inactive color in normal weight. Context.getColor needs API 23.
    view.setTextColor(view.context.getColor(
        if (voted == 1) R.color.activitiesCellLikeActiveColor else R.color.activitiesCellLikeInactiveColor))
    // Passing the view's own typeface keeps its family and changes only the style.
    view.setTypeface(view.typeface, if (voted == 1) Typeface.BOLD else Typeface.NORMAL)
}
