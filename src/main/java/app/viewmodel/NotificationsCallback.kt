/*
 * Feeds the notifications response into HomeViewModel: isLoading is reset on both failure and
 * response, a 401 sends the user to login, a 200 stores the body in notifications, and other codes
 * show a toast. On a network failure nothing else happens, so the user sees no error.
 */
package app.viewmodel

import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.NotificationMainResponseModel
import app.util.AppContextHolder
import app.util.redirectToLogin

class NotificationsCallback(private val viewModel: HomeViewModel) : Callback<NotificationMainResponseModel> {
    override fun onFailure(call: Call<NotificationMainResponseModel>, t: Throwable) {
        viewModel.isLoading.value = false
    }

    override fun onResponse(
        call: Call<NotificationMainResponseModel>,
        response: Response<NotificationMainResponseModel>
    ) {
        viewModel.isLoading.value = false
        val code = response.raw().code
        //Logged out
        if (code == 401) {
            redirectToLogin(viewModel.application)
        }else {
            // Success means exactly 200; a 201 or 204 is treated as an error, and since Retrofit
            // gives such responses no error body, the !! below throws into the generic toast.
            if (code == 200) {
                viewModel.notifications.value = response.body()
            } else {
                //Unsuccessful response
                val errType = object : TypeToken<ErrorResponseModel?>() {}.type
                try {
                    val errResponse: ErrorResponseModel? = Gson().fromJson<ErrorResponseModel>(
                        response.errorBody()!!.string(),
                        errType
                    )

                    // Gson can return null for an empty body, so the safe call passes a null
                    // message instead of throwing.
                    Toast.makeText(
                        viewModel.application,
                        errResponse?.message,
                        Toast.LENGTH_LONG
                    ).show()
                } catch (e: Exception) {
                    Toast.makeText(
                        viewModel.application,
                        AppContextHolder.context?.getString(R.string.common_alert_error_title),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
