/*
 * Holds observable state for SMS code verification: the parsed server response and a separate
 * success flag, both unset until assigned.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.VerifySmsCodeResponse

class VerifySmsCodeViewModel(override val application: Application) : BaseViewModel(application) {

    val verifySmsResponse = MutableLiveData<VerifySmsCodeResponse>()


    val success = MutableLiveData<Boolean>()
}
