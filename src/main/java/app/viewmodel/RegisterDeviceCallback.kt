/*
 * Handles the reply to a device registration made from the login flow and writes the outcome into
 * LoginActivityRepository. Both callbacks hide the progress bar first. A 200 stores the returned
 * device data in deviceRequestModel, and every other code toasts the server's error message or a
 * generic error title.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.DeviceDataResponseModel
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import app.viewmodel.LoginActivityRepository

class RegisterDeviceCallback(val repository: LoginActivityRepository) : Callback<DeviceDataResponseModel> {
    /**
     * A network failure only hides the progress bar, so no message is shown and deviceRequestModel
     * is unchanged.
     */
    override fun onFailure(call: Call<DeviceDataResponseModel>, t: Throwable) {
        repository.showProgressbar.value = false
    }

    override fun onResponse(call: Call<DeviceDataResponseModel>, response: Response<DeviceDataResponseModel>) {
        repository.showProgressbar.value = false
        // A 401 redirects to login and still goes on to the error handling below
        if (response.code() == 401) {
            val context = repository.application
            redirectToLogin(context)
        }
        when (response.code()) {
            in 200..200 -> {
                repository.deviceRequestModel.value = response.body()
            }

            else -> {
                val gson = Gson()
                val type = DeviceErrorTypeToken().type
                var errorResponse: ErrorResponseModel?
                try {
                    // A missing error body ends up in the catch below
                    errorResponse = gson.fromJson(response.errorBody()!!.string(), type)
                    Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    // This is also reached when the body isn't valid ErrorResponseModel JSON.
                    val errorTitle = AppContextHolder.context?.getString(R.string.common_alert_error_title)
                    Toast.makeText(repository.application, errorTitle, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

}
