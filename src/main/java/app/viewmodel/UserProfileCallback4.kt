/*
 * Loads a user profile into UserProfileViewModel2, clearing loading on every outcome. A 200 or 201
 * publishes the body to userProfile, while a 401 redirects to login and leaves userProfile
 * untouched. A network failure or any other status sets userProfile to null and shows a toast. The
 * toast uses the connection-error text on failure, and the server message or a generic title
 * otherwise.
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
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel

class UserProfileCallback4(private val viewModel: UserProfileViewModel2): Callback<UserProfileMainResponseModel> {
    override fun onFailure(call: Call<UserProfileMainResponseModel>, t: Throwable) {
        viewModel.loading.value=false
        viewModel.userProfile.value = null
        Toast.makeText(viewModel.application, AppContextHolder.context?.getString(R.string.connection_error),Toast.LENGTH_LONG).show()
    }

    override fun onResponse(
        call: Call<UserProfileMainResponseModel>,
        response: Response<UserProfileMainResponseModel>
    ) {
        viewModel.loading.value=false
        if(response.code()==401){
            redirectToLogin(viewModel.application)
        }else{
            if(response.code()== 200 || response.code()== 201){
                viewModel.userProfile.value=response.body()
            }else{
                // Setting userProfile to null before the toast means observers drop any previously
                // shown profile when a load fails.
                viewModel.userProfile.value=null
                try {
                    val gson = Gson()
                    val type = ErrorTypeToken().type
                    val errorResponse: ErrorResponseModel? =
                        gson.fromJson(response.errorBody()!!.string(), type)
                    Toast.makeText(viewModel.application, errorResponse?.message,Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    Toast.makeText(viewModel.application, AppContextHolder.context?.getString(R.string.common_alert_error_title),Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
