/*
 * Fetches the Firebase Cloud Messaging registration token asynchronously and, once it arrives,
 * registers this device with the server using the stored bearer token. The caller supplies the
 * device id and name. The request is sent only if the token task succeeds, the token is non-null
 * and a network check passes. On a failed task or a null token it stops without telling the user;
 * with no network it shows a no-internet toast. RegisterDeviceCallback receives this repository,
 * which gives it access to the LiveData fields held here.
 */
package app.viewmodel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.isNetworkAvailable
import app.util2.createRequestWithFlag
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.DeviceDataResponseModel
import rs.laguna.edenbooks.model.network_models.DeviceModel
import rs.laguna.edenbooks.model.network_models.LoginResponseModel

class LoginActivityRepository(val application: Application) {

    val loginResponse = MutableLiveData<LoginResponseModel>()
    val deviceRequestModel = MutableLiveData<DeviceDataResponseModel>()

    val showProgressbar = MutableLiveData<Boolean>()
    /**
     * Returns at once; the token lookup and the registration request both happen later, inside the
     * completion listener, so callers cannot assume the device is registered when this returns.
     */
    fun getFirebasePushToken(deviceId: String, deviceName: String) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    println("Fetching FCM registration token failed")
                    return@OnCompleteListener
                }
                // Get new FCM registration token
                val token = task.result
                println("FCM registration token : <redacted>")
                token?.let {
                    if (!isNetworkAvailable(application)) {
                        Toast.makeText(application, AppContextHolder.context?.getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show()
                    } else {
                        createRequestWithFlag(true, showProgressbar)
                                .registerDevice(AppPreferences.getBearerAuthToken(), DeviceModel(deviceName, token, deviceId, 1))
                                .enqueue(RegisterDeviceCallback(this))
                    }
                }
            }
        )
    
    }

}
