/*
 * Handles the reply to the currency list request for a UserSettingsViewModel. The loading flag is
 * cleared first on every path. A 401 sends the user to login, exactly 200 puts the body into
 * currencyResult, and other codes toast the server's error message or a generic title.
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
import rs.laguna.edenbooks.model.network_models.CurrencyMainResponseModel
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class GetCurrenciesCallback(private val viewModel: UserSettingsViewModel) : Callback<CurrencyMainResponseModel> {
    override fun onResponse(call: Call<CurrencyMainResponseModel>, response: Response<CurrencyMainResponseModel>) {
        viewModel.loading.value = false
        if (response.code() == 401) {
            redirectToLogin(viewModel.application)
            return
        }
        // Only 200 is accepted, so a 201 or 204 reply is handled as an error.
        if (response.code() == 200) {
            viewModel.currencyResult.value = response.body()
        } else {
            try {
                val errorConverter: Gson = Gson()
                val type = object : TypeToken<ErrorResponseModel>() {}.type
                val errorResponse: ErrorResponseModel? = errorConverter.fromJson(response.errorBody()!!.string(), type)
                Toast.makeText(viewModel.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Toast.makeText(viewModel.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * A transport failure only clears the loading flag; currencyResult keeps its old value and no
     * message is shown.
     */
    override fun onFailure(call: Call<CurrencyMainResponseModel>, t: Throwable) {
        viewModel.loading.value = false
    }
}
