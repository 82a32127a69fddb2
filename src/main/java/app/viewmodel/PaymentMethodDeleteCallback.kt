/*
 * Handles the reply to a payment-method delete for PaymentMethodsViewModel. On success no field is
 * set here; instead getPaymentMethods is called so the list is fetched again. A 401 is passed to
 * redirectToLogin. Any other code hides the progress bar and shows a toast with the server's error
 * message or a generic title.
 */
package app.viewmodel

import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import app.util.AppContextHolder
import app.util.redirectToLogin

class PaymentMethodDeleteCallback(private val repository: PaymentMethodsViewModel) : Callback<ResponseBody> {
    /**
     * on request failure
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        repository.showProgressbar.value = false

        Toast.makeText(repository.application, AppContextHolder.getContext()?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // showProgressbar is not cleared before this point, so on 200, 201 or 401 it keeps its
        // current value. Only onFailure and the error branch below set it to false.
        val status = response.raw().code

        if (status == 401){
            redirectToLogin(repository.application)
            return
        }
        if (status == 200 || status == 201){
            repository.getPaymentMethods()
        }
        else{
            repository.showProgressbar.value = false
            val gson = Gson()
            val type = object : TypeToken<ErrorResponseModel>() {}.type
            var errorResponse: ErrorResponseModel?
            try {
                // A missing error body becomes a NullPointerException, so the catch shows the
                // generic error title.
                errorResponse = gson.fromJson(response.errorBody()?.string() ?: throw NullPointerException(), type)
                Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            }catch (e: Exception) {
                Toast.makeText(repository.application, AppContextHolder.getContext()?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
        }
    }


}
