/*
 * Applies the response of a search request to a SearchViewModel, and isLoading is cleared first on
 * every path. A 200 publishes the body as searchResults, and a 401 redirects to login. Other codes
 * show the server's error message, falling back to a generic error title if the error body is
 * missing or is not valid JSON.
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
import rs.laguna.edenbooks.model.network_models.SearchResultMainResponseModel

class SearchResultCallback(private val owner: SearchViewModel) :
    Callback<SearchResultMainResponseModel> {
    override fun onResponse(
        call: Call<SearchResultMainResponseModel>,
        response: Response<SearchResultMainResponseModel>
    ) {
        owner.isLoading.value = false

        when(response.code()){
            // Only 200 is treated as success, so a 201 goes to the error branch.
            HttpURLConnection.HTTP_OK -> {
                owner.searchResults.value = response.body()
            }

            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                redirectToLogin(owner.application)
            }

            else -> {
                // Show the server's error message; fall back to a generic error if the body can't be read
                try {
                    val gson = Gson()
                    val type = SearchResultErrorType().type

                    val result: ErrorResponseModel? =
                        gson.fromJson(response.errorBody()!!.charStream(), type)
                    Toast.makeText(owner.application, result?.message, Toast.LENGTH_LONG)
                        .show()
                } catch (exception: Exception) {
                    Toast.makeText(
                        owner.application,
                        AppContextHolder.context?.getString(R.string.common_alert_error_title),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * On a network failure only the loading flag is reset. searchResults keeps its previous value,
     * and no message is shown.
     */
    override fun onFailure(call: Call<SearchResultMainResponseModel>, t: Throwable) {
        owner.isLoading.value = false
    }
}
