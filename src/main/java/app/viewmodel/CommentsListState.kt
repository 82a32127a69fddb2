package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.CommentsResponseModel

/**
 * Holds the comments list and its loading state
 */
class CommentsListState(var application: Application) {

    /**
     * Filled by CommentsListCallback on 200 only; other codes leave it unchanged.
     */
    val commentsLiveData = MutableLiveData<CommentsResponseModel>()

    val loadingLiveData = MutableLiveData<Boolean>()
}
