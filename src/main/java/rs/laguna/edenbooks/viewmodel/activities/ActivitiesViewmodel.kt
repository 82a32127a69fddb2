/*
 * Republishes the activity feed's repository results as read-only LiveData: the feed list, the
 * progress flag and the vote result. These are the repository's own objects, so anything written
 * there reaches observers of these fields.
 */
package rs.laguna.edenbooks.viewmodel.activities

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.viewmodel.ActivitiesViewModel
import rs.laguna.edenbooks.model.network_models.ActivitiesResponseModel

/**
 * The friends' activity feed screen. The requests and their results live in repository.
 */
class ActivitiesViewmodel(application: Application) : AndroidViewModel(application) {

    /**
     * Public, so callers can send requests through it.
     */
    val repository = ActivitiesViewModel(application)

    val activitiesLiveData: LiveData<ArrayList<ActivitiesResponseModel>> = repository.activities
    val progressLiveData: LiveData<Boolean> = repository.showProgressbar
    val voteLiveData: LiveData<Int> = repository.voteLiveData
}
