/*
 * Reports a registration request's result through RegisterState. Both callbacks clear loading; a
 * network failure shows the connection error, a 401 redirects to login, a 200 or 201 publishes the
 * parsed RegisterResponseModel to registerResponse, and any other code shows a toast with the
 * server's error message or a generic title if the error body can't be read.
 */
package app.viewmodel

import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.RegisterResponseModel
import app.util.AppContextHolder
import app.util.redirectToLogin

class RegisterCallback(private val registerState: RegisterState) : Callback<RegisterResponseModel> {
    override fun onFailure(call: Call<RegisterResponseModel>, t: Throwable) {
        registerState.loading.value = false
        Toast.makeText(
            registerState.application,
            AppContextHolder.context?.getString(R.string.connection_error),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onResponse(
        call: Call<RegisterResponseModel>,
        response: Response<RegisterResponseModel>
    ) {
        registerState.loading.value = false
        val code = response.raw().code
        //Logged out
        if (code == 401) {
            redirectToLogin(registerState.application)
        }else {
            // A 204 is outside both cases and, having no error body, ends in the generic toast
            // through the catch.
            if (code == 200 || code == 201) {
                // Observers of registerResponse get the body, which may be null.
                registerState.registerResponse.value = response.body()
            } else {
                //Unsuccessful response
                val errType = object : TypeToken<ErrorResponseModel?>() {}.type
                try {
                    // Gson maps the JSON error body onto ErrorResponseModel; its message field
                    // supplies the toast text.
                    val errResponse: ErrorResponseModel? = Gson().fromJson<ErrorResponseModel>(
                        response.errorBody()!!.string(),
                        errType
                    )

                    Toast.makeText(
                        registerState.application,
                        errResponse?.message,
                        Toast.LENGTH_LONG
                    ).show()
                } catch (e: Exception) {
                    Toast.makeText(
                        registerState.application,
                        AppContextHolder.context?.getString(R.string.common_alert_error_title),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
