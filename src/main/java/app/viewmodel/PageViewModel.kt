package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.PageResponseModel
import rs.laguna.edenbooks.model.network_models.PagesResponseModel

/**
 * A plain class, not an androidx ViewModel. Its holder decides how long it lives.
 */
class PageViewModel(val application: Application) {
    val loading = MutableLiveData<Boolean>()
    val page = MutableLiveData<PageResponseModel>()
    val pages = MutableLiveData<PagesResponseModel>()
}
