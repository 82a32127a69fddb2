/*
 * Exposes five MutableLiveData values for search: author results, filtered results, the current
 * order, an author-follow flag and a loading flag. Each starts with no value, so observers receive
 * nothing until outside code posts one.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.OrderMainResponseModel
import rs.laguna.edenbooks.model.network_models.SearchAuthorsResponseModel
import rs.laguna.edenbooks.model.network_models.SearchResultFilterMainResponseModel

/**
 * Holds LiveData state only; the callbacks fill it.
 */
class SearchRepository(val application: Application) {

    val searchAuthors = MutableLiveData<SearchAuthorsResponseModel>()
    val searchResultFilter = MutableLiveData<SearchResultFilterMainResponseModel>()
    val showProgressbar = MutableLiveData<Boolean>()

    val orderMain = MutableLiveData<OrderMainResponseModel>()
    val authorFollowed = MutableLiveData<Boolean>()

}
