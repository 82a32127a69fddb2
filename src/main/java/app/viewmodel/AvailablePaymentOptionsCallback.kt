/*
 * Handles the reply to the request for available payment options on behalf of a
 * SubscriptionViewModel. Every outcome first clears the view model's loading flag. After that, a
 * 401 hands over to redirectToLogin, and a 2xx body is published to paymentOptionsLiveData. Any
 * other status, or a transport failure, ends in a long toast.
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
import rs.laguna.edenbooks.model.network_models.AvailablePaymentOptionsModel
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class AvailablePaymentOptionsCallback(private val viewModel: SubscriptionViewModel) : Callback<AvailablePaymentOptionsModel> {
    override fun onResponse(call: Call<AvailablePaymentOptionsModel>, response: Response<AvailablePaymentOptionsModel>) {
        viewModel.loading.value = false
        // 401 is checked before isSuccessful and returns early, so for it no toast is shown and no
        // LiveData is touched.
        if (response.code() == 401) {
            redirectToLogin(viewModel.application)
            return
        }
        // isSuccessful accepts every 2xx code, so a 204 with no body publishes null.
        if (response.isSuccessful) {
            viewModel.paymentOptionsLiveData.value = response.body()
        } else {
            println("response code je " + response.code().toString())
            try {
                val errorConverter: Gson = Gson()
                val type = object : TypeToken<ErrorResponseModel>() {}.type
                // A missing error body (the !!) or text Gson cannot parse throws here, and the
                // catch shows the generic error title instead.
                val errorResponse: ErrorResponseModel? = errorConverter.fromJson(response.errorBody()!!.string(), type)
                Toast.makeText(viewModel.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                println("response code je " + response.code().toString())
                Toast.makeText(
                    viewModel.application,
                    AppContextHolder.context?.getString(R.string.common_alert_error_title),
                    Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onFailure(call: Call<AvailablePaymentOptionsModel>, t: Throwable) {
        viewModel.loading.value = false
        Toast.makeText(
            viewModel.application,
            AppContextHolder.context?.getString(R.string.connection_error),
            Toast.LENGTH_LONG
        ).show()
    }
}
