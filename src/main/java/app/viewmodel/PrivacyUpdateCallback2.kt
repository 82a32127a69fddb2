/*
 * Handles the reply to a call that returns PrivacyResponseModel for a PrivacyRepository. Every
 * response first clears the progress flag. A 200 publishes the body's success value to
 * privacyResult, and a 401 redirects to login. Other statuses toast the server's error message, or
 * a generic error if the body cannot be parsed. A transport failure toasts a connection error and
 * leaves privacyResult untouched.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.PrivacyResponseModel

class PrivacyUpdateCallback2 (private val repository: PrivacyRepository) : Callback<PrivacyResponseModel> {


    class PrivacyErrorTypeToken : TypeToken<ErrorResponseModel>() {}

    override fun onFailure(call: Call<PrivacyResponseModel>, t: Throwable) {
        repository.showProgressbar.value=false
        Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
    }

    override fun onResponse(call: Call<PrivacyResponseModel>, response: Response<PrivacyResponseModel>) {
        repository.showProgressbar.value=false
        if (response.code() == 401){
            redirectToLogin(repository.application)
        }else if (response.code() == 200){
            // If the body is null, privacyResult is set to null rather than left unchanged.
            repository.privacyResult.value=response.body()?.success
            return
        }else{
            try {
                val token: Type = PrivacyErrorTypeToken().type
                // A null error body makes the !! throw, which the catch turns into the generic
                // toast.
                val errorResponse: ErrorResponseModel? = Gson().fromJson<ErrorResponseModel>(response.errorBody()!!.string(), token)
                Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
        }
    }
    
}
