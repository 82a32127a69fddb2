/*
 * Binds a genre row that can show or hide a delete button. Outside HomeActivity, the hosting
 * context is taken as the FavoriteGenreDeleteListener. The card and the delete button each get a
 * CategoryClickListener over this holder, told apart by the 0 or 1 passed in.
 */
package app.ui.viewholders

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.adapter.BaseViewHolder
import app.ui.favorites.FavoriteGenreDeleteListener
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.BookCategoryResponseModel
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent
import rs.laguna.edenbooks.ui.view.home.HomeActivity
import unnamed.CategoryClickListener

class PopularGenresHolder(view: View) : BaseViewHolder(view) {
    lateinit var genre: BookCategoryResponseModel
    lateinit var listener: FavoriteGenreDeleteListener
    @SuppressLint("SetTextI18n")
    fun bind(obj: Any, position: Int, showDelete: Boolean) {
        genre = obj as BookCategoryResponseModel
        // Inside HomeActivity no cast is tried. Elsewhere, a context that does not implement
        // FavoriteGenreDeleteListener throws ClassCastException, which is caught and logged. In
        // both cases no new listener is assigned, and if none was ever set, reading it throws
        // UninitializedPropertyAccessException.
        if(rootView.context !is HomeActivity) {
            try {
                listener = rootView.context as FavoriteGenreDeleteListener
            } catch(e : Exception) {
                Log.e("PopularGenresHolder", "listener not initialized")
            }

        }
        // Visibility is set on both branches because a recycled holder would otherwise keep the
        // state left by a previous bind.
        if(showDelete) rootView.findViewById<ConstraintLayout>(R.id.delete_button).visibility = View.VISIBLE
        else rootView.findViewById<ConstraintLayout>(R.id.delete_button).visibility = View.GONE
        val genreTitle = rootView.findViewById<TitleLabelComponent>(R.id.genre)
        val titlesNumber = rootView.findViewById<ContentLabelComponent>(R.id.titles_number)
        genreTitle.text = genre.title
        // bookCount is substituted into the number_of_titles format resource.
        titlesNumber.text = itemView.context.getString(R.string.number_of_titles, genre.bookCount)
        rootView.findViewById<CardView>(R.id.popular_genres_container)
            .setOnClickListener(CategoryClickListener(0, this))
        rootView.findViewById<ConstraintLayout>(R.id.delete_button)
            .setOnClickListener(CategoryClickListener(1, this))
    }
}
