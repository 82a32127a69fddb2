/*
 * Handles the server's answer to a like or unlike of one activity, writing into
 * ActivitiesViewModel's progress and vote LiveData. Each outcome first clears the progress flag.
 * Then a 401 drops the session through redirectToLogin, an accepted vote publishes the voted value
 * the callback was built with, and any other answer shows the server's error message.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.SuccessVotedResponseModel

/**
 * A like (voted 1) or unlike (voted 0) of one activity; an accepted vote is published as the new
 * vote state.
 */
class ActivityVoteCallback(private val repository: ActivitiesViewModel, private val voted: Int) : Callback<SuccessVotedResponseModel> {

    override fun onFailure(call: Call<SuccessVotedResponseModel>, t: Throwable) {
        repository.showProgressbar.value = false
        Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
    }

    override fun onResponse(call: Call<SuccessVotedResponseModel>, response: Response<SuccessVotedResponseModel>) {
        repository.showProgressbar.value = false
        if (response.code() == 401) {
            redirectToLogin(repository.application)
        } else if (response.isSuccessful && response.body()?.success == true) {
            // Only a 2xx with success true counts; the published value comes from the constructor,
            // not from the body.
            repository.voteLiveData.value = voted
        } else {
            try {
                val type = object : TypeToken<ErrorResponseModel>() {}.type
                // A null error body makes the !! throw, and a body that is not ErrorResponseModel
                // JSON makes Gson throw; either way the catch shows the generic error title.
                val errorResponse: ErrorResponseModel? = Gson().fromJson(response.errorBody()!!.string(), type)
                Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
        }
    }
}
