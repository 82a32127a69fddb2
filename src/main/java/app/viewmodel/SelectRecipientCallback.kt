/*
 * Processes the response to a chat request started from SelectRecipientRepository and stores the
 * created chat in its chatResult LiveData. Every callback hides the progress bar first. A 401
 * redirects to login, a 200 publishes the body, and any other status shows the server's message or
 * a generic error title.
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

class SelectRecipientCallback(val recipientRepository: SelectRecipientRepository) : Callback<ChatCreateUserResponseModel> {

    /**
     * Network failures leave chatResult untouched and show no message to the user.
     */
    override fun onFailure(call: Call<ChatCreateUserResponseModel>, t: Throwable) {
        recipientRepository.showProgressbar.value = false
    }

    override fun onResponse(
        call: Call<ChatCreateUserResponseModel>,
        response: Response<ChatCreateUserResponseModel>
    ) {
        recipientRepository.showProgressbar.value = false
        if(response.code() == 401){
            recipientRepository.application.redirectToLogin()
            return
        }
        if (response.code() == 200) {
            recipientRepository.chatResult.value = response.body()
        } else {
            try {
                val gson = Gson()
                val type = RecipientChatErrorType().type
                // errorBody() can be read only once, and a null body or unparsable JSON throws
                // into the catch below.
                val errorResponse: ErrorResponseModel? = gson.fromJson(response.errorBody()!!.string(), type)
                Toast.makeText(recipientRepository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            } catch (e: java.lang.Exception) {
                Toast.makeText(recipientRepository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
        }
    }
}
