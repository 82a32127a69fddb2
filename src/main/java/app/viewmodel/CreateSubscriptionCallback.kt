/*
 * Handles the reply to a create-subscription request for a SubscriptionViewModel, clearing its
 * loading flag on every outcome. A 401 goes to redirectToLogin, and status 200 or 201 publishes
 * the body to subscriptionLiveData. Other statuses show the server's error message as a long
 * toast, or a generic title if the message cannot be read.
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
import rs.laguna.edenbooks.model.network_models.SubscriptionMainResponseModel

class CreateSubscriptionCallback(private val viewModel: SubscriptionViewModel) : Callback<SubscriptionMainResponseModel> {
    override fun onResponse(call: Call<SubscriptionMainResponseModel>, response: Response<SubscriptionMainResponseModel>) {
        viewModel.loading.value = false
        if (response.code() == 401) {
            redirectToLogin(viewModel.application)
            return
        }
        // Only these two codes count as success, so a 202 or 204, for example, goes to the error
        // branch and publishes nothing.
        if (response.code() == 200 || response.code() == 201) {
            viewModel.subscriptionLiveData.value = response.body()
        } else {
            try {
                val errorConverter: Gson = Gson()
                val type = object : TypeToken<ErrorResponseModel>() {}.type
                // This throws when the error body is null or is not JSON shaped like
                // ErrorResponseModel, and the catch then shows the generic error title.
                val errorResponse: ErrorResponseModel? = errorConverter.fromJson(response.errorBody()!!.string(), type)
                Toast.makeText(viewModel.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Toast.makeText(viewModel.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onFailure(call: Call<SubscriptionMainResponseModel>, t: Throwable) {
        viewModel.loading.value = false
        Toast.makeText(
            viewModel.application,
            AppContextHolder.context?.getString(R.string.connection_error),
            Toast.LENGTH_LONG
        ).show()
    }
}
