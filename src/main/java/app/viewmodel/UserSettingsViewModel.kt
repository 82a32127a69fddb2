/*
 * A BaseViewModel holding two LiveData results for the settings screen: the user profile and the
 * currency response.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.CurrencyMainResponseModel
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel

class UserSettingsViewModel(override val application: Application) : BaseViewModel(application) {

    /**
     * Declared var and nullable, so it may hold null, and reassigning the object would leave
     * existing observers on the old instance.
     */
    var userProfileResult = MutableLiveData<UserProfileMainResponseModel?>()

    val currencyResult = MutableLiveData<CurrencyMainResponseModel>()
}
