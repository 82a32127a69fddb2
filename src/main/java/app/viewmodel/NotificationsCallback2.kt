/*
 * Handles the notification-list reply for AllNotificationsRepository. It clears loading first,
 * then publishes the body on 200 or redirects to login on 401. Any other code toasts the server's
 * error message or a generic title.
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
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.NotificationMainResponseModel

class NotificationsCallback2(private val repository: AllNotificationsRepository) : Callback<NotificationMainResponseModel> {

    /**
     * A transport failure clears loading without showing any message.
     */
    override fun onFailure(call: Call<NotificationMainResponseModel>, t: Throwable) {
        repository.loading.value = false
    }

    override fun onResponse(
        call: Call<NotificationMainResponseModel>,
        response: Response<NotificationMainResponseModel>
    ) {
        // Cleared before the status check, so, unlike NotificationCallback, a 401 also leaves
        // loading false.
        repository.loading.value = false

        if (response.code() == 401) {
            redirectToLogin(repository.application)
            return
        }

        if (response.code() == 200) {
            // A 200 with no body publishes null.
            repository.notifications.value = response.body()
        } else {
            try {
                val listType = NotificationsErrorType().type
                // A 204 has a null errorBody, so the !! throws and the generic toast below is
                // shown.
                val errorResponse: ErrorResponseModel? = Gson().fromJson(response.errorBody()!!.string(), listType)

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
