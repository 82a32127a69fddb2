package app.util2

import androidx.lifecycle.MutableLiveData
import app.network.api.ApiService
import app.network.api.ApiServiceFactory

/**
 * Kotlin form of UiHelpers.createRequestWithFlag: shows the progress flag, then creates the service.
 */
fun createRequestWithFlag(value: Boolean, progress: MutableLiveData<Boolean>): ApiService {
    progress.value = value
    return ApiServiceFactory.createApiService(null)
}
