/*
 * Delivers the subscription price for SubscriptionViewModel2 into its subscriptionPrice LiveData
 * and clears its loading flag on every outcome. A 401 redirects to login. Any code outside 200 to
 * 299 shows the server's message or the generic title. A successful reply updates the price only
 * when it has a body.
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
import rs.laguna.edenbooks.model.network_models.SubscriptionPriceModel

class SubscriptionPriceCallback(private val repository: SubscriptionViewModel2) : Callback<SubscriptionPriceModel> {
  
  override fun onFailure(call: Call<SubscriptionPriceModel>, t: Throwable) {
    repository.loading.value = false
  }
  
  override fun onResponse(
    call: Call<SubscriptionPriceModel>,
    response: Response<SubscriptionPriceModel>
  ) {
    if (response.code() == 401) {
      repository.loading.value = false
      redirectToLogin(repository.application)
      return
    }
    // isSuccessful covers 200 to 299, so a 204 also passes and then falls to the null-body check
    // below.
    if (!response.isSuccessful) {
      repository.loading.value = false
      try {
        val gson = Gson()
        val type = object : TypeToken<ErrorResponseModel>() {}.type
        val errorResponse: ErrorResponseModel? =
          gson.fromJson(response.errorBody()!!.string(), type)
        Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
      } catch (e: Exception) {
        Toast.makeText(
          repository.application,
          AppContextHolder.context?.getString(R.string.common_alert_error_title),
          Toast.LENGTH_LONG
        ).show()
      }
      return
    }
    if (response.body() != null) {
      repository.subscriptionPrice.value = response.body()
    }
    // On success loading is cleared after the price is posted, so observers see the new price
    // while loading is still true.
    repository.loading.value = false
  }
}
