/*
 * Feeds home collections into HomeViewModel from a Retrofit call, hiding the progress bar on every
 * outcome. A 200 or 201 stores the response body, and a 401 redirects to login. Network failures
 * and other codes clear homeCollections to null and show a toast. Error toasts use the server's
 * message when the error body parses as ErrorResponseModel, and a generic title otherwise.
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
import rs.laguna.edenbooks.model.network_models.HomeCollectionResponseModel

class HomeCollectionCallback(private val repository: HomeViewModel) : Callback<HomeCollectionResponseModel> {

    override fun onFailure(call: Call<HomeCollectionResponseModel>, t: Throwable) {
        repository.showProgressbar.value = false
        // Because failures set null, observers must treat a null collection as the failed state,
        // not only as not yet loaded.
        repository.homeCollections.value = null

        Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
    }

    override fun onResponse(call: Call<HomeCollectionResponseModel>, response: Response<HomeCollectionResponseModel>) {
        repository.showProgressbar.value = false

        when (response.code()) {
            200, 201 -> {
                repository.homeCollections.value = response.body()
            }

            // On 401, homeCollections is left unchanged and no toast is shown; control goes to the
            // login redirect instead.
            401 -> {
                redirectToLogin(repository.application)

            }

            else -> {

                repository.homeCollections.value = null
                val gson = Gson()
                // Initialize type
                val type = object : TypeToken<ErrorResponseModel>() {}.type
                try {
                    // string() reads and consumes the error body, so it can be read only once; a
                    // null error body throws on !! and goes to the catch.
                    val errorResponse: ErrorResponseModel? = gson.fromJson(response.errorBody()!!.string(), type)
                    Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    //if the error is not structured in model
                    Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()

                }
            }
        }
    }
}
