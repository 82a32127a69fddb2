/*
 * Handles a raw ResponseBody reply for any BaseViewModel, using it only for loading state and
 * error feedback. Loading is cleared on every reply and failure. A 401 redirects to login, and 200
 * and 201 do nothing further. Other codes toast the parsed server message or a generic title.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

/**
 * The parameter is named repository but accepts any BaseViewModel, so subclasses share this
 * callback.
 */
class ProfileStatusMsgCallback(private val repository: BaseViewModel): Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        repository.loading.value = false
        Toast.makeText(
            repository.application,
            AppContextHolder.context?.getString(R.string.connection_error),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        repository.loading.value = false

        if (response.code() == 401) {
            redirectToLogin(repository.application)
            return
        }

        // A 200 or 201 body is neither read nor stored; only the loading change above is visible.
        if (response.code() == 200 || response.code() == 201) {

        } else {
            try {
                val listType = ProfileStatusErrorType().type
                // A 204 reaches here with a null errorBody, so the !! throws and the generic toast
                // is shown.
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
