/*
 * Delivers the foreign-books-by-language response to BookCategoryViewModel. isLoading is cleared
 * on every outcome; a 401 redirects to login, a 200 publishes the body to foreignBooks, and any
 * other code shows a toast with the server's error message, or a generic title when that cannot be
 * read. A network failure only clears isLoading and shows nothing.
 */
package app.viewmodel

import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.ForeignBooksByLanguageResponseModel
import app.util.AppContextHolder
import app.util.redirectToLogin

class ForeignBooksCallback(private val viewModel : BookCategoryViewModel) : Callback<ForeignBooksByLanguageResponseModel> {
    override fun onFailure(call: Call<ForeignBooksByLanguageResponseModel>, t: Throwable) {
        viewModel.isLoading.value = false
    }

    override fun onResponse(call: Call<ForeignBooksByLanguageResponseModel>, response: Response<ForeignBooksByLanguageResponseModel>) {
        viewModel.isLoading.value = false
        val code = response.raw().code
        //Logged out
        if (code == 401) {
            // A 401 is handled before the success check, so it never produces a toast.
            redirectToLogin(viewModel.application)
        }else {
            if (code == 200) {
                // body() may be null, and foreignBooks then receives null.
                viewModel.foreignBooks.value = response.body()
            } else {
                //Unsuccessful response
                val errType = object : TypeToken<ErrorResponseModel?>() {}.type
                // Reading or parsing the error body may throw; any exception falls back to the
                // generic error title.
                try {
                    val errResponse: ErrorResponseModel? = Gson().fromJson<ErrorResponseModel>(
                        response.errorBody()!!.string(),
                        errType
                    )

                    Toast.makeText(
                        viewModel.application,
                        errResponse?.message,
                        Toast.LENGTH_LONG
                    ).show()
                } catch (e: Exception) {
                    Toast.makeText(
                        viewModel.application,
                        AppContextHolder.context?.getString(R.string.common_alert_error_title),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
