/*
 * Loads blog pages into LiveData, either a list of pages or a single page by id. Each call first
 * checks connectivity. It then builds the request with createRequestWithFlag and the bearer token
 * from AppPreferences, and enqueues it with a callback.
 */
package app.viewmodel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.util.AppPreferences
import app.util.isNetworkAvailable
import app.util2.createRequestWithFlag
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.PageResponseModel
import rs.laguna.edenbooks.model.network_models.PagesResponseModel

class PageViewModel(val application: Application) {
    val loading = MutableLiveData<Boolean>()
    val page = MutableLiveData<PageResponseModel>()
    val pages = MutableLiveData<PagesResponseModel>()

    /** The blog pages, of one category when [categoryId] is given. */
    fun getPages(categoryId: Int?) {
        // With no network, a short toast is shown and no request is made, so loading is left
        // untouched and pages keeps its old value.
        if (!isNetworkAvailable(application)) {
            Toast.makeText(application, R.string.error_no_internet_connection, Toast.LENGTH_SHORT).show()
            return
        }
        createRequestWithFlag(true, loading)
            .getPages(AppPreferences.getBearerAuthToken(), categoryId)
            .enqueue(PagesCallback(this))
    }

    fun getPage(pageId: Int) {
        if (!isNetworkAvailable(application)) {
            Toast.makeText(application, R.string.error_no_internet_connection, Toast.LENGTH_SHORT).show()
            return
        }
        createRequestWithFlag(true, loading)
            .getPage(AppPreferences.getBearerAuthToken(), pageId)
            .enqueue(ResultCallback(application, loading) { page.value = it })
    }
}
