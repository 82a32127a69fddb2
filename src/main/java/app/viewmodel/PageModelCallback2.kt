/*
 * Delivers a PageResponseModel into BookstoreFragmentRepository.pages. onResponse hides the
 * progress bar first. It then hands a 401 to redirectToLogin and stops. Otherwise it publishes the
 * body on success, or shows a toast with an error message parsed from the error body. onFailure
 * only hides the progress bar and shows a connection-error toast, leaving pages unchanged.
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
import rs.laguna.edenbooks.model.network_models.PageResponseModel
import app.util.AppContextHolder
import app.util.redirectToLogin

class PageModelCallback2(private val repository: BookstoreFragmentRepository) : Callback<PageResponseModel> {


    override fun onFailure(call: Call<PageResponseModel>, t: Throwable) {
        repository.showProgressbar.value = false
        Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()

    }

    override fun onResponse(call: Call<PageResponseModel>, response: Response<PageResponseModel>) {
        repository.showProgressbar.value = false

        val status = response.raw().code
        // The 401 check runs before the success test, so a 401 never reaches the error toast.
        if (status == 401){
            redirectToLogin(repository.application)
            return
        }
        // A 200 is accepted without checking the body, while a 201 counts only when it has a
        // non-null body. A 201 with no body therefore goes to the error branch.
        if (status == 200 || (status == 201 && response.body() != null)){
            repository.pages.value = response.body()!!
        }
        else {
            val gson = Gson()
            val errorType = object : TypeToken<ErrorResponseModel>() {}.type
            var errorResponse: ErrorResponseModel?
            try {
                errorResponse = gson.fromJson(response.errorBody()?.string() ?: throw NullPointerException(), errorType)
                Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            }catch (e: java.lang.Exception) {
                Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
        }
    }
}
