package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.HomeCollectionResponseModel
import rs.laguna.edenbooks.model.network_models.NotificationMainResponseModel
import rs.laguna.edenbooks.model.network_models.OrderMainResponseModel
import rs.laguna.edenbooks.model.network_models.PageResponseModel

class HomeViewModel(override val application: Application) : BaseViewModel(application) {
    /**
     * Each LiveData starts null and is filled on its own, so observers must not assume the others
     * have loaded.
     */
    val homeCollections = MutableLiveData<HomeCollectionResponseModel>()
    val pages = MutableLiveData<PageResponseModel>()
    val orders = MutableLiveData<OrderMainResponseModel>()
    val notifications = MutableLiveData<NotificationMainResponseModel>()

}
