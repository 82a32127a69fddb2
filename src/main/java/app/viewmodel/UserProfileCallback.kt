/*
 * Feeds a user-profile fetch into UserProfileViewModel's loading and userProfile LiveData. Loading
 * is cleared on every path. A 200 or 201 publishes the body, a 401 calls redirectToLogin, and
 * other codes toast the server's error message. Unlike the search and category callbacks, failures
 * also reset userProfile to null, so observers drop any earlier profile.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserProfileCallback(val repository: UserProfileViewModel) : Callback<UserProfileMainResponseModel> {
    override fun onFailure(call: Call<UserProfileMainResponseModel>, t: Throwable) {
        repository.loading.value = false
        // Clearing the profile on a transport failure means observers see null, not a stale
        // profile, after a dropped connection.
        repository.userProfile.value = null
        Toast.makeText(repository.application, AppContextHolder.getContext()?.let { it.getString(R.string.connection_error) }, Toast.LENGTH_LONG).show()
    }

    override fun onResponse(call: Call<UserProfileMainResponseModel>, response: Response<UserProfileMainResponseModel>) {
        repository.loading.value = false
        if (response.code() == 401) {
            // A 401 leaves userProfile as it was; only the error and failure paths reset it.
            redirectToLogin(repository.application)
        } else if (response.code() == 200 || response.code() == 201) {
            repository.userProfile.value = response.body()
        } else {
            repository.userProfile.value = null
            try {
                val gson = Gson()
                val type = UserProfileErrorType().getType()
                val errorResponse = gson.fromJson<ErrorResponseModel>(response.errorBody()!!.string(), type)
                Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()

            } catch (e: Exception) {
                Toast.makeText(repository.application, AppContextHolder.getContext()?.let { it.getString(R.string.common_alert_error_title) }, Toast.LENGTH_LONG).show()
            }
        }
    }
}
