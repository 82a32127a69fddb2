package app.ui.favorites

/**
 * Implemented by the screen that lists the user's favourite genres: a genre row's delete button
 * hands it the genre id to remove.
 */
interface FavoriteGenreDeleteListener {
    fun onDeleteGenre(id: Int)
}
