/*
 * Delivers a comments-list response into CommentsListState. The loading flag is cleared first on
 * every path. A 200 publishes the body and a 401 redirects to login. Any other status shows a
 * toast with the message parsed from the error body, or a generic title if that fails. A transport
 * failure shows a short no-response string instead.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.CommentsResponseModel
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommentsListCallback(private val viewModel: CommentsListState) : Callback<CommentsResponseModel> {

    override fun onResponse(
        call: Call<CommentsResponseModel>,
        response: Response<CommentsResponseModel>
    ) {
        // Because loading is cleared before the branching, the 401 redirect also ends loading,
        // unlike in BookRateCallback.
        viewModel.loadingLiveData.value = false

        when (response.code()) {
            200 -> {
                viewModel.commentsLiveData.value = response.body()
            }
            401 -> {
                redirectToLogin(viewModel.application)
            }
            else -> {
                try {
                    val gson = Gson()
                    val type = CommentsListErrorType().type
                    // A null error body or malformed JSON throws here and is caught below, which
                    // then shows the generic title.
                    val errorResponse: ErrorResponseModel? =
                        gson.fromJson(response.errorBody()!!.string(), type)
                    Toast.makeText(
                        viewModel.application,
                        errorResponse?.message,
                        Toast.LENGTH_LONG
                    ).show()
                } catch (exception: Exception) {
                    Toast.makeText(
                        viewModel.application,
                        AppContextHolder.getContext()?.getString(R.string.common_alert_error_title),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    override fun onFailure(call: Call<CommentsResponseModel>, t: Throwable) {
        viewModel.loadingLiveData.value = false
        // Unlike the catch branch above, this passes the resource id directly and does not resolve
        // the text through AppContextHolder.
        Toast.makeText(
            viewModel.application,
            R.string.error_no_response,
            Toast.LENGTH_SHORT
        ).show()
    }
}
