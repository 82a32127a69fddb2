/*
 * Handles the reply to the country-list request for profile editing and writes the outcome into
 * the EditProfileRepository. Both callbacks clear its loading flag. A 200 or 201 stores the parsed
 * list in countries and a 401 sends the user to login. Other codes clear countriesLoading and
 * toast the server's error message, or a generic title.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.CountryMainResponseModel
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class EditProfileCountriesCallback(val repository:EditProfileRepository) : Callback<CountryMainResponseModel> {
    /**
     * A network failure leaves countries untouched and toasts the connection error text.
     */
    override fun onFailure(call: Call<CountryMainResponseModel>, t: Throwable) {
        repository.loading.value = false
        Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
    }

    override fun onResponse(call: Call<CountryMainResponseModel>, response: Response<CountryMainResponseModel>) {
        repository.loading.value = false
        when (response.code()) {
            in 200..201 -> {
                // Retrofit's body() can be null even on a 2xx reply, and then countries is set to
                // null.
                repository.countries.value = response.body()
                repository.loading.value = false
            }

            401 -> {
                val context = repository.application
                redirectToLogin(context)
            }

            else -> {
                // countriesLoading is cleared only in this branch, not on success, 401 or network
                // failure.
                repository.countriesLoading.value = false
                val gson = Gson()
                val type = CountryErrorTypeToken().type
                var errorResponse: ErrorResponseModel?
                try {
                    // A missing error body ends up in the catch below
                    errorResponse = gson.fromJson(response.errorBody()!!.string(), type)
                    Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

}
