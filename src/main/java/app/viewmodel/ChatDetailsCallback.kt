/*
 * Receives one chat's details and writes them into ChatActivityRepository. loadingState, the
 * shared showProgressbar flag, is cleared first on every path. Then a 401 sends the user to login,
 * exactly 200 publishes the body, and any other code shows the server's error message.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ChatDetailsResponseModel
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

/**
 * Puts one chat's messages and users into the repository; errors show a toast.
 */
class ChatDetailsCallback(private val repository: ChatActivityRepository) : Callback<ChatDetailsResponseModel> {
    /**
     * A transport failure shows the generic error title here, not the connection-error string that
     * ActivityVoteCallback uses.
     */
    override fun onFailure(call: Call<ChatDetailsResponseModel>, t: Throwable) {
        repository.loadingState.value = false
        Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
    }

    override fun onResponse(call: Call<ChatDetailsResponseModel>, response: Response<ChatDetailsResponseModel>) {
        repository.loadingState.value = false
        if (response.code() == 401) {
            redirectToLogin(repository.application)
        } else if (response.code() == 200) {
            repository.chatDetails.value = response.body()
        } else {
            try {
                // The body is parsed with ChatSendErrorTypeToken into ErrorResponseModel; a
                // missing or unparsable body lands in the catch.
                val errorResponse: ErrorResponseModel? = Gson().fromJson(response.errorBody()!!.string(), ChatSendErrorTypeToken().type)
                Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
        }
    }
}
