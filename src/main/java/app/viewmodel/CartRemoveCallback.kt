package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import com.google.gson.Gson
import okhttp3.ResponseBody
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import java.lang.reflect.Type

/**
 * Every path writes deleteItemSuccess, so observers get a result for each call, including network
 * failures.
 */
class CartRemoveCallback(private val viewModel: CartViewModel) :
    retrofit2.Callback<ResponseBody> {
    override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
        viewModel.loading.b(false)
        viewModel.deleteItemSuccess.b(false)
        Toast.makeText(viewModel.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG)
            .show()
    }

    override fun onResponse(
        call: retrofit2.Call<ResponseBody>,
        response: retrofit2.Response<ResponseBody>
    ) {
        viewModel.loading.b(false)
        //TODO Add checks for other statuses if needed
        val statusCode = response.a.m

        // Both 200 and 201 count as a successful removal; any other status, including 401, takes
        // the error branch.
        if (statusCode == 200 || statusCode == 201) {
            viewModel.deleteItemSuccess.b(true)
        } else {
            viewModel.deleteItemSuccess.b(false)
            try {
                val gson = Gson()
                val type: Type = CartErrorType().b
                val errorResponse =
                    gson.a(response.c!!.a(), type) as ErrorResponseModel?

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
