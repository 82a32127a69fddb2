/*
 * Delivers the chat list fetched for the notifications screen into NotificationActivityRepository.
 * After the loading flag is cleared, a 401 redirects to login. A 200 writes the body into
 * chatsLiveData, which is cast to MutableLiveData so it can be written. Other statuses toast the
 * server message or a generic error.
 */
package app.viewmodel

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ChatsResponseModel
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationChatsCallback(val notificationRepository: NotificationActivityRepository) : Callback<@JvmSuppressWildcards List<ChatsResponseModel>> {
    override fun onResponse(
        call: Call<List<ChatsResponseModel>>,
        response: Response<List<ChatsResponseModel>>
    ) {
        notificationRepository.loadingLiveData.value = false
        if (response.code() == 401) {
            redirectToLogin(notificationRepository.application)
        } else if (response.code() == 200) {
            (notificationRepository.chatsLiveData as MutableLiveData<List<ChatsResponseModel>>).value = response.body()
        } else {
            try {
                val gson = Gson()
                val type = NotificationChatsErrorType().type
                val errorResponse: ErrorResponseModel? = gson.fromJson(response.errorBody()!!.string(), type)
                Toast.makeText(notificationRepository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Toast.makeText(notificationRepository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * On transport failure only the loading flag is cleared; chatsLiveData keeps its old value.
     */
    override fun onFailure(call: Call<List<ChatsResponseModel>>, t: Throwable) {
        notificationRepository.loadingLiveData.value = false
    }

}
