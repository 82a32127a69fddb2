/*
 * Exposes FavoritesRepository's genre, author and error LiveData read-only. The repository stays
 * public, so requests go through it. The three fields are its own objects, so they show whatever
 * it writes.
 */
package rs.laguna.edenbooks.viewmodel.favorite_categories_authors

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.viewmodel.FavoritesRepository
import rs.laguna.edenbooks.model.network_models.AuthorResponseModel
import rs.laguna.edenbooks.model.network_models.BookCategoryResponseModel

/** State of SelectedFavoriteAuthorsGenresActivity over its repository. */
class SelectedFavoriteAuthorsGenresActivityViewmodel(application: Application) : AndroidViewModel(application) {
    val repository = FavoritesRepository(application)
    val favoriteGenres: LiveData<ArrayList<BookCategoryResponseModel>> = repository.favoriteGenres
    val favoriteAuthors: LiveData<ArrayList<AuthorResponseModel>> = repository.favoriteAuthors
    /**
     * Typed as nullable, so observers must handle a null message.
     */
    val errorMessage: LiveData<String?> = repository.errorMessage
}
