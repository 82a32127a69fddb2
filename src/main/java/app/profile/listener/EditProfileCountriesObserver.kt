/*
 * Fills the edit-profile country spinner once the country response arrives, and skips a null
 * response so the spinner is left as it was.
 */
package app.profile.listener

import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.CountryMainResponseModel
import rs.laguna.edenbooks.ui.view.profile.EditProfileActivity

class EditProfileCountriesObserver<T>(val activity: EditProfileActivity) : Observer<T> {
    override fun onChanged(t: T) {
        val data: CountryMainResponseModel? = t as CountryMainResponseModel?
        if (data != null) EditProfileActivity.initCountrySpinner(activity,data.countries)
    }
}
