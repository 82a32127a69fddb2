/*
 * Exposes the edit-profile repository and its loading, success and countries streams read-only,
 * and starts the countries request. EditProfileCountriesCallback hands the answer back to the same
 * repository, so getCountriesList only has to raise the loading flag and enqueue the call.
 */
package rs.laguna.edenbooks.viewmodel.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.network.api.ApiServiceFactory
import app.util.AppPreferences
import app.viewmodel.EditProfileCountriesCallback
import app.viewmodel.EditProfileRepository
import rs.laguna.edenbooks.model.network_models.CountryMainResponseModel

/** State of EditProfileActivity over its repository. */
class EditProfileActivityViewmodel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = EditProfileRepository(application)
    val updateProfileResponse: LiveData<Boolean> = repository.success
    val loading: LiveData<Boolean> = repository.loading
    val countriesLiveData: LiveData<CountryMainResponseModel> = repository.countries

    /**
     * Raises loading before enqueueing so the flag is already set when any answer arrives; writing
     * through value must happen on the main thread.
     */
    fun getCountriesList() {
        repository.loading.value = true
        ApiServiceFactory.createApiService(null)
            .getCountries(AppPreferences.getBearerAuthToken())
            .enqueue(EditProfileCountriesCallback(repository))
    }
}
