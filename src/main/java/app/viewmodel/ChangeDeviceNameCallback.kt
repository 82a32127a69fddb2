/*
 * Handles the rename-device response for device management. Success publishes the body in
 * changeNameResult, and a 401 redirects to login. Other codes toast the server message or, if
 * parsing fails, a generic title. The deviceListLoading flag is cleared first on every path,
 * including a transport failure.
 */
package app.viewmodel

import android.widget.Toast
import app.util.redirectToLogin
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ChangeDeviceNameResponseModel
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class ChangeDeviceNameCallback(private val repository: DeviceManagementState) :
    Callback<ChangeDeviceNameResponseModel> {
    override fun onResponse(
        call: Call<ChangeDeviceNameResponseModel>,
        response: Response<ChangeDeviceNameResponseModel>
    ) {
        repository.deviceListLoading.value = false
        val statusCode = response.raw().code
        // Unlike the other callbacks here, only 200 counts as success, so a 201 falls into the
        // error branch after this 401 check.
        if (statusCode == 401) {
            //redirect to login
            redirectToLogin(repository.application)
        } else if (statusCode != 200) {
            // error
            try {
                val g = Gson()
                val errorType = ChangeDeviceNameErrorType().type
                val er =
                    g.fromJson<ErrorResponseModel>(response.errorBody()!!.string(), errorType)

                Toast.makeText(
                    repository.application, er?.message,
                    Toast.LENGTH_LONG
                ).show()
            } catch (e: Exception) {
                Toast.makeText(
                    repository.application,
                    app.util.AppContextHolder.context?.getString(R.string.common_alert_error_title),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            // success
           repository.changeNameResult.value = response.body()
        }
    }

    override fun onFailure(call: Call<ChangeDeviceNameResponseModel>, t: Throwable) {
        // A transport failure only clears the loading flag. No toast is shown and changeNameResult
        // is not set, so its observers get nothing.
        repository.deviceListLoading.value = false

    }
}
