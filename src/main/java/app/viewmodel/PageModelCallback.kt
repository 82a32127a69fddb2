/*
 * Routes the Retrofit result of a page request into HomeViewModel and clears loading before
 * anything else. A network failure toasts the connection-error string. A 401 redirects to login
 * and returns. A 200, or a 201 with a non-null body, publishes the body to pages. Every other code
 * is parsed as ErrorResponseModel and its message shown, with the generic error-title toast if
 * parsing throws.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.PageResponseModel

class PageModelCallback (private val repository: HomeViewModel) : Callback<PageResponseModel?> {

    override fun onFailure(call: Call<PageResponseModel?>, t: Throwable) {
        repository.loading.value = false
        Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
    }

    override fun onResponse(
        call: Call<PageResponseModel?>,
        response: Response<PageResponseModel?>
    ) {
        repository.loading.value = false
        val code = response.code()
        when {
            code == HttpURLConnection.HTTP_UNAUTHORIZED -> {
                redirectToLogin(repository.application)
                return
            }
            // A 201 without a body is treated as an error response
            code == HttpURLConnection.HTTP_OK || (code == HttpURLConnection.HTTP_CREATED && response.body() != null) -> {
                // For a 201 the guard has already checked that body() is non-null. For a 200
                // nothing is checked, so a null body reaches !! and throws a NullPointerException
                // out of onResponse.
                repository.pages.value = response.body()!!
            }
            else -> {
                val gson = Gson()
                val type = PageModelErrorType().type
                // Only the parse and the toast sit inside the try. Creating Gson and the type
                // happens before it.
                try {
                    val errorResponse: ErrorResponseModel? = gson.fromJson(response.errorBody()!!.string(), type)
                    Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
                }
            }
        }

    }
}
