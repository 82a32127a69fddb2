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

class SubscriptionPriceCallback2(private val viewModel: SubscriptionRepository): Callback<SubscriptionPriceModel> {

    override fun onFailure(call: Call<SubscriptionPriceModel>, t: Throwable) {
        viewModel.loading.b(false)
    }

    override fun onResponse(
        call: Call<SubscriptionPriceModel>,
        response: Response<SubscriptionPriceModel>
    ) {

        // The 401 check runs before any loading.b(false) call, so loading is not reset on this
        // path.
        if (response.a.m == 401){
            redirectToLogin(viewModel.application)
            return
        }
        //TODO Add checks for other statuses if needed
        // Response was not successful
        if (!response.a())
            {
                // On failure, loading.b(false) must run here because the return below skips the
                // call at the end.
                viewModel.loading.b(false)
                try {
                    val gson = Gson()
                    val type: Type = SubscriptionErrorType().b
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
                // Returning here keeps an error response from reaching the price update.
                return
            }
        // A successful response with a null body publishes no price but still reaches
        // loading.b(false).
        response.b?.let {
            viewModel.subscriptionPrice.b(it)
        }


        viewModel.loading.b(false)
    }
}
