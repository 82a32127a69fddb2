/*
 * A BaseViewModel holding the latest currency response as LiveData; SetCurrencyCallback2 writes
 * its showProgressbar and uses its application.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.CurrencyMainResponseModel

class OptionsFragmentRepository(override val application: Application) : BaseViewModel(application) {


    val currencyResult = MutableLiveData<CurrencyMainResponseModel>()
}
