/*
 * Handles the reply to a phone payment request for PhoneNumberRepository. Loading is cleared on
 * every outcome. A 401 redirects to login without touching paymentResult. A 200 or 201 publishes
 * the parsed body to paymentResult. Any other status shows the server's error message in a toast.
 * A network failure only clears loading, so paymentResult keeps its previous value.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.PhonePaymentResponseModel
import java.lang.reflect.Type

class PhonePaymentCallback(private val viewModel: PhoneNumberRepository) :
    retrofit2.Callback<PhonePaymentResponseModel> {
    override fun onFailure(call: retrofit2.Call<PhonePaymentResponseModel>, t: Throwable) {
        viewModel.loading.value = false

    }

    override fun onResponse(
        call: retrofit2.Call<PhonePaymentResponseModel>,
        response: retrofit2.Response<PhonePaymentResponseModel>
    ) {
        viewModel.loading.value = false
        //TODO Add checks for other statuses if needed
        if (response.code() == 401){
            redirectToLogin(viewModel.application)
            return
        }
        val statusCode = response.code()
        if (statusCode == 200 || statusCode == 201) {
            // The body is published as is, so observers must accept a null value whenever Retrofit
            // yields no body.
            viewModel.paymentResult.value = response.body()
            return
        } else {
            try {
                val gson = Gson()
                val type: Type = PhonePaymentErrorType().type
                // When errorBody is null, the !! throws inside the try, and the catch shows the
                // generic error title so the user still gets a message.
                val errorResponse =
                    gson.fromJson<ErrorResponseModel>(response.errorBody()!!.string(), type)

                Toast.makeText(viewModel.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Toast.makeText(
                    viewModel.application,
                    AppContextHolder.context?.getString(R.string.common_alert_error_title),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
