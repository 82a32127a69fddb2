package rs.laguna.edenbooks.ui.view.favorite_categories_authors.util

import app.ui.favorites.FavoriteGenreDeleteListener

/** Removes a genre from the user's favourites; the genre rows reach it as FavoriteGenreDeleteListener. */
interface ISelectedFavoriteAuthorsGenresActivity : FavoriteGenreDeleteListener {
    fun deleteFavoriteGenre(id: Int)

    override fun onDeleteGenre(id: Int) = deleteFavoriteGenre(id)
}
