/*
 * Handles the reply to deleting a favourite genre through FavoritesRepository. A 200 asks the
 * repository to reload, and a 401 redirects to login. Other statuses clear loadingState and show
 * the server's error message, falling back to a generic title when the body can't be parsed. A
 * network failure clears loadingState and shows a no-connection toast.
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
import okhttp3.ResponseBody

class GenreDeleteCallback(private val viewModel: FavoritesRepository):Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        viewModel.loadingState.value = false
        // This Toast overload takes a string resource id directly, so no context lookup is needed.
        Toast.makeText(viewModel.application,  R.string.error_no_internet_connection, Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        // Only the failure and error-status paths clear loadingState; the 200 and 401 paths leave
        // it unchanged.
        if(response.code() == 401){
            redirectToLogin(viewModel.application)
        }else{
            if(response.code() == 200) {
                viewModel.reload()
            }else{
                try {
                    viewModel.loadingState.value = false
                    val gson = Gson()
                    val type = GenreDeleteErrorTypeToken().type
                    val errorResponse: ErrorResponseModel? =
                        gson.fromJson(response.errorBody()!!.string(), type)
                    Toast.makeText(
                        viewModel.application,
                        errorResponse?.message,
                        Toast.LENGTH_LONG
                    ).show()
                } catch (e: Exception) {
                    Toast.makeText(
                        viewModel.application,
                        AppContextHolder.context?.getString(R.string.common_alert_error_title),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
