/*
 * Handles the books-by-category response for BookCategoryViewModel. Each outcome hides the
 * progress bar. A 200 stores the whole response body in booksByCategory, a 401 sends the user to
 * login, and other codes show a toast with the server's error message, or a generic title when the
 * error body can't be parsed.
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
import rs.laguna.edenbooks.model.network_models.BooksByCategoryMainResponseModel
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class BooksByCategoryCallback(private val repository: BookCategoryViewModel) : Callback<BooksByCategoryMainResponseModel> {


    /**
     * A network failure only hides the progress bar: no toast is shown and booksByCategory keeps
     * its previous value.
     */
    override fun onFailure(call: Call<BooksByCategoryMainResponseModel>, t: Throwable) {
        repository.showProgressbar.value = false
    }

    override fun onResponse(call: Call<BooksByCategoryMainResponseModel>, response: Response<BooksByCategoryMainResponseModel>) {
        repository.showProgressbar.value = false


        when (response.code()) {
            // Only 200 counts as success here, so a 201 would take the error branch.
            200 -> {
                repository.booksByCategory.value = response.body()
            }
            401 -> redirectToLogin(repository.application)
            else -> {
                try {
                    val gson = Gson()
                    val type = object : TypeToken<ErrorResponseModel>() {}.type
                    // A missing error body throws on !! and, like malformed JSON, lands in the
                    // catch below.
                    val errorResponse: ErrorResponseModel? = gson.fromJson(response.errorBody()!!.string(), type)
                    Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
                }
            }

        }


    }
}
