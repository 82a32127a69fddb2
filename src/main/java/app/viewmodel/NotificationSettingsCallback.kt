/*
 * Loads the user's notification settings into a NotificationSettingsViewModel. Success, 401 and
 * error replies each clear loading before branching; onFailure clears it too and toasts a
 * connection error string.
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
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.NotificationSettingsModel

class NotificationSettingsCallback(private val repository: NotificationSettingsViewModel) : Callback<List<NotificationSettingsModel>> {

    override fun onResponse(call: Call<List<NotificationSettingsModel>>, response: Response<List<NotificationSettingsModel>>) {
        repository.loading.value = false
        val raw = response.body()
        // 401 is tested first, so an unauthorised reply never reaches the success or error
        // branches.
        if (response.code() == 401) {
            redirectToLogin(repository.application)
        } else if(response.isSuccessful && raw != null && raw.all { apiModel -> apiModel.validateResponse() }){
            repository.notificationSettings.value = raw
        } else {
            try {
                val responseModelType = object : TypeToken<ErrorResponseModel>() {}.type
                val errorModel = Gson().fromJson(
                    response.errorBody()!!.string(),
                    responseModelType
                ) as ErrorResponseModel?
                Toast.makeText(repository.application, errorModel?.message, Toast.LENGTH_LONG)
                    .show()
            } catch (e: Exception) {
                Toast.makeText(
                    repository.application,
                    AppContextHolder.context
                        ?.getString(R.string.common_alert_error_title),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onFailure(call: Call<List<NotificationSettingsModel>>, t: Throwable) {
        repository.loading.value = false
        Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
    }
}
