/*
 * Holds the observable loading flag and author list that an author search fills in for the UI.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.AuthorResponseModel

class AuthorSearchState(val application: Application) {
    val loadingState = MutableLiveData<Boolean>()
    val authors = MutableLiveData<ArrayList<AuthorResponseModel>>()
}
