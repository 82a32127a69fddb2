/*
 * Delivers search-and-filter results into SearchRepository. The progress flag is cleared first in
 * both callbacks. A 401 calls redirectToLogin, a 200 or 201 publishes the whole response body, and
 * other codes toast the message from the error body. A network failure shows a connection-error
 * toast and leaves searchResultFilter untouched.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.SearchResultFilterMainResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchBooksCallback(val repository: SearchRepository) : Callback<SearchResultFilterMainResponseModel> {
    override fun onFailure(call: Call<SearchResultFilterMainResponseModel>, t: Throwable) {
        repository.showProgressbar.value = false
        Toast.makeText(repository.application, AppContextHolder.context?.let { it.getString(R.string.connection_error) }, Toast.LENGTH_LONG).show()
    }

    override fun onResponse(call: Call<SearchResultFilterMainResponseModel>, response: Response<SearchResultFilterMainResponseModel>) {
        repository.showProgressbar.value = false
        // The 401 check comes first, so an unauthorized reply never reaches the results LiveData.
        if (response.code() == 401) {
            redirectToLogin(repository.application)
        } else if (response.code() == 200 || response.code() == 201) {
            repository.searchResultFilter.value = response.body()
        } else {
            try {
                val gson = Gson()
                val type = SearchBooksErrorType().getType()
                // A null error body or malformed JSON throws here, and the catch replaces it with
                // the generic error-title toast.
                val errorResponse = gson.fromJson<ErrorResponseModel>(response.errorBody()!!.string(), type)
                Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()

            } catch (e: Exception) {
                Toast.makeText(repository.application, AppContextHolder.context?.let { it.getString(R.string.common_alert_error_title) }, Toast.LENGTH_LONG).show()
            }
        }
    }
}
