/*
 * Handles the reply to a user profile request made for a UserProfileViewModel and publishes the
 * result into its userProfile LiveData. The progress flag is cleared on every path. Status 200 or
 * 201 posts the body. A 401 redirects to login without touching userProfile. Any other status or a
 * transport failure posts null and shows a toast with the server's message, a generic error or a
 * connection error.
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
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel

class UserProfileCallback2(private val repository: UserProfileViewModel) : Callback<UserProfileMainResponseModel> {

    class UserProfileErrorTypeToken : TypeToken<ErrorResponseModel>() {}

    override fun onFailure(call: Call<UserProfileMainResponseModel>, t: Throwable) {
        repository.showProgressbar.value = false
        repository.userProfile.value = null
        Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
    }

    override fun onResponse(call: Call<UserProfileMainResponseModel>, response: Response<UserProfileMainResponseModel>) {
        repository.showProgressbar.value = false

        if (response.code() == 401) {
            redirectToLogin(repository.application)
        } else if (response.code() == 200 || response.code() == 201) {
            // response.body() can be null even on 200 or 201, so observers must handle null from
            // this branch as well as from the error paths.
            repository.userProfile.value = response.body()
        } else {
            repository.userProfile.value = null
            try {
                val type: Type = UserProfileErrorTypeToken().type
                val errorResponse: ErrorResponseModel? = Gson().fromJson<ErrorResponseModel>(response.errorBody()!!.string(), type)
                Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
        }

    }


}
