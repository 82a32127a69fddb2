/*
 * Loads an author's details and follows or unfollows that author, publishing the results through
 * LiveData fields that the UI observes. Each method checks connectivity first. It then builds a
 * request through createRequestWithFlag(true, loadingLiveData), adds the bearer token from
 * AppPreferences and enqueues the call. AboutAuthorsCallback fills authorsLiveData, while the
 * lambdas handed to ResultCallback set liked.
 */
package app.viewmodel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.util.AppPreferences
import app.util.isNetworkAvailable
import app.util2.createRequestWithFlag
import okhttp3.ResponseBody
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.AboutAuthorMainResponseModel
import rs.laguna.edenbooks.model.network_models.UserFavoritesRequestModel

class AboutAuthorViewModel(override val application: Application) : BaseViewModel(application) {

    /**
     * Set by AboutAuthorsCallback from the body of a 200 response.
     */
    val authorsLiveData = MutableLiveData<AboutAuthorMainResponseModel>()

    /** Whether the user follows the author, after a follow or unfollow went through. */
    val liked = MutableLiveData<Boolean>()

    fun getAuthor(authorId: Int) {
        // Only getAuthor shows a toast when offline; followAuthor and unfollowAuthor just return.
        if (!isNetworkAvailable(application)) {
            Toast.makeText(application, R.string.error_no_internet_connection, Toast.LENGTH_SHORT).show()
            return
        }
        createRequestWithFlag(true, loadingLiveData)
            .getAuthorDetails(AppPreferences.getBearerAuthToken(), authorId)
            .enqueue(AboutAuthorsCallback(this))
    }

    fun followAuthor(authorId: Int) {
        if (!isNetworkAvailable(application)) return
        // The request model takes a list of author ids and a second list, which is empty here, so
        // only this one author id is sent.
        createRequestWithFlag(true, loadingLiveData)
            .addFavorite(AppPreferences.getBearerAuthToken(), UserFavoritesRequestModel(arrayListOf(authorId), ArrayList()))
            .enqueue(ResultCallback<ResponseBody>(application, loadingLiveData) { liked.value = true })
    }

    fun unfollowAuthor(authorId: Int) {
        if (!isNetworkAvailable(application)) return
        // Removal goes by the bare author id rather than the list model that addFavorite uses.
        createRequestWithFlag(true, loadingLiveData)
            .removeFavoriteAuthor(AppPreferences.getBearerAuthToken(), authorId)
            .enqueue(ResultCallback<ResponseBody>(application, loadingLiveData) { liked.value = false })
    }
}
