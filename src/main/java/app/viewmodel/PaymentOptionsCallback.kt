/*
 * Loads the available payment options into PaymentOptionsStore. Both callbacks clear isLoading; a
 * network failure shows the connection error toast, a 401 redirects to login, any 2xx publishes
 * the body to paymentOptions, and other codes print the status code to standard output and show a
 * toast with the server's error message or, if that can't be read, a generic title.
 */
package app.viewmodel

import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.AvailablePaymentOptionsModel
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import app.util.AppContextHolder
import app.util.redirectToLogin

class PaymentOptionsCallback(private val viewModel: PaymentOptionsStore) : Callback<AvailablePaymentOptionsModel> {
    override fun onFailure(call: Call<AvailablePaymentOptionsModel>, t: Throwable) {
        viewModel.isLoading.value = false
        Toast.makeText(
            viewModel.application,
            AppContextHolder.context?.getString(R.string.connection_error),
            Toast.LENGTH_LONG
        ).show()
    }
    override fun onResponse(
        call: Call<AvailablePaymentOptionsModel>,
        response: Response<AvailablePaymentOptionsModel>
    ) {
        viewModel.isLoading.value = false
        if (response.raw().code == 401) {
            redirectToLogin(viewModel.application)
        }
        else {
            // isSuccessful covers every code from 200 through 299, so unlike the other callbacks
            // here a 204 reaches this branch and stores a possibly null body.
            if ( response.isSuccessful) {
                viewModel.paymentOptions.value = response.body()
            } else {
                println("response code je " + response.raw().code.toString())
                //Unsuccessful response
                try {
                    // Reading or parsing the error body may throw; a non-JSON 502 page, for
                    // example, reaches the catch and prints the code a second time.
                    val errType = object : TypeToken<ErrorResponseModel?>() {}.type
                    val errResponse: ErrorResponseModel? = Gson().fromJson<ErrorResponseModel>(
                        response.errorBody()!!.string(),
                        errType
                    )

                    Toast.makeText(
                        viewModel.application,
                        errResponse?.message,
                        Toast.LENGTH_LONG
                    ).show()
                } catch (e: Exception) {
                    println("response code je " + response.raw().code.toString())
                    Toast.makeText(
                        viewModel.application,
                        AppContextHolder.context?.getString(R.string.common_alert_error_title),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
