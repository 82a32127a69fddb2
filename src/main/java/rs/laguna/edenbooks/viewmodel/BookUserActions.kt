package rs.laguna.edenbooks.viewmodel

import android.app.Application
import android.widget.Toast
import app.util.AppPreferences
import app.util.NetworkUtils
import app.util2.createRequestWithFlag
import app.viewmodel.AddBookToCartCallback
import app.viewmodel.FollowAuthorCallback
import app.viewmodel.SearchRepository
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.UserFavoritesRequestModel

/**
 * Runs the request only with a network connection; without one a toast tells the user so.
 */
fun whenOnline(application: Application, request: () -> Unit) {
    if (!NetworkUtils.isNetworkAvailable(application)) {
        Toast.makeText(application, application.getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show()
    } else {
        request()
    }
}

/**
 * What the user can do with a book or author shown in a list: follow the author (result in
 * repository.authorFollowed) and add the book to the cart (result in repository.orderMain).
 */
class BookUserActions(val repository: SearchRepository) {

    fun followAuthor(authorId: Int) = whenOnline(repository.application) {
        createRequestWithFlag(true, repository.showProgressbar)
            .addFavorite(AppPreferences.getBearerAuthToken(), UserFavoritesRequestModel(arrayListOf(authorId), null))
            .enqueue(FollowAuthorCallback(repository))
    }

    fun addBookToCart(bookId: Int) = whenOnline(repository.application) {
        createRequestWithFlag(true, repository.showProgressbar)
            .createBookOrder(AppPreferences.getBearerAuthToken(), bookId)
            .enqueue(AddBookToCartCallback(repository))
    }
}
