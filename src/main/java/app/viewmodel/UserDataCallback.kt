/*
 * Receives the user-profile response for any BaseRepository and publishes the user object into its
 * userData LiveData. Both callbacks hide the progress bar. Failures and non-2xx replies set
 * userData to null and show a toast, so observers see null for every unsuccessful outcome.
 */
package app.viewmodel

import android.widget.Toast
import com.google.gson.Gson
import app.util.AppContextHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel

class UserDataCallback(val baseRepository: BaseRepository) : Callback<UserProfileMainResponseModel> {

    override fun onFailure(call: Call<UserProfileMainResponseModel>, t: Throwable) {
        baseRepository.showProgressbar.value = false
        baseRepository.userData.value = null
        Toast.makeText(baseRepository.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
    }

    override fun onResponse(
        call: Call<UserProfileMainResponseModel>,
        response: Response<UserProfileMainResponseModel>
    ) {
        baseRepository.showProgressbar.value = false
        // Unlike the other callbacks, this one accepts 201, and a 401 gets no login redirect but
        // falls into the error branch below.
        if (response.code() == 200 || response.code() == 201) {
            baseRepository.userData.value = response.body()!!.user
        } else {
            baseRepository.userData.value = null
            try {
                val gson = Gson()
                val type = UserDataErrorType().type
                // Malformed JSON or a missing errorBody throws, and the catch swaps in the generic
                // error title.
                val errorResponse: ErrorResponseModel? = gson.fromJson(response.errorBody()!!.string(), type)
                Toast.makeText(baseRepository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            } catch (e: java.lang.Exception) {

                Toast.makeText(baseRepository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
        }
    }

}
