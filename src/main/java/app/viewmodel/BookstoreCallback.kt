/*
 * Handles the bookstore main-page response. Success stores the body in bookstoreMain, and a 401
 * redirects to login. Any other code, and any transport failure, sets bookstoreMain to null and
 * shows a toast. So on every path except 401, observers of bookstoreMain receive a new value even
 * when the request fails.
 */
package app.viewmodel

import android.widget.Toast
import app.util.redirectToLogin
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.BookstoreMainResponseModel
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class BookstoreCallback(private val repository: BookstoreFragmentRepository) :
    Callback<BookstoreMainResponseModel> {
    override fun onResponse(
        call: Call<BookstoreMainResponseModel>,
        response: Response<BookstoreMainResponseModel>
    ) {
        repository.showProgressbar.value = false
        val statusCode = response.raw().code
        if (statusCode == 401) {
            //redirect to login
            redirectToLogin(repository.application)
        } else if (statusCode != 200 && statusCode != 201) {
            // error
            repository.bookstoreMain.value = null
            val g = Gson()
            val errorType = BookstoreErrorType().type
            try {
                // A null error body or bad JSON throws into the catch, which shows the generic
                // title. bookstoreMain was already set to null above, so it stays null either way.
                val errorResponse =
                    g.fromJson<ErrorResponseModel>(response.errorBody()!!.string(), errorType)
                Toast.makeText(
                    repository.application, errorResponse?.message,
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
            repository.bookstoreMain.value = response.body()
        }
    }

    override fun onFailure(call: Call<BookstoreMainResponseModel>, t: Throwable) {
        repository.showProgressbar.value = false
        // As in the error branch, observers receive null in place of any earlier bookstore data.
        repository.bookstoreMain.value = null
        Toast.makeText(
            repository.application,
            app.util.AppContextHolder.context?.getString(R.string.connection_error),
            Toast.LENGTH_LONG
        ).show()
    }
}
