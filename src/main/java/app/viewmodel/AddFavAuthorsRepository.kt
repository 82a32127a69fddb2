/*
 * Holds the LiveData shared between a caller and AddFavAuthorsCallback. The callback writes
 * loading and success, and never writes authors.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.AuthorResponseModel

class AddFavAuthorsRepository (val application: Application) {
    val authors = MutableLiveData<ArrayList<AuthorResponseModel>>()
    val loading = MutableLiveData<Boolean>()
    val success = MutableLiveData<Boolean>()
}
