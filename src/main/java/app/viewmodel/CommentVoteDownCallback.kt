/*
 * Reports the result of a comment down-vote request by setting the saved flag on a
 * LoadingViewModel and showing a toast on any error. Retrofit calls onResponse for any HTTP reply
 * and onFailure when no reply arrives.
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

class CommentVoteDownCallback(val repository: LoadingViewModel) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Only 200 counts as success; every other code, 401 included, takes the error branch.
        when (response.code()) {
            200 -> repository.saved.setValue(true)
            else -> {
                // Catch the error message from the return payload
                try {
                    repository.saved.setValue(false)
                    val responseModelType = object : TypeToken<ErrorResponseModel>() {}.type
                    val errorModel= Gson().fromJson(response.errorBody()!!.string(), responseModelType) as ErrorResponseModel?
                    Toast.makeText(repository.application, errorModel?.message, Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    // A missing error body or unparsable JSON lands here; the text is null if
                    // AppContextHolder.context is null.
                    Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Toast.makeText(repository.application, R.string.error_no_response, Toast.LENGTH_SHORT).show()
        repository.saved.setValue(false)
    }
}
