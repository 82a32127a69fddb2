/*
 * Handles the user profile reply for CartViewModel. It sets responseProfile to the body on 200 or
 * 201, and to null on transport failure or any other non-401 code. Loading is cleared on every
 * path, before the 401 check. A 401 redirects to login and leaves responseProfile unchanged.
 * Errors also toast the server's message, a generic title, or a connection error.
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

class UserProfileCallback3(private val repository: CartViewModel) : Callback<UserProfileMainResponseModel> {
    override fun onFailure(call: Call<UserProfileMainResponseModel>, t: Throwable) {
        repository.loading.value = false
        // Publishing null replaces any earlier profile, so stale data is not kept after a failure.
        repository.responseProfile.value = null
        Toast.makeText(
            repository.application,
            AppContextHolder.context?.getString(R.string.connection_error),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onResponse(
        call: Call<UserProfileMainResponseModel>,
        response: Response<UserProfileMainResponseModel>
    ) {
        repository.loading.value = false

        if (response.code() == 401) {
            redirectToLogin(repository.application)
            return
        }

        if (response.code() == 200 || response.code() == 201) {
            repository.responseProfile.value = response.body()
        } else {
            // Set before parsing, so a parse failure below still leaves null.
            repository.responseProfile.value = null
            try {
                val listType = UserProfileErrorType().type
                // Since 201 is handled above, a null errorBody here comes from other 2xx codes
                // such as 204; the !! then throws and the generic toast is shown.
                val errorResponse: ErrorResponseModel? =
                    Gson().fromJson(response.errorBody()!!.string(), listType)

                Toast.makeText(
                    repository.application,
                    errorResponse?.message,
                    Toast.LENGTH_LONG
                ).show()
            } catch (e: Exception) {
                Toast.makeText(
                    repository.application,
                    AppContextHolder.context?.getString(R.string.common_alert_error_title),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
