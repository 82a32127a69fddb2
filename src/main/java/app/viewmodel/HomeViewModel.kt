/*
 * Holds LiveData for the home screen and starts its actions: adding a book to the cart, following
 * an author, and voting on activities. Each action builds a fresh API service, reads the bearer
 * token at call time and enqueues the call with a ResultCallback. Only add-to-cart publishes its
 * result, into orderAdded.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.api.ApiServiceFactory
import app.util.AppPreferences
import okhttp3.ResponseBody
import rs.laguna.edenbooks.model.network_models.HomeCollectionResponseModel
import rs.laguna.edenbooks.model.network_models.NotificationMainResponseModel
import rs.laguna.edenbooks.model.network_models.OrderMainResponseModel
import rs.laguna.edenbooks.model.network_models.PageResponseModel
import rs.laguna.edenbooks.model.network_models.SuccessVotedResponseModel
import rs.laguna.edenbooks.model.network_models.UserFavoritesRequestModel

class HomeViewModel(override val application: Application) : BaseViewModel(application) {
    val homeCollections = MutableLiveData<HomeCollectionResponseModel>()
    /**
     * Like orders and notifications below, this is never set in this class; only homeCollections
     * and orderAdded are written here.
     */
    val pages = MutableLiveData<PageResponseModel>()
    val orders = MutableLiveData<OrderMainResponseModel>()
    val notifications = MutableLiveData<NotificationMainResponseModel>()
    /** The cart after a book was added from the home page. */
    val orderAdded = MutableLiveData<OrderMainResponseModel>()

    /** Keeps an edited home response (such as a new read percentage) as the current one. */
    val continueReadingCache = ContinueReadingCache()

    /**
     * Declared inner so that save can reach the outer homeCollections. Setting LiveData.value must
     * happen on the main thread.
     */
    inner class ContinueReadingCache {
        fun save(model: HomeCollectionResponseModel) {
            homeCollections.value = model
        }
    }

    fun addBooktoCart(bookId: Int) {
        ApiServiceFactory.createApiService(null)
            .createBookOrder(AppPreferences.getBearerAuthToken(), bookId)
            .enqueue(ResultCallback(application) { orderAdded.value = it })
    }

    /** There is no follow call: following an author adds the author to the user's favourites. */
    fun followAuthor(authorId: Int) {
        ApiServiceFactory.createApiService(null)
            .addFavorite(AppPreferences.getBearerAuthToken(), UserFavoritesRequestModel(arrayListOf(authorId), arrayListOf()))
            .enqueue(ResultCallback<ResponseBody>(application) { })
    }

    /**
     * Voting uses separate thumb-up and thumb-down endpoints. Their empty lambdas leave this view
     * model's state unchanged whatever the result.
     */
    fun voteActivity(activityId: Int) {
        ApiServiceFactory.createApiService(null)
            .thumbUpActivity(AppPreferences.getBearerAuthToken(), activityId)
            .enqueue(ResultCallback<SuccessVotedResponseModel>(application) { })
    }

    fun unvoteActivity(activityId: Int) {
        ApiServiceFactory.createApiService(null)
            .thumbDownActivity(AppPreferences.getBearerAuthToken(), activityId)
            .enqueue(ResultCallback<SuccessVotedResponseModel>(application) { })
    }
}
