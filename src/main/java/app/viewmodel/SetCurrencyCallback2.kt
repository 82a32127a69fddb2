/*
 * Handles the reply to a currency-setting request for OptionsFragmentRepository, hiding the
 * progress bar on every outcome. A 200 or 201 does nothing further, and a 401 redirects to login.
 * Other codes show a toast with the server's error message, or a generic title when parsing fails.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

/**
 * Nothing here writes currencyResult, so observers of it see no change from this call.
 */
class SetCurrencyCallback2(private val repository: OptionsFragmentRepository) : Callback<ResponseBody> {

    /**
     * A network failure is silent apart from hiding the progress bar.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        repository.showProgressbar.value = false

    }


    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

        repository.showProgressbar.value = false
        when (response.code()) {
            200, 201 -> {
                // success
            }
            401 -> {
                redirectToLogin(repository.application)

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
