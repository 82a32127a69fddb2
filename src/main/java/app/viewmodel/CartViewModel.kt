/*
 * Loads the signed-in user's orders and publishes them through orderResponse. getOrder checks
 * connectivity, then sends the bearer token through the request from
 * UiHelpers.createRequestWithFlag and handles the reply asynchronously: 401 redirects to login,
 * other non-200 codes show a toast, and only a 200 body is posted. responseProfile,
 * deleteItemSuccess and isCouponContainerVisible are not written in this class.
 */
package app.viewmodel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import app.util.redirectToLogin
import app.util2.UiHelpers
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.OrderMainResponseModel
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel

class CartViewModel(override val application: Application) : BaseViewModel(application) {

    var responseProfile = MutableLiveData<UserProfileMainResponseModel>()

    val orderResponse = MutableLiveData<OrderMainResponseModel>()

    val deleteItemSuccess = MutableLiveData<Boolean>()

    val isCouponContainerVisible = MutableLiveData<Boolean>()

    fun getOrder() {
        // Offline, no request is sent and loading is left untouched, so orderResponse keeps its
        // previous value.
        if (!NetworkUtils.isNetworkAvailable(application)) {
            Toast.makeText(application, AppContextHolder.context?.getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show()
        } else {
            UiHelpers.createRequestWithFlag(true, loading)
                    .getUserOrders(AppPreferences.getBearerAuthToken())
            .enqueue(object : Callback<OrderMainResponseModel> {
                override fun onFailure(call: Call<OrderMainResponseModel?>, t: Throwable) {
                    Toast.makeText(application, AppContextHolder.context?.getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show()
                    loading.value = false
                }

                override fun onResponse(call: Call<OrderMainResponseModel?>, response: Response<OrderMainResponseModel?>) {
                    // loading is cleared before any branch, so every reply, including a 401, ends
                    // the loading state.
                    loading.value = false
                    // Checked before the general non-200 branch, so an expired session redirects
                    // instead of showing a toast.
                    if (response.code() == 401){
                        redirectToLogin(application)
                        return
                    }
                    if (response.code() != 200) {
                        try {
                            val gson = Gson()
                            val type = object : TypeToken<ErrorResponseModel>() {}.type
                            // A missing error body or unparsable JSON throws here and lands in the
                            // catch, which shows the generic error title instead.
                            val errorResponse: ErrorResponseModel? = gson.fromJson(response.errorBody()!!.string(), type)
                            Toast.makeText(application, errorResponse?.message, Toast.LENGTH_LONG).show()
                        } catch (e: Exception) {
                            Toast.makeText(application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
                        }
                        return
                    }
                    // Only code 200 gets here; a 201 or 204 was handled as an error above.
                    orderResponse.value = response.body()
                }
            })
        }

    }
}
