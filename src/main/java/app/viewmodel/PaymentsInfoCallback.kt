/*
 * Feeds the payment-info Retrofit result into PaymentInfoViewModel and clears loading first on
 * every path. A transport failure does nothing more than clear loading. A 401 redirects to login
 * and a 200 stores the body, which may be null, in paymentInfo. Every other code, 201 included,
 * has its error body parsed into ErrorResponseModel and the message toasted.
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
import rs.laguna.edenbooks.model.network_models.PaymentInfoMainResponseModel

class PaymentsInfoCallback (private val repository: PaymentInfoViewModel) : Callback<PaymentInfoMainResponseModel?> {
    override fun onFailure(call: Call<PaymentInfoMainResponseModel?>, t: Throwable) {
        repository.loading.value = false
    }

    override fun onResponse(
        call: Call<PaymentInfoMainResponseModel?>,
        response: Response<PaymentInfoMainResponseModel?>
    ) {
        repository.loading.value = false
        when(response.code()) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                redirectToLogin(repository.application)
            }
            HttpURLConnection.HTTP_OK -> {
                repository.paymentInfo.value = response.body()
            }
            else -> {
                // If the error body is missing, unreadable or not valid JSON, the exception is
                // caught and the generic error-title string is toasted instead.
                try {
                    val gson = Gson()
                    val type = PaymentsInfoErrorType().type
                    val errorResponse: ErrorResponseModel? = gson.fromJson(response.errorBody()!!.string(), type)
                    Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
