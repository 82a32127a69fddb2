package app.util2

import androidx.lifecycle.MutableLiveData
import app.network.api.ApiService

/**
 * Kotlin form of UiHelpers.createRequestWithFlag: shows the progress flag, then creates the service.
 */
fun createRequestWithFlag(value: Boolean, progress: MutableLiveData<Boolean>): ApiService {
    return UiHelpers.createRequestWithFlag(value, progress)
}
