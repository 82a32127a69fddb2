/*
 * Sends thumb-up and thumb-down votes on a review with the bearer token. Each vote has its own
 * callback, and both work over one LoadingViewModel. The two exposed fields are that model's
 * loading and saved flags, read-only here.
 */
package rs.laguna.edenbooks.viewmodel.cart

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.util.AppPreferences
import app.util.isNetworkAvailable
import app.util2.createRequestWithFlag
import app.viewmodel.CommentVoteDownCallback
import app.viewmodel.CommentVoteUpCallback
import app.viewmodel.LoadingViewModel
import rs.laguna.edenbooks.R

/**
 * Votes on a review: an up-vote reports through voteLiveData, a down-vote through commentsLiveData.
 */
class CommentVoteViewmodel(application: Application) : AndroidViewModel(application) {

    private val repository = LoadingViewModel(application)

    val voteLiveData: LiveData<Boolean> = repository.loading
    val commentsLiveData: LiveData<Boolean> = repository.saved

    fun voteUp(reviewId: Int) {
        // Runs before any request. Offline, a short toast shows and nothing is sent.
        if (!isNetworkAvailable(getApplication())) {
            Toast.makeText(getApplication(), R.string.error_no_internet_connection, Toast.LENGTH_SHORT).show()
            return
        }
        // Passes false as the first argument, unlike the screens that pass true, with loading, the
        // object behind voteLiveData.
        createRequestWithFlag(false, repository.loading)
            .thumbUpReview(AppPreferences.getBearerAuthToken(), reviewId)
            .enqueue(CommentVoteUpCallback(repository))
    }

    fun voteDown(reviewId: Int) {
        if (!isNetworkAvailable(getApplication())) {
            Toast.makeText(getApplication(), R.string.error_no_internet_connection, Toast.LENGTH_SHORT).show()
            return
        }
        // Here the flag is saved, the object behind commentsLiveData.
        createRequestWithFlag(false, repository.saved)
            .thumbDownReview(AppPreferences.getBearerAuthToken(), reviewId)
            .enqueue(CommentVoteDownCallback(repository))
    }
}
