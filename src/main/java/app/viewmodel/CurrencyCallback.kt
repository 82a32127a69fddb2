/*
 * Delivers the currency response into the currencyResult field of OptionsFragmentRepository and
 * clears loadingLiveData on every path. A 200 publishes the body and a 401 redirects to login.
 * Other statuses show the server's parsed message in a toast, or a generic title if parsing fails.
 * A transport failure only clears loading and shows no message.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.CurrencyMainResponseModel
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CurrencyCallback(private val viewModel: OptionsFragmentRepository) : Callback<CurrencyMainResponseModel> {
    /**
     * Retrofit calls either this or onResponse for a given call, never both, so the loading flag
     * is cleared exactly once.
     */
    override fun onFailure(call: Call<CurrencyMainResponseModel>, t: Throwable) {
        viewModel.loadingLiveData.value = false
    }

    override fun onResponse(
        call: Call<CurrencyMainResponseModel>,
        response: Response<CurrencyMainResponseModel>
    ) {
        viewModel.loadingLiveData.value = false
        when (response.code()) {
            200 -> {
                viewModel.currencyResult.value = response.body()
            }
            401 -> {
                redirectToLogin(viewModel.application)
            }
            else -> {
                try {
                    val gson = Gson()
                    val type = CurrencyErrorType().type
                    // A missing error body (through the !!) or malformed JSON throws here, and the
                    // catch then shows the generic title instead.
                    val errorResponse: ErrorResponseModel? =
                        gson.fromJson(response.errorBody()!!.string(), type)
                    Toast.makeText(
                        viewModel.application,
                        errorResponse?.message,
                        Toast.LENGTH_LONG
                    ).show()
                } catch (exception: Exception) {
                    Toast.makeText(
                        viewModel.application,
                        AppContextHolder.getContext()?.getString(R.string.common_alert_error_title),
                        Toast.LENGTH_LONG
                    ).show()
                }

            }
        }
    }
}
