/*
 * Handles the reply to saving one notification setting, identified by the settingId and settingKey
 * it was built with. On success it only clears the loading flag. On a non-2xx reply or a transport
 * failure it also writes that id and key into notificationId and notificationKey, so observers
 * learn which setting did not save. In those cases it also shows a long toast.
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

class SaveNotificationSettingCallback(
    private val viewModel: NotificationSettingsViewModel,
    private val settingId: String,
    private val settingKey: String
) : Callback<NotificationSettingsModel> {

    override fun onResponse(call: Call<NotificationSettingsModel>, response: Response<NotificationSettingsModel>) {
        viewModel.loading.value = false
        if (response.code() == 401) {
            redirectToLogin(viewModel.application)
            return
        }
        // Any 2xx counts as saved; a 401 was handled above and never reaches here.
        if (!response.isSuccessful) {
            // notificationId is set before notificationKey, so an observer of the key already
            // finds the matching id.
            viewModel.notificationId.value = settingId
            viewModel.notificationKey.value = settingKey
            try {
                val errorConverter: Gson = Gson()
                val type = object : TypeToken<ErrorResponseModel>() {}.type
                val errorResponse: ErrorResponseModel? = errorConverter.fromJson(response.errorBody()!!.string(), type)
                Toast.makeText(viewModel.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Toast.makeText(
                    viewModel.application,
                    AppContextHolder.context?.getString(R.string.common_alert_error_title),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onFailure(call: Call<NotificationSettingsModel>, t: Throwable) {
        viewModel.loading.value = false
        Toast.makeText(
            viewModel.application,
            AppContextHolder.context?.getString(R.string.connection_error),
            Toast.LENGTH_LONG
        ).show()
        // Here the toast is shown before the id and key are posted, the reverse of the order in
        // the response path.
        viewModel.notificationId.value = settingId
        viewModel.notificationKey.value = settingKey
    }
}
