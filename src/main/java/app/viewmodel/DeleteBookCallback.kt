/*
 * Turns the result of a book delete request into LiveData updates on the book details repository
 * and toasts for the user. Both paths first clear the repository's loading flag. Only a 200 or 201
 * sets deleteResult true, while any other status or a transport failure sets it false. Error
 * bodies are parsed as ErrorResponseModel through the DeleteBookErrorType token, and their message
 * is shown.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import com.google.gson.Gson
import okhttp3.ResponseBody
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteBookCallback(private val bookDetailsRepository: BookDetailsActivityRepository) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        bookDetailsRepository.loadingLiveData.value = false;
        if (response.code() == 200 || response.code() == 201) {
            bookDetailsRepository.deleteResult.value = true
        } else {
            bookDetailsRepository.deleteResult.value = false;
            val gson = Gson()
            val type = DeleteBookErrorType().type
            try {
                // A missing error body makes the !! throw; that, or JSON that cannot be parsed,
                // falls to the generic error-title toast below.
                val errorResponse: ErrorResponseModel? = gson.fromJson(response.errorBody()!!.string(), type)
                Toast.makeText(bookDetailsRepository.application, errorResponse?.message, Toast.LENGTH_LONG).show()


            } catch(e: Exception) {
                Toast.makeText(bookDetailsRepository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()

            }

        }

    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        bookDetailsRepository.loadingLiveData.value = false;
        Toast.makeText(bookDetailsRepository.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
        bookDetailsRepository.deleteResult.value = false;
    }

}
