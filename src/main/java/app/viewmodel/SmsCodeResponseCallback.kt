/*
 * Reports the SMS-code check into VerifySmsCodeViewModel. Both callbacks clear loading before
 * anything else. Only a 200 or 201 writes verifySmsResponse and success; failures are only
 * toasted, so success keeps its earlier value.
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
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.VerifySmsCodeResponse

/**
 * Callback of the SMS-code check: 200/201 posts the answer and success, 401 opens the login
 * screen, other answers show the server's message.
 */
class SmsCodeResponseCallback(private val viewModel: VerifySmsCodeViewModel) : Callback<VerifySmsCodeResponse> {
    /**
     * The server never answered, so only loading and a connection toast change.
     */
    override fun onFailure(call: Call<VerifySmsCodeResponse>, t: Throwable) {
        viewModel.loading.value = false
        Toast.makeText(viewModel.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
    }

    override fun onResponse(call: Call<VerifySmsCodeResponse>, response: Response<VerifySmsCodeResponse>) {
        viewModel.loading.value = false
        // Exact status codes are matched, so a 2xx other than 200 or 201 is treated as an error.
        when (response.code()) {
            200, 201 -> {
                // The body is written before success, so an observer reacting to success already
                // finds verifySmsResponse set. The body itself can be null.
                viewModel.verifySmsResponse.value = response.body()
                viewModel.success.value = true
            }
            401 -> redirectToLogin(viewModel.application)
            else -> {
                try {
                    val type = object : TypeToken<ErrorResponseModel>() {}.type
                    // A null error body or malformed JSON throws here and falls to the generic
                    // title toast below.
                    val errorResponse: ErrorResponseModel? = Gson().fromJson(response.errorBody()!!.string(), type)
                    Toast.makeText(viewModel.application, errorResponse?.message, Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    Toast.makeText(viewModel.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
