/*
 * Receives a list of books for a collection and publishes it through a CollectionBooksViewModel,
 * clearing its loading flag on every outcome. A 200 reply replaces the list, 401 redirects to
 * login, and other codes toast the server's error message; onFailure only clears the flag and
 * shows nothing.
 */
package app.viewmodel

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.util.AppContextHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.BooksByCollectionResponseModel
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class ForeignBooksCallback2(private val repository: CollectionBooksViewModel) : Callback<List<BooksByCollectionResponseModel>> {
    override fun onFailure(call: Call<List<BooksByCollectionResponseModel>>, t: Throwable) {
        repository.loading.value = false
    }

    override fun onResponse(call: Call<List<BooksByCollectionResponseModel>>, response: Response<List<BooksByCollectionResponseModel>>) {
        // Cleared before the status check so the spinner stops for 200, 401 and error replies
        // alike.
        repository.loading.value = false
        when (response.raw().code) {
            // booksByCollection is cast to MutableLiveData so this callback can write it; a 200
            // with no body sets the value to null.
            200 -> (repository.booksByCollection as MutableLiveData<List<BooksByCollectionResponseModel>>).value = response.body()
            401 -> app.util.redirectToLogin(repository.application)
            else -> {
                try {
                    val responseModelType = object : TypeToken<ErrorResponseModel>() {}.type
                    val errorModel = Gson().fromJson(response.errorBody()!!.string(), responseModelType) as ErrorResponseModel?
                    Toast.makeText(repository.application, errorModel?.message, Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
