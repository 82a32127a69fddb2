package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import okhttp3.ResponseBody
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import java.lang.reflect.Type

/**
 * Handles a call typed as a raw ResponseBody; the body of a successful response is never read.
 */
class AllNotificationsCallback(private val repository: AllNotificationsRepository) :
    retrofit2.Callback<ResponseBody> {
    override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
        repository.loading.value = false
    }

    override fun onResponse(
        call: retrofit2.Call<ResponseBody>,
        response: retrofit2.Response<ResponseBody>
    ) {
        repository.loading.value = false
        //TODO Add checks for other statuses if needed
        if (response.code() == 401){
            redirectToLogin(repository.application)
            return
        }
        val statusCode = response.code()
        if (statusCode == 200) {

            // Success publishes nothing; only the loading flag is cleared at the top.
            return
        } else {
            repository.loading.value = false
            try {
                val gson = Gson()
                val type: Type = AllNotificationsErrorType().type
                // If the error body is null, !! throws and the catch shows the generic error title
                // instead.
                val errorResponse =
                    gson.fromJson<ErrorResponseModel?>(response.errorBody()!!.string(), type)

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
