/*
 * Turns the result of an activities request into state on ActivitiesViewModel. Every outcome first
 * hides the progress bar. A 200 or 201 publishes the response's activity list to the activities
 * LiveData, and anything else shows a toast: network failures show the connection error string,
 * and HTTP errors show the server's message parsed from the error body, or a generic error title
 * when it can't be parsed.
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
import rs.laguna.edenbooks.model.network_models.GetActivitiesResponseModel

/**
 * Writes LiveData through .value, which Android allows only on the main thread, where Retrofit
 * delivers callbacks by default on Android.
 */
class ActivitiesCallback(private val repository: ActivitiesViewModel) : Callback<GetActivitiesResponseModel> {

    override fun onFailure(call: Call<GetActivitiesResponseModel>, t: Throwable) {

        repository.showProgressbar.value = false

        Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
    }

    override fun onResponse(call: Call<GetActivitiesResponseModel>, response: Response<GetActivitiesResponseModel>) {
        repository.showProgressbar.value = false

        // A 401 has no case of its own here, so it falls to the else branch and shows an error
        // toast rather than redirecting to login.
        when (response.code()) {
            200, 201 -> {
                repository.activities.value = response.body()!!.activities

            }

            else -> {
                try {
                    val gson = Gson()
                    val type = object : TypeToken<ErrorResponseModel>() {}.type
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
