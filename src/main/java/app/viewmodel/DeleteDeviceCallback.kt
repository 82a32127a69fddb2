/*
 * Handles the result of a device deletion request by writing into a shared DeviceManagementState.
 * Each outcome first clears that state's deviceListLoading flag. A 200 publishes the body to
 * deleteResult, a 401 sends the user to login, and any other code shows a toast with the server's
 * error message. If the error body cannot be read or parsed, a generic error title is shown
 * instead.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.DeleteDeviceResponseModel
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class DeleteDeviceCallback(private val repository: DeviceManagementState): Callback<DeleteDeviceResponseModel> {

    override fun onFailure(call: Call<DeleteDeviceResponseModel>, t: Throwable) {
        // A network failure only clears the loading flag: no toast is shown and deleteResult keeps
        // its previous value.
        repository.deviceListLoading.value = false
    }

    override fun onResponse(call: Call<DeleteDeviceResponseModel>, response: Response<DeleteDeviceResponseModel>) {
        repository.deviceListLoading.value = false
        when (response.code()) {
            200 -> {
                // Only 200 counts as success here, so a 201 or 204 falls through to the error
                // branch.
                repository.deleteResult.value = response.body()
            }
            401 -> {
                redirectToLogin(repository.application)
            }
            else -> {
                try {
                    val gson = Gson()
                    val type = object : TypeToken<ErrorResponseModel>(){}.type
                    // If errorBody() is null, the !! throws; that exception, like a Gson parse
                    // error, is caught below and produces the generic toast.
                    val errorResponse: ErrorResponseModel? = gson.fromJson(response.errorBody()!!.string(), type)
                    Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    Toast.makeText(
                        repository.application,
                        AppContextHolder.context?.getString(R.string.common_alert_error_title),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
