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
        repository.loading.b(false)
    }

    override fun onResponse(
        call: retrofit2.Call<ResponseBody>,
        response: retrofit2.Response<ResponseBody>
    ) {
        repository.loading.b(false)
        //TODO Add checks for other statuses if needed
        if (response.a.m == 401){
            redirectToLogin(repository.application)
            return
        }
        val statusCode = response.a.m
        if (statusCode == 200) {

            // Success publishes nothing; only the loading.b(false) call at the top happens.
            return
        } else {
            repository.loading.b(false)
            try {
                val gson = Gson()
                val type: Type = AllNotificationsErrorType().b
                // If response.c is null, !! throws and the catch shows the generic error title
                // instead.
                val errorResponse =
                    gson.a(response.c!!.a(), type) as ErrorResponseModel?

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
