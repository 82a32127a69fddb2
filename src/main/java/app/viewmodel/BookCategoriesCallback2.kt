/*
 * Routes the response to a book-category fetch into BookCategoryRepository's LiveData. The
 * progress flag is cleared on every outcome. A 200 or 201 publishes the category list, a 401 goes
 * to redirectToLogin, and any other code shows the server's error message. Network failures show a
 * connection-error toast. Because LiveData.value is set directly, these callbacks must run on the
 * main thread, which is Retrofit's default delivery on Android.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.GetBookCategoriesResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BookCategoriesCallback2(val bookCategoryRepository: BookCategoryRepository) : Callback<GetBookCategoriesResponseModel> {
    override fun onFailure(call: Call<GetBookCategoriesResponseModel>, t: Throwable) {
        bookCategoryRepository.showProgressbar.value = false
        Toast.makeText(bookCategoryRepository.application, AppContextHolder.context?.let { it.getString(R.string.connection_error) }, Toast.LENGTH_LONG).show()
    }

    override fun onResponse(call: Call<GetBookCategoriesResponseModel>, response: Response<GetBookCategoriesResponseModel>) {
        bookCategoryRepository.showProgressbar.value = false

        val code = response.code()
        when (code) {
            401 -> redirectToLogin(bookCategoryRepository.application)
            // Only the bookCategories field of the body is published, not the whole response
            // model.
            200, 201 -> bookCategoryRepository.bookCategories.value = response.body()!!.bookCategories
            else -> try {
                val gson = Gson()
                val type = BookCategoriesErrorType().getType()
                val errorResponse = gson.fromJson<ErrorResponseModel>(response.errorBody()!!.string(), type)
                Toast.makeText(bookCategoryRepository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Toast.makeText(bookCategoryRepository.application, AppContextHolder.context?.let { it.getString(R.string.common_alert_error_title) }, Toast.LENGTH_LONG).show()
            }
        }
    }
}
