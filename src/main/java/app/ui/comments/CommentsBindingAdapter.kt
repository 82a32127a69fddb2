/*
 * Data binding adapters that fill a review RecyclerView and hide the review section when there are
 * none; JvmName fixes the Java class name as CommentsBindingAdapter.
 */
@file:JvmName("CommentsBindingAdapter")

package app.ui.comments

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import rs.laguna.edenbooks.model.network_models.LatestReviewsModel
import rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent

@BindingAdapter("comments")
fun bindComments(view: RecyclerView, comments: ArrayList<LatestReviewsModel>?) {
    // A null list leaves the view's current adapter in place.
    if (comments == null) return
    // A layout manager already set, in XML or by an earlier bind, is kept.
    if (view.layoutManager == null) view.layoutManager = LinearLayoutManager(view.context)
    view.adapter = CommentsAdapter(view.context, comments)
}

/** The latest reviews list and its section title are hidden while the book has no reviews. */
@BindingAdapter("latestReviews")
fun bindLatestReviews(view: RecyclerView, reviews: ArrayList<LatestReviewsModel>?) {
    view.visibility = if (reviews.isNullOrEmpty()) View.GONE else View.VISIBLE
    bindComments(view, reviews)
}

/**
 * This is the same attribute on the section title; data binding picks the overload by view type,
 * so the title and the list hide together.
 */
@BindingAdapter("latestReviews")
fun bindLatestReviews(view: TitleSectionComponent, reviews: ArrayList<LatestReviewsModel>?) {
    view.visibility = if (reviews.isNullOrEmpty()) View.GONE else View.VISIBLE
}
