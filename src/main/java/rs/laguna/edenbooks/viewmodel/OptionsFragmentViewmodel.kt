package rs.laguna.edenbooks.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.viewmodel.OptionsFragmentRepository
import rs.laguna.edenbooks.model.network_models.CurrencyMainResponseModel

/**
 * View model of OptionsFragment; the currency state lives in OptionsFragmentRepository.
 */
class OptionsFragmentViewmodel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = OptionsFragmentRepository(application)

    @JvmField
    val currencyResponse: MutableLiveData<CurrencyMainResponseModel> = repository.currencyResult
    val currencyResult: MutableLiveData<CurrencyMainResponseModel> = repository.currencyResult

    /** Set once the user confirmed the logout. */
    val logoutResult = MutableLiveData<Boolean>()
}
