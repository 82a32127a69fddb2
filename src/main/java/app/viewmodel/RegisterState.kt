/*
 * Holds the Application and the registration response and loading LiveData that RegisterCallback
 * updates.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.RegisterResponseModel

class RegisterState(val application: Application)  {
    val registerResponse = MutableLiveData<RegisterResponseModel>()
    val loading = MutableLiveData<Boolean>()
}
