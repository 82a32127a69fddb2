/*
 * Handles the reply to a chat-creation call for UserProfileViewModel2 by writing its
 * showProgressbar and chatUser LiveData. Every outcome clears the progress flag first. A 401
 * redirects to login, a 200 publishes the body, and any other code toasts the server's error
 * message.
 */
package app.viewmodel

import android.widget.Toast
import com.google.gson.Gson
import app.util.AppContextHolder
import app.util.redirectToLogin
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ChatCreateUserResponseModel
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class CreateChatCallback(val profileRepository: UserProfileViewModel2) : Callback<ChatCreateUserResponseModel> {

    /**
     * A transport failure only hides the progress bar: chatUser keeps its old value and no toast
     * appears.
     */
    override fun onFailure(call: Call<ChatCreateUserResponseModel>, t: Throwable) {
        profileRepository.showProgressbar.value = false
    }

    override fun onResponse(
        call: Call<ChatCreateUserResponseModel>,
        response: Response<ChatCreateUserResponseModel>
    ) {
        profileRepository.showProgressbar.value = false
        if(response.code() == 401){
            profileRepository.application.redirectToLogin()
            return
        }
        if (response.code() == 200) {
            profileRepository.chatUser.value = response.body()
        } else {
            try {
                val gson = Gson()
                val type = CreateChatErrorType().type
                // Malformed JSON, or a null errorBody hitting !!, throws into the catch, which
                // shows the generic error title instead.
                val errorResponse: ErrorResponseModel? = gson.fromJson(response.errorBody()!!.string(), type)
                Toast.makeText(profileRepository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            } catch (e: java.lang.Exception) {

                Toast.makeText(profileRepository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
        }
    }

}
