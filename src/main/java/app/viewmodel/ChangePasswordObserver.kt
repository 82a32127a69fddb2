/*
 * Turns the change-password HTTP result into ChangePasswordRepository state. loading, which is
 * showProgressbar under another name, is cleared first on every path. Then a 401 sends the user to
 * login, 200 or 201 sets success, and any other code shows the server's ErrorResponseModel
 * message.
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
import rs.laguna.edenbooks.model.network_models.ChangePasswordResponseModel
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

/** Receives the change-password response: clears loading, sets success or shows the server's message. */
class ChangePasswordObserver(private val repository: ChangePasswordRepository) : Callback<ChangePasswordResponseModel> {
    override fun onFailure(call: Call<ChangePasswordResponseModel>, t: Throwable) {
        repository.loading.value = false
        Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
    }

    override fun onResponse(call: Call<ChangePasswordResponseModel>, response: Response<ChangePasswordResponseModel>) {
        repository.loading.value = false
        if (response.code() == 401) {
            redirectToLogin(repository.application)
        } else if (response.code() == 200 || response.code() == 201) {
            repository.success.value = true
        } else {
            try {
                // ErrorTypeToken supplies the Gson target type; an absent or malformed body throws
                // into the catch.
                val errorResponse: ErrorResponseModel? =
                    Gson().fromJson(response.errorBody()!!.string(), ErrorTypeToken().type)
                Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
        }
    }
}
