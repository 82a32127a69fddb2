/*
 * Handles the result of a book-details request by updating observable state on the repository it
 * is given. Every outcome first clears showProgressbar. A 401 sends the user to login, a 200
 * publishes the body to bookDetails, and any other status becomes a toast. Error bodies are parsed
 * with Gson into ErrorResponseModel, and if parsing fails a generic error title is shown instead.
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
import rs.laguna.edenbooks.model.network_models.BookDetailsMainResponseModel
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class BookDetailsCallback(private val viewModel: BookDetailsActivityRepository):
    Callback<BookDetailsMainResponseModel> {
    override fun onFailure(call: Call<BookDetailsMainResponseModel>, t: Throwable) {
        viewModel.showProgressbar.value = false
    }

    override fun onResponse(call: Call<BookDetailsMainResponseModel>, response: Response<BookDetailsMainResponseModel>
    ) {
        viewModel.showProgressbar.value = false
        if(response.code() == 401){
            redirectToLogin(viewModel.application)
        }else {
            if (response.code() == 200) {
                viewModel.bookDetails.value = response.body()
            } else {
                // A null error body makes the !! throw, and malformed JSON makes Gson throw. Both
                // land in the catch and show the generic title.
                try {
                    val gson = Gson()
                    val type = BookDetailsErrorTypeToken().type
                    val errorResponse: ErrorResponseModel? =
                        gson.fromJson(response.errorBody()!!.string(), type)
                    Toast.makeText(
                        viewModel.application,
                        errorResponse?.message,
                        Toast.LENGTH_LONG
                    ).show()
                } catch (e: Exception) {
                    Toast.makeText(viewModel.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
