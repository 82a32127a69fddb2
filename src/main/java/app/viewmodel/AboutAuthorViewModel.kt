package app.viewmodel

import android.app.Application
import android.widget.Toast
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
import rs.laguna.edenbooks.model.network_models.AboutAuthorMainResponseModel
import rs.laguna.edenbooks.model.network_models.UserFavoritesRequestModel

class AboutAuthorViewModel(override val application: Application) : BaseViewModel(application) {

    /**
     * Written by AboutAuthorsCallback only on 200, possibly with a null body.
     */
    val authorsLiveData = MutableLiveData<AboutAuthorMainResponseModel>()

    /** Whether the user follows the author, after a follow or unfollow went through. */
    val liked = MutableLiveData<Boolean>()

    fun getAuthor(authorId: Int) {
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
        createRequestWithFlag(true, loadingLiveData)
            .addFavorite(AppPreferences.getBearerAuthToken(), UserFavoritesRequestModel(arrayListOf(authorId), ArrayList()))
            .enqueue(FollowCallback(true))
    }

    fun unfollowAuthor(authorId: Int) {
        if (!isNetworkAvailable(application)) return
        createRequestWithFlag(true, loadingLiveData)
            .removeFavoriteAuthor(AppPreferences.getBearerAuthToken(), authorId)
            .enqueue(FollowCallback(false))
    }

    /** On success the follow state becomes [following]. */
    inner class FollowCallback(private val following: Boolean) : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            loadingLiveData.value = false
            when {
                response.code() == 401 -> redirectToLogin(application)
                response.isSuccessful -> liked.value = following
                else -> Toast.makeText(application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            loadingLiveData.value = false
            Toast.makeText(application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
        }
    }
}
