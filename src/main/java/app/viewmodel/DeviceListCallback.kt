/*
 * Handles the response to a device list request and writes the outcome into a
 * DeviceManagementState. It shares that state's deviceListLoading flag with DeleteDeviceCallback
 * and clears it on failure and on every response. A 200 publishes the body to deviceList, a 401
 * redirects to login, and other codes show the server's error message, or a generic title if the
 * body cannot be parsed.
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
import rs.laguna.edenbooks.model.network_models.DeviceListResponseModel
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class DeviceListCallback(private val repository: DeviceManagementState): Callback<DeviceListResponseModel> {

    override fun onFailure(call: Call<DeviceListResponseModel>, t: Throwable) {
        // A transport failure clears the flag silently and leaves deviceList at its last value.
        repository.deviceListLoading.value = false
    }

    override fun onResponse(call: Call<DeviceListResponseModel>, response: Response<DeviceListResponseModel>) {
        repository.deviceListLoading.value = false
        when (response.code()) {
            200 -> {
                // A 200 with an empty body still sets deviceList, to null.
                repository.deviceList.value = response.body()
            }
            401 -> {
                redirectToLogin(repository.application)
            }
            else -> {
                try {
                    val gson = Gson()
                    val type = object : TypeToken<ErrorResponseModel>() {}.type
                    // Both a missing error body (through !!) and malformed JSON end up in the
                    // catch below.
                    val errorResponse: ErrorResponseModel? =
                        gson.fromJson(response.errorBody()!!.string(), type)
                    Toast.makeText(
                        repository.application,
                        errorResponse?.message,
                        Toast.LENGTH_LONG
                    ).show()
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
