/*
 * Handles the reply to a comment up-vote request by writing the loading flag of a
 * LoadingViewModel, sending 401 replies to login and toasting any other error's message.
 * onFailure, for calls with no reply, toasts a fixed string resource and clears the flag.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class CommentVoteUpCallback(val repository: LoadingViewModel) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        when (response.code()) {
            200 -> repository.loading.setValue(true)
            // 401 is checked before the generic branch, so an expired session never reaches the
            // error parsing below.
            401 -> app.util.redirectToLogin(repository.application)
            else -> {
                // Catch the error message from the return payload
                try {
                    repository.loading.setValue(false)
                    val responseModelType = object : TypeToken<ErrorResponseModel>() {}.type
                    // errorBody() can be read only once; a null body makes the !! throw, which the
                    // catch below turns into a generic title toast.
                    val errorModel = Gson().fromJson(response.errorBody()!!.string(), responseModelType) as ErrorResponseModel?
                    Toast.makeText(repository.application, errorModel?.message, Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Toast.makeText(repository.application, R.string.error_no_response, Toast.LENGTH_SHORT).show()
        repository.loading.setValue(false)
    }
}
