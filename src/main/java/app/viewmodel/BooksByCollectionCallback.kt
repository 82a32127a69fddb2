/*
 * Handles the Retrofit result for books by collection and writes it into
 * BooksByCollectionViewModel. Loading is cleared first on both paths, and a transport failure does
 * nothing beyond that, with no toast. A 401 calls redirectToLogin and a 200 publishes the body to
 * bookCollections. Any other code, 201 included, has its error body decoded as ErrorResponseModel
 * and the message toasted.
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
import rs.laguna.edenbooks.model.network_models.BooksByCollectionMainResponseModel
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class BooksByCollectionCallback (private val repository: BooksByCollectionViewModel) : Callback<BooksByCollectionMainResponseModel?> {
    override fun onFailure(call: Call<BooksByCollectionMainResponseModel?>, t: Throwable) {
        repository.loading.value = false
    }

    override fun onResponse(
        call: Call<BooksByCollectionMainResponseModel?>,
        response: Response<BooksByCollectionMainResponseModel?>
    ) {
        repository.loading.value = false
        when(response.code()) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                redirectToLogin(repository.application)
            }
            HttpURLConnection.HTTP_OK -> {
                // The response body type is nullable, so bookCollections can receive null from
                // this assignment.
                repository.bookCollections.value = response.body()
            }
            else -> {
                // A null error body trips the !!. Like malformed JSON, it ends in the generic
                // error-title toast.
                try {
                    val gson = Gson()
                    val type = BooksByCollectionErrorType().type
                    val errorResponse: ErrorResponseModel? = gson.fromJson(response.errorBody()!!.string(), type)
                    Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
