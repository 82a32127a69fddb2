/*
 * Handles the reply to a subscription price request for SubscriptionViewModel2. Unlike the other
 * callbacks, this one clears loading separately on each path: just before each return and again at
 * the end. A 401 redirects to login. Any other non-2xx status shows the server's error message, or
 * the generic error title, as a toast. A 2xx reply publishes its body to subscriptionPrice.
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
import rs.laguna.edenbooks.model.network_models.SubscriptionPriceModel
import java.lang.reflect.Type

class SubscriptionPriceCallback2(private val viewModel: SubscriptionViewModel2): Callback<SubscriptionPriceModel> {

    override fun onFailure(call: Call<SubscriptionPriceModel>, t: Throwable) {
        viewModel.loading.value = false
    }

    override fun onResponse(
        call: Call<SubscriptionPriceModel>,
        response: Response<SubscriptionPriceModel>
    ) {

        // Checked before isSuccessful, because a 401 is also unsuccessful and would otherwise show
        // an error toast instead of redirecting.
        if (response.code() == 401){
            viewModel.loading.value = false
            redirectToLogin(viewModel.application)
            return
        }
        //TODO Add checks for other statuses if needed
        // Response was not successful
        if (!response.isSuccessful)
            {
                viewModel.loading.value = false
                try {
                    val gson = Gson()
                    val type: Type = SubscriptionErrorType().type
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
                return
            }
        // isSuccessful covers 200 through 299; a 204 with no body, for example, leaves
        // subscriptionPrice unchanged and only clears loading.
        response.body()?.let {
            viewModel.subscriptionPrice.value = it
        }


        viewModel.loading.value = false
    }
}
