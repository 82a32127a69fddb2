/*
 * Holds the country list response as observable state on top of the shared base view model.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.CountryMainResponseModel

class CountryViewModel(override val application: Application) : BaseViewModel(application) {
    var countries = MutableLiveData<CountryMainResponseModel>()
}
