package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.OrderMainResponseModel
import rs.laguna.edenbooks.model.network_models.SearchAuthorsResponseModel
import rs.laguna.edenbooks.model.network_models.SearchResultFilterMainResponseModel

/**
 * Holds LiveData state only. Nothing in this class issues requests or fills these values.
 */
class SearchRepository(val application: Application) {

    val searchAuthors = MutableLiveData<SearchAuthorsResponseModel>()
    val searchResultFilter = MutableLiveData<SearchResultFilterMainResponseModel>()
    val showProgressbar = MutableLiveData<Boolean>()

    val orderMain = MutableLiveData<OrderMainResponseModel>()

}
