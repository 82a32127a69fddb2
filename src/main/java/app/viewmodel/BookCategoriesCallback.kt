/*
 * Handles the book-categories response for the favourite-genres repository. A 401 sends the user
 * to login. Other codes outside 200 and 201 toast the server message or a generic title, and
 * success copies the categories list into the repository's LiveData. A transport failure shows a
 * connection-error toast, and the progress flag is cleared before any branch runs.
 */
package app.viewmodel

import android.widget.Toast
import app.util.redirectToLogin
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.GetBookCategoriesResponseModel

class BookCategoriesCallback(private val repository: AddFavGenresActivityRepository) :
    Callback<GetBookCategoriesResponseModel> {
    override fun onResponse(
        call: Call<GetBookCategoriesResponseModel>,
        response: Response<GetBookCategoriesResponseModel>
    ) {
        repository.showProgressbar.value = false
        val statusCode = response.raw().code
        // The 401 check comes first, because 401 would also match the generic error test below.
        if (statusCode == 401) {
            //redirect to login
            redirectToLogin(repository.application)
        } else if (statusCode != 200 && statusCode != 201) {
            // error
            try {
                val g = Gson()
                val errorType = BookCategoriesErrorType().type
                // A null error body or unparseable JSON throws here and falls to the catch, which
                // shows the common error title.
                val er =
                    g.fromJson<ErrorResponseModel>(response.errorBody()!!.string(), errorType)

                Toast.makeText(
                    repository.application, er?.message,
                    Toast.LENGTH_LONG
                ).show()
            } catch (e: Exception) {
                Toast.makeText(
                    repository.application,
                    app.util.AppContextHolder.context?.getString(R.string.common_alert_error_title),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            // success
            val bookCategories = repository.bookCategories
            // Only the bookCategories list of the response is kept. The body is dereferenced with
            // !!, so this branch expects a 200 or 201 to carry a body.
            bookCategories.value = response.body()!!.bookCategories
        }
    }

    override fun onFailure(call: Call<GetBookCategoriesResponseModel>, t: Throwable) {
        repository.showProgressbar.value = false
        Toast.makeText(
            repository.application,
            app.util.AppContextHolder.context?.getString(R.string.connection_error),
            Toast.LENGTH_LONG
        ).show()
    }
}
