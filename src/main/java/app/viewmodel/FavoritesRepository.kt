/*
 * loadFavorites fetches the favourites with the stored bearer token and splits one answer into
 * favoriteGenres and favoriteAuthors. followAuthor and unfollowAuthor each send one change and
 * hand ResultCallback a lambda that calls reload when the server accepts, which reruns the same
 * fetch. All requests share loadingState: createRequestWithFlag receives it with true, and each
 * callback sets it back to false. Load errors go to errorMessage as text. Follow and unfollow
 * errors are left to ResultCallback's toasts.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.isNetworkAvailable
import app.util.redirectToLogin
import app.util2.createRequestWithFlag
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.AuthorResponseModel
import rs.laguna.edenbooks.model.network_models.BookCategoryResponseModel
import rs.laguna.edenbooks.model.network_models.UserFavoritesRequestModel
import rs.laguna.edenbooks.model.network_models.UserFavoritesResponseModel

/**
 * The user's favourite genres and authors (SelectedFavoriteAuthorsGenresActivity): loads them and
 * follows or unfollows an author, reloading after each change.
 */
class FavoritesRepository(override val application: Application) : BaseViewModel(application) {
    /**
     * A getter, not its own LiveData: every read and write goes to the inherited showProgressbar.
     */
    val loadingState: MutableLiveData<Boolean> get() = showProgressbar
    val favoriteGenres = MutableLiveData<ArrayList<BookCategoryResponseModel>>()
    val favoriteAuthors = MutableLiveData<ArrayList<AuthorResponseModel>>()
    val errorMessage = MutableLiveData<String?>()

    fun loadFavorites() {
        // Offline, no request is made. The message is null when AppContextHolder.context is unset.
        if (!isNetworkAvailable(application)) {
            errorMessage.value = AppContextHolder.context?.getString(R.string.error_no_internet_connection)
            return
        }
        createRequestWithFlag(true, loadingState)
            .getFavorites(AppPreferences.getBearerAuthToken())
            .enqueue(object : Callback<UserFavoritesResponseModel> {
                override fun onResponse(call: Call<UserFavoritesResponseModel>, response: Response<UserFavoritesResponseModel>) {
                    loadingState.value = false
                    val body = response.body()
                    when {
                        // A 401 is handled before the generic else branch, so an expired session
                        // opens login instead of setting errorMessage.
                        response.code() == 401 -> redirectToLogin(application)
                        // A successful answer with no body falls to the else branch and is
                        // reported as an error.
                        response.isSuccessful && body != null -> {
                            favoriteGenres.value = body.bookCategories
                            favoriteAuthors.value = body.authors
                        }
                        else -> errorMessage.value = AppContextHolder.context?.getString(R.string.common_alert_error_title)
                    }
                }

                // No answer at all clears the flag like onResponse does and sets the connection
                // text instead of the generic title.
                override fun onFailure(call: Call<UserFavoritesResponseModel>, t: Throwable) {
                    loadingState.value = false
                    errorMessage.value = AppContextHolder.context?.getString(R.string.connection_error)
                }
            })
    }

    fun reload() = loadFavorites()

    fun followAuthor(authorId: Int) {
        // Unlike loadFavorites, offline taps are dropped with no message.
        if (!isNetworkAvailable(application)) return
        // The author goes in the first list with an empty second list. ResultCallback ignores the
        // body and reloads only on success, so after a failure the lists keep their old content.
        createRequestWithFlag(true, loadingState)
            .addFavorite(AppPreferences.getBearerAuthToken(), UserFavoritesRequestModel(arrayListOf(authorId), ArrayList()))
            .enqueue(ResultCallback<ResponseBody>(application, loadingState) { reload() })
    }

    fun unfollowAuthor(authorId: Int) {
        if (!isNetworkAvailable(application)) return
        // Removes one author by id, with the same reload-on-success as followAuthor.
        createRequestWithFlag(true, loadingState)
            .removeFavoriteAuthor(AppPreferences.getBearerAuthToken(), authorId)
            .enqueue(ResultCallback<ResponseBody>(application, loadingState) { reload() })
    }
}
