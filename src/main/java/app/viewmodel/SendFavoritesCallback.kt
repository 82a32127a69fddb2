/*
 * Handles the reply to the send-favorites call made for AddFavGenresActivityRepository. Every path
 * clears showProgressbar. A 200 or 201 sets success to true, a 401 goes to redirectToLogin, and
 * any other code shows the server's error message in a toast. success is only ever set to true
 * here, so a failure shows up only as a toast.
 */
package app.viewmodel

import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import app.util.AppContextHolder
import app.util.redirectToLogin

class SendFavoritesCallback(private val repository: AddFavGenresActivityRepository) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        repository.showProgressbar.value = false
        Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        repository.showProgressbar.value = false

        val status = response.raw().code
        // This check comes before the success test, so a 401 triggers the redirect and not the
        // error toast.
        if (status == 401){
            redirectToLogin(repository.application)
            return
        }
        if (status == 200 || status == 201){
            repository.success.value = true
        }
        else{
            var gson = Gson()
            var errorType = object : TypeToken<ErrorResponseModel>() {}.type
            var errorResponse: ErrorResponseModel?
            try {
                // A null error body is thrown as a NullPointerException so that it reaches the
                // catch. The catch shows the generic error title, just as it does for JSON that
                // does not parse.
                errorResponse = gson.fromJson(response.errorBody()?.string() ?: throw NullPointerException(), errorType)
                Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            }catch (e: Exception) {
                Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
        }
    }
}
