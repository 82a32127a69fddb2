package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.SearchResultMainResponseModel

class SearchViewModel(@JvmField val application: Application) : BaseViewModel(application) {
    /**
     * Returns the constructor's application field directly.
     */
    override fun getApplication() = application
    val searchResults = MutableLiveData<SearchResultMainResponseModel?>()
    val loading = MutableLiveData<Boolean>()
}
