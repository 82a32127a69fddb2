/*
 * Handles the result of a Retrofit call whose body is read raw, and reports progress and outcome
 * through the shared AddFavAuthorsRepository. Both callbacks first set loading to false, so
 * anything bound to it stops on every outcome. A transport failure shows the connection-error
 * toast. A 401 hands off to redirectToLogin, a 200 or 201 sets success to true, and any other code
 * has its error body decoded by Gson into ErrorResponseModel, using AddFavAuthorsErrorType, and
 * its message toasted.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import java.net.HttpURLConnection
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class AddFavAuthorsCallback (private val repository: AddFavAuthorsRepository) :
    Callback<ResponseBody?> {

    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        repository.loading.value = false
        Toast.makeText(
            repository.application,
            AppContextHolder.context?.getString(R.string.connection_error),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onResponse(
        call: Call<ResponseBody?>,
        response: Response<ResponseBody?>
    ) {

        repository.loading.value = false

        when (response.code()) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> redirectToLogin(repository.application)

            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_CREATED -> {
                repository.success.value = true
            }

            else -> {
                // Any exception inside this block falls to the generic error-title toast. That
                // covers the !! on a null error body, an I/O error from string() and JSON that
                // Gson cannot parse.
                try {
                    val gson = Gson()
                    val type = AddFavAuthorsErrorType().type
                    val errorResponse: ErrorResponseModel? = gson.fromJson(
                        response.errorBody()!!.string(),
                        type
                    )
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

}
