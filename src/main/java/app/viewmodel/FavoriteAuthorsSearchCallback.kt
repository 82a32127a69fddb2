/*
 * Receives the author search response and publishes it into AuthorSearchState, whose LiveData the
 * UI observes. Every outcome first sets loadingState false. A 401 redirects to login, and a 200 or
 * 201 replaces the authors list with the body's authors. Any other status shows the parsed
 * ErrorResponseModel message, falling back to a generic error toast when parsing fails.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.SearchAuthorsResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FavoriteAuthorsSearchCallback(private val authorSearchState: AuthorSearchState) : Callback<SearchAuthorsResponseModel> {
    /**
     * Network or conversion failures leave authors unchanged and show a connection error toast.
     */
    override fun onFailure(call: Call<SearchAuthorsResponseModel>, t: Throwable) {
        authorSearchState.loadingState.value = false
        Toast.makeText(authorSearchState.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
    }

    override fun onResponse(call: Call<SearchAuthorsResponseModel>, response: Response<SearchAuthorsResponseModel>) {
        authorSearchState.loadingState.value = false
        if (response.code() == 401) {
            redirectToLogin(authorSearchState.application)
        } else if (response.code() == 200 || response.code() == 201) {
            // The body is assumed present on success; a null body throws here, since this branch
            // has no try.
            val responseBody = response.body()!!
            authorSearchState.authors.value = responseBody.authors
        } else {
            try {
                val gson = Gson()
                val type = FavoriteAuthorsErrorType().type
                val errorResponse: ErrorResponseModel? = gson.fromJson(response.errorBody()!!.string(), type)
                Toast.makeText(authorSearchState.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Toast.makeText(authorSearchState.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
        }
    }
}
