/*
 * Sends like and unlike requests for an activity id, each authorized with the bearer token from
 * AppPreferences, and enqueues an ActivityVoteCallback bound to this view model with the vote
 * state that call represents: 1 for thumbUpActivity, 0 for thumbDownActivity.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.util.AppPreferences
import app.util2.createRequestWithFlag
import rs.laguna.edenbooks.model.network_models.ActivitiesResponseModel

class ActivitiesViewModel(application: Application) : BaseViewModel(application) {

    private val app = application

    val activities = MutableLiveData<ArrayList<ActivitiesResponseModel>>()

    /**
     * The vote state (1 liked, 0 not) of the row last voted on, once the server accepted it.
     */
    val voteLiveData = MutableLiveData<Int>()

    fun voteActivity(id: Int) {
        createRequestWithFlag(true, showProgressbar).thumbUpActivity(AppPreferences.getBearerAuthToken(), id)
            .enqueue(ActivityVoteCallback(this, 1))
    }

    fun unvoteActivity(id: Int) {
        createRequestWithFlag(true, showProgressbar).thumbDownActivity(AppPreferences.getBearerAuthToken(), id)
            .enqueue(ActivityVoteCallback(this, 0))
    }

    /**
     * Returns the Application given to the constructor, satisfying the base class property.
     */
    override val application: Application
        get() = app

}
