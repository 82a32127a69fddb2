/*
 * Adds a nullable searchResults LiveData to BaseViewModel, so observers can receive null as well
 * as a search response.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.SearchResultMainResponseModel

class SearchViewModel(override val application: Application) : BaseViewModel(application) {
    val searchResults = MutableLiveData<SearchResultMainResponseModel?>()
}
