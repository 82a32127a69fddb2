/*
 * Loads trophies from a Retrofit response into TrophiesViewModel and clears loading first on both
 * paths. A transport failure toasts the connection-error string. A 200 or 201 publishes the body's
 * trophies list. Any other code, 401 included since no login redirect is made, has its error body
 * decoded as ErrorResponseModel and the message toasted, or the generic error title if decoding
 * throws.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import com.google.gson.Gson
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.GetTrophiesResponseModel

class TrophiesCallback (private val repository: TrophiesViewModel) : Callback<GetTrophiesResponseModel?> {
    override fun onFailure(call: Call<GetTrophiesResponseModel?>, t: Throwable) {
        repository.loading.value = false
        Toast.makeText(
            repository.application,
            AppContextHolder.context?.getString(R.string.connection_error),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onResponse(
        call: Call<GetTrophiesResponseModel?>,
        response: Response<GetTrophiesResponseModel?>
    ) {
        repository.loading.value = false
        when(response.code()) {
            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_CREATED -> {
                // The !! assumes a body on success. A null body throws a NullPointerException out
                // of onResponse, since this line is outside the try.
                repository.trophies.value = response.body()!!.trophies
            }
            else -> {
                try {
                    val gson = Gson()
                    val type = TrophiesErrorType().type
                    val errorResponse: ErrorResponseModel? = gson.fromJson(response.errorBody()!!.string(), type)
                    Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
