/*
 * Handles the reply to a single-notification request for AllNotificationsRepository. It publishes
 * the notification, then sends a mark-read request whose reply goes to AllNotificationsCallback.
 * The loading flag is cleared here on transport failure, when there is no network, and on non-200
 * replies. On the success path with network, it is left for the next callback. A 401 redirects to
 * login, and other failures toast the server's message or a generic title.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import app.util.redirectToLogin
import app.network.api.ApiServiceFactory
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.NotificationResponseModel
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

/**
 * Fetches one notification by id. On success it stores it, then marks it read; that result goes
 * to AllNotificationsCallback.
 */
class NotificationCallback(
    private val repository: AllNotificationsRepository,
    private val notificationId: Int
) : Callback<NotificationResponseModel> {

    /**
     * A transport failure only clears the loading flag; no message is shown.
     */
    override fun onFailure(call: Call<NotificationResponseModel>, t: Throwable) {
        repository.loading.value = false
    }

    override fun onResponse(
        call: Call<NotificationResponseModel>,
        response: Response<NotificationResponseModel>
    ) {
        // Returns before loading is cleared, so the flag keeps its value while the login redirect
        // happens.
        if (response.code() == 401) {
            redirectToLogin(repository.application)
            return
        }

        if (response.code() == 200) {

            // The notification is published before the mark-read call, so it stays visible even if
            // that call fails; a missing body publishes null.
            repository.notification.value = response.body()?.notification

            //if internet connection not available show toast

            if (NetworkUtils.isNetworkAvailable(repository.application)) {
                val service = ApiServiceFactory.createApiService(null)

                val call = service.markNotificationRead(
                    AppPreferences.getBearerAuthToken(),
                    notificationId
                )
                // Loading is not cleared on this path; clearing it depends on
                // AllNotificationsCallback, which receives the same repository.
                call.enqueue(AllNotificationsCallback(repository))
            } else {
                repository.loading.value = false
                Toast.makeText(
                    repository.application,
                    AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }

        } else {

            repository.loading.value = false

            try {
                val listType = NotificationErrorType().type
                // A 201 reply counts as success for Retrofit, so errorBody() is null and the !!
                // throws. That exception, or malformed JSON from Gson, falls to the generic toast
                // below.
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
