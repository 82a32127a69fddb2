/*
 * Handles the Retrofit reply to a coupon request by writing into CartViewModel's LiveData. The
 * progress flag is always cleared. A 200 publishes the order and a 401 goes to redirectToLogin.
 * Any other code hides the coupon container and toasts the server's error message. A transport
 * failure toasts a no-internet string and also hides the container.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.OrderMainResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddCouponCallback(val cartViewModel: CartViewModel) : Callback<OrderMainResponseModel> {
    override fun onFailure(call: Call<OrderMainResponseModel>, t: Throwable) {
        Toast.makeText(cartViewModel.application, AppContextHolder.getContext()?.let { it.getString(R.string.error_no_internet_connection) }, Toast.LENGTH_SHORT).show()
        cartViewModel.showProgressbar.value = false
        cartViewModel.isCouponContainerVisible.value = false
    }

    override fun onResponse(call: Call<OrderMainResponseModel>, response: Response<OrderMainResponseModel>) {
        cartViewModel.showProgressbar.value = false
        // Only 200 counts as success here; 201 or any other non-401 code falls to the error
        // branch.
        if (response.code() == 200) {
            cartViewModel.orderResponse.value = response.body()
        } else if (response.code() == 401) {
            redirectToLogin(cartViewModel.application)
        } else {
            try {
                cartViewModel.isCouponContainerVisible.value = false
                val gson = Gson()
                val type = AddCouponErrorType().getType()
                // A null error body makes the !! throw, and unparseable JSON makes Gson throw;
                // either way the catch shows a generic error title instead.
                val errorResponse = gson.fromJson<ErrorResponseModel>(response.errorBody()!!.string(), type)
                Toast.makeText(cartViewModel.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Toast.makeText(cartViewModel.application, AppContextHolder.getContext()?.let { it.getString(R.string.common_alert_error_title) }, Toast.LENGTH_LONG).show()
            }
        }
    }
}
