/*
 * Handles the response to an author search and writes the outcome into a SearchRepository. Its
 * showProgressbar flag is cleared on failure and on every response. A 200 or 201 publishes the
 * body to searchAuthors, and a 401 redirects to login. Other codes show the server's error
 * message, or a generic title when the error body is missing or unparsable. A transport failure
 * shows a connection error toast.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.SearchAuthorsResponseModel

class SearchAuthorsCallback2(private val repository: SearchRepository): Callback<SearchAuthorsResponseModel> {

    override fun onFailure(call: Call<SearchAuthorsResponseModel>, t: Throwable) {
        // On failure searchAuthors is left unchanged, so earlier results stay visible.
        repository.showProgressbar.value = false
        Toast.makeText(
            repository.application,
            AppContextHolder.context?.getString(R.string.connection_error),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onResponse(call: Call<SearchAuthorsResponseModel>, response: Response<SearchAuthorsResponseModel>) {
        repository.showProgressbar.value = false
        when (response.code()) {
            200, 201 -> {
                // An empty successful body sets searchAuthors to null.
                repository.searchAuthors.value = response.body()
            }
            401 -> {
                // A 401 shows no toast and leaves searchAuthors as it was.
                redirectToLogin(repository.application)
            }
            else -> {
                try {
                    val gson = Gson()
                    val type = object : TypeToken<ErrorResponseModel>() {}.type
                    val errorResponse: ErrorResponseModel? =
                        gson.fromJson(response.errorBody()!!.string(), type)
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
