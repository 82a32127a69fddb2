/*
 * Applies the result of a privacy-settings update to PrivacyRepository. The progress flag is
 * always cleared. A 200 publishes only the success field of the body, and every other code toasts
 * the message parsed from the error body. Network failures show a connection-error toast.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import com.google.gson.Gson
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.PrivacyResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrivacyUpdateCallback(val repository: PrivacyRepository) : Callback<PrivacyResponseModel> {
    override fun onFailure(call: Call<PrivacyResponseModel>, t: Throwable) {
        repository.showProgressbar.value = false
        Toast.makeText(repository.application, AppContextHolder.context?.let { it.getString(R.string.connection_error) }, Toast.LENGTH_LONG).show()
    }
    override fun onResponse(call: Call<PrivacyResponseModel>, response: Response<PrivacyResponseModel>) {
        repository.showProgressbar.value = false
        if (response.code() == 200) {
            // A missing body publishes null rather than throwing, because of the safe call.
            repository.privacyResult.value = response.body()?.success
        } else {
            // Unlike the other callbacks, a 401 is not redirected here; it is toasted like any
            // other error code.
            try {
                val gson = Gson()
                val type = PrivacyUpdateErrorType().getType()
                val errorResponse = gson.fromJson<ErrorResponseModel>(response.errorBody()!!.string(), type)
                Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Toast.makeText(repository.application, AppContextHolder.context?.let { it.getString(R.string.common_alert_error_title) }, Toast.LENGTH_LONG).show()
            }
        }
    }
}
