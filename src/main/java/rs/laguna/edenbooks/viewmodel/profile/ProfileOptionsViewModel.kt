/*
 * Wraps a UserSettingsViewModel built from the application and republishes its currencyResult as
 * currencyResponse; both are @JvmField so Java screens read them as plain fields.
 */
package rs.laguna.edenbooks.viewmodel.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.viewmodel.UserSettingsViewModel
import rs.laguna.edenbooks.model.network_models.CurrencyMainResponseModel

/**
 * View model of ProfileOptionsActivity; its state lives in UserSettingsViewModel.
 */
class ProfileOptionsViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = UserSettingsViewModel(application)

    @JvmField
    val currencyResponse: MutableLiveData<CurrencyMainResponseModel> = repository.currencyResult
}
