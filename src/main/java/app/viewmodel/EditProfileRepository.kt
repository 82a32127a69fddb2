package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.CountryMainResponseModel

/** Results of EditProfileActivity's requests: the saved profile (success) and the country list. */
class EditProfileRepository(override val application: Application) : BaseViewModel(application) {
    val success = MutableLiveData<Boolean>()
    val countries = MutableLiveData<CountryMainResponseModel>()
    val countriesLoading: MutableLiveData<Boolean> get() = showProgressbar
}
