/*
 * Handles the reply to a friend-request call for UserProfileViewModel2, always clearing loading
 * first. busy ends true only on 200 or 201. A network failure or any other status sets busy to
 * false and shows a toast. That toast carries the server's error message when the error body
 * parses as ErrorResponseModel, and a generic title otherwise.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class FriendRequestCallback2(private val viewModel: UserProfileViewModel2): Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        viewModel.loading.value = false
        Toast.makeText(viewModel.application,
            AppContextHolder.context?.getString(R.string.connection_error),
            Toast.LENGTH_LONG).show()
        viewModel.busy.value = false
    }

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        viewModel.loading.value = false
        // There is no 401 branch here, so an expired session goes down the same toast path as any
        // other non-success code.
        if(response.code() == 200 || response.code() == 201){
            viewModel.busy.value = true
        }else{
            viewModel.busy.value = false
            val gson = Gson()
            val type = FriendRequestErrorTypeToken().type
            try {
                val errorResponse: ErrorResponseModel? =
                    gson.fromJson(response.errorBody()!!.string(), type)
                Toast.makeText(viewModel.application,
                    errorResponse?.message,Toast.LENGTH_LONG).show()
            }catch (e:Exception){
                Toast.makeText(viewModel.application, AppContextHolder.context?.getString(R.string.common_alert_error_title),Toast.LENGTH_LONG).show()
            }
        }
    }
}
