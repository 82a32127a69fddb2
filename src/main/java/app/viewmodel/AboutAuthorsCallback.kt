/*
 * Handles the author-details response for AboutAuthorViewModel. The loading flag is cleared on
 * every outcome. A 200 publishes the body, a 401 sends the user to login, and any other status
 * shows the server's error message in a toast. If that message can't be read, a generic error
 * title is shown instead.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.AboutAuthorMainResponseModel
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AboutAuthorsCallback(val viewModel: AboutAuthorViewModel) :
    Callback<AboutAuthorMainResponseModel> {

    override fun onResponse(
        call: Call<AboutAuthorMainResponseModel>,
        response: Response<AboutAuthorMainResponseModel>
    ) {
        viewModel.loadingLiveData.value = false
        when (response.code()) {
            200 -> {
                // body() can be null even on a 200; that null is passed straight on to observers.
                viewModel.authorsLiveData.value = response.body()
            }
            401 -> redirectToLogin(viewModel.application)
            else -> try {
                val gson = Gson()
                val type = AboutAuthorErrorType().type
                val errorResponse: ErrorResponseModel? =
                    gson.fromJson(response.errorBody()!!.string(), type)
                Toast.makeText(viewModel.application, errorResponse?.message, Toast.LENGTH_LONG)
                    .show()
            } catch (exception: Exception) {
                Toast.makeText(
                    viewModel.application,
                    AppContextHolder.getContext()?.getString(R.string.common_alert_error_title),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Retrofit calls this instead of onResponse when no HTTP response arrives, such as on a lost
     * connection or timeout.
     */
    override fun onFailure(call: Call<AboutAuthorMainResponseModel>, t: Throwable) {
        viewModel.loadingLiveData.value = false
        Toast.makeText(
            viewModel.application,
            AppContextHolder.getContext()?.getString(R.string.common_alert_error_title),
            Toast.LENGTH_LONG
        ).show()
    }
}
