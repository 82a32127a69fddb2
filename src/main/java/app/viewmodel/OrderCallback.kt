/*
 * Receives the result of an orders request for a HomeViewModel. Every outcome first clears
 * isLoading. A 200 publishes the body to orders, and a 401 sends the user to login. Any other code
 * shows the server's error message, or the generic error title when the error body is missing or
 * cannot be parsed.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.OrderMainResponseModel

class OrderCallback(private val owner: HomeViewModel) : Callback<OrderMainResponseModel> {
    override fun onResponse(
        call: Call<OrderMainResponseModel>,
        response: Response<OrderMainResponseModel>
    ) {
        owner.isLoading.value = false

        when(response.code()){
            // Only 200 counts as success here, so a 201 falls through to the error branch and
            // shows a toast.
            200 -> {
                owner.orders.value = response.body()
            }

            401 -> {
                redirectToLogin(owner.application)
            }

            else -> {
                // Show the server's error message; fall back to a generic error if the body can't be read
                try {
                    val gson = Gson()
                    val type = OrderErrorType().type

                    val result: ErrorResponseModel? =
                        gson.fromJson(response.errorBody()!!.charStream(), type)
                    Toast.makeText(owner.application, result?.message, Toast.LENGTH_LONG)
                        .show()
                } catch (exception: Exception) {
                    Toast.makeText(
                        owner.application,
                        AppContextHolder.context?.getString(R.string.common_alert_error_title),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * A network failure only stops the loading state. No toast is shown, and orders keeps its last
     * value.
     */
    override fun onFailure(call: Call<OrderMainResponseModel>, t: Throwable) {
        owner.isLoading.value = false
    }
}
