/*
 * Handles the reply to the user profile request for a UserSettingsViewModel. Its error and failure
 * paths also set userProfileResult to null, so observers get a value on every outcome except 401.
 * A 401 returns early after redirectToLogin. Status 200 or 201 publishes the body, and errors also
 * show a long toast.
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
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel

class GetUserProfileCallback(private val viewModel: UserSettingsViewModel) : Callback<UserProfileMainResponseModel> {
    override fun onResponse(call: Call<UserProfileMainResponseModel>, response: Response<UserProfileMainResponseModel>) {
        viewModel.loading.value = false
        if (response.code() == 401) {
            redirectToLogin(viewModel.application)
            return
        }
        if (response.code() == 200 || response.code() == 201) {
            viewModel.userProfileResult.value = response.body()
        } else {
            // Posting null first means observers learn of the failure whichever of the two toasts
            // follows.
            viewModel.userProfileResult.value = null
            try {
                val errorConverter: Gson = Gson()
                val type = object : TypeToken<ErrorResponseModel>() {}.type
                val errorResponse: ErrorResponseModel? = errorConverter.fromJson(response.errorBody()!!.string(), type)
                Toast.makeText(viewModel.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Toast.makeText(viewModel.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onFailure(call: Call<UserProfileMainResponseModel>, t: Throwable) {
        viewModel.loading.value = false
        // This is the same null as the error branch, so observers cannot tell a network failure
        // from a server error by this value alone.
        viewModel.userProfileResult.value = null
        Toast.makeText(viewModel.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
    }
}
