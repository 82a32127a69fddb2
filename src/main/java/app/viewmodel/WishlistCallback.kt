/*
 * Handles the wishlist fetch for WishlistViewModel and publishes a successful body into its
 * wishlist LiveData. Every path clears showProgressbar first. A 401 calls redirectToLogin with the
 * application, and a 200 replaces the wishlist. Other codes toast the server's error message or a
 * generic title, leaving the previous wishlist in place.
 */
package app.viewmodel

import android.widget.Toast
import com.google.gson.Gson
import app.util.AppContextHolder
import app.util.redirectToLogin
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.WishlistMainResponseModel

class WishlistCallback(val wishlistRepository: WishlistViewModel) : Callback<WishlistMainResponseModel> {

    /**
     * Unlike the error branches, a transport failure passes the string resource id directly and
     * uses a short toast.
     */
    override fun onFailure(call: Call<WishlistMainResponseModel>, t: Throwable) {
        wishlistRepository.showProgressbar.value = false
        Toast.makeText(wishlistRepository.application, R.string.error_no_response, Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(
        call: Call<WishlistMainResponseModel>,
        response: Response<WishlistMainResponseModel>
    ) {
        wishlistRepository.showProgressbar.value = false
        if(response.code() == 401){
            redirectToLogin(wishlistRepository.application)
            return
        }
        if (response.code() == 200) {
            wishlistRepository.wishlist.value = response.body()
        } else {
            try {
                val gson = Gson()
                val type = WishlistErrorType().type
                // Reading errorBody() consumes it, and a null body hitting !! ends in the catch,
                // just as bad JSON does.
                val errorResponse: ErrorResponseModel? = gson.fromJson(response.errorBody()!!.string(), type)
                Toast.makeText(wishlistRepository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            } catch (e: java.lang.Exception) {
                Toast.makeText(wishlistRepository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
        }
    }
}
