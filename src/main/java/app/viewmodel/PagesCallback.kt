/*
 * Delivers a page response to a PageViewModel: both 200 and 201 publish the body to pages, 401
 * redirects to login, and other codes toast the message parsed from the error body. loading is
 * cleared first on every reply and on failure, where a connection-error string is toasted.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.PagesResponseModel

class PagesCallback(private val repository: PageViewModel) : Callback<PagesResponseModel> {


    override fun onFailure(call: Call<PagesResponseModel>, t: Throwable) {
        repository.loading.value = false
        Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
    }

    override fun onResponse(call: Call<PagesResponseModel>, response: Response<PagesResponseModel>) {
        repository.loading.value = false
        when (response.code()) {
            // body() may be null even on 200 or 201, and that null is then published to observers.
            200, 201 -> repository.pages.value = response.body()
            401 -> app.util.redirectToLogin(repository.application)
            else -> {
                // Catch the error message from the return payload
                val gson = Gson()
                val type = object : TypeToken<ErrorResponseModel>() {

                }.type
                // A null error body or JSON that is not an ErrorResponseModel throws here and
                // falls to the generic title toast.
                try {
                    val errorModel = gson.fromJson(response.errorBody()!!.string(), type) as ErrorResponseModel?
                    Toast.makeText(repository.application, errorModel?.message, Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
                }

            }
        }
    }
}
