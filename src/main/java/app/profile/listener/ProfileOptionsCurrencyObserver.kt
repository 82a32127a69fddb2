/*
 * Passes the currency list from the observed response to the options screen's static currency
 * setup, with its flag set to true.
 */
package app.profile.listener

import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.CurrencyMainResponseModel
import rs.laguna.edenbooks.ui.view.profile.ProfileOptionsActivity

class ProfileOptionsCurrencyObserver<T>(val activity: ProfileOptionsActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // The target type is non-null, so a null or differently typed value makes this cast throw.
        val data: CurrencyMainResponseModel = t as CurrencyMainResponseModel
        ProfileOptionsActivity.setCurrenciesInfoOf(activity,data.currencies,true)
    }
}
