/*
 * Handles the reply to a cart item removal request for CartViewModel. Every outcome clears
 * loading. deleteItemSuccess becomes true for a 200 or 201 reply, and false for a network failure
 * or any other status. Failures also show a long toast: the connection error text when no reply
 * arrived, or the server's message parsed from the error body. If that parsing throws, the toast
 * shows the generic error title instead.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import com.google.gson.Gson
import okhttp3.ResponseBody
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import java.lang.reflect.Type

class CartRemoveCallback(private val viewModel: CartViewModel) :
    retrofit2.Callback<ResponseBody> {
    override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
        viewModel.loading.value = false
        // Set even when no HTTP reply arrived, so observers of deleteItemSuccess hear about a
        // failed removal in every case.
        viewModel.deleteItemSuccess.setValue(false)
        Toast.makeText(viewModel.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG)
            .show()
    }

    override fun onResponse(
        call: retrofit2.Call<ResponseBody>,
        response: retrofit2.Response<ResponseBody>
    ) {
        viewModel.loading.value = false
        //TODO Add checks for other statuses if needed
        val statusCode = response.code()

        // Both 200 and 201 count as a removed item; a 204 reply, for example, falls to the else
        // branch and reports false.
        if (statusCode == 200 || statusCode == 201) {
            viewModel.deleteItemSuccess.setValue(true)
        } else {
            viewModel.deleteItemSuccess.setValue(false)
            try {
                val gson = Gson()
                val type: Type = CartErrorType().type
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
