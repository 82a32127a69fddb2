/*
 * Handles the server reply to a coupon order request by updating LiveData on the given
 * CartViewModel. A 401 sends the user to login. A 200 reloads the order through getOrder and shows
 * the coupon container. Any other status clears the progress flag, hides the container and toasts
 * the server's error message, falling back to a generic error text if the error body cannot be
 * read or parsed. A network failure toasts a no-internet message, clears the progress flag and
 * hides the container.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.OrderMainResponseModel

class BuyFreeCouponCallback(private val repository: CartViewModel) : Callback<OrderMainResponseModel> {

    /**
     * Supplies Gson with the ErrorResponseModel type used to parse the body of an unsuccessful
     * reply.
     */
    class CartErrorTypeToken : TypeToken<ErrorResponseModel>() {}

    override fun onResponse(call: Call<OrderMainResponseModel>, response: Response<OrderMainResponseModel>) {
        if (response.code() == 401) {
            redirectToLogin(repository.application)
        } else if (response.code() == 200) {
            // Unlike the other branches, this path does not reset showProgressbar here.
            repository.getOrder()
            repository.isCouponContainerVisible.value = true
        } else {
            repository.showProgressbar.value = false
            try {
                repository.isCouponContainerVisible.value = false
                val type: Type = CartErrorTypeToken().type
                // A null error body makes the !! throw, and a malformed body makes Gson throw;
                // both end in the generic toast below.
                val errorResponse: ErrorResponseModel? = Gson().fromJson<ErrorResponseModel>(response.errorBody()!!.string(), type)
                Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
        }

    }

    override fun onFailure(call: Call<OrderMainResponseModel>, t: Throwable) {
        Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show()
        repository.showProgressbar.value = false
        repository.isCouponContainerVisible.value = false
    }

}
