/*
 * Handles the result of an add-to-cart request. On success, the parsed cart goes into the
 * repository's orderMain LiveData. Otherwise a toast shows the server's error message, a generic
 * error title, or a connection error. The progress flag is cleared first on every path, so the
 * spinner stops whatever the outcome.
 */
package app.viewmodel

import android.widget.Toast
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.OrderMainResponseModel

class AddBookToCartCallback (private val repository: SearchRepository) :
    Callback<OrderMainResponseModel> {

    override fun onResponse(
        call: Call<OrderMainResponseModel>,
        response: Response<OrderMainResponseModel>
    ) {
        repository.showProgressbar.value = false
        val statusCode = response.raw().code
        // Only 200 and 201 count as success, so a 204, for example, takes the error branch. There
        // is no 401 branch here, so an unauthorised response just shows its message.
        if (statusCode != 200 && statusCode != 201) {
            try {
                val g = Gson()
                val errorType = AddBookToCartErrorType().type
                // If errorBody() is null or the JSON does not parse, the exception lands in the
                // catch below, which shows the common error title.
                val errorResponse =
                    g.fromJson<ErrorResponseModel>(
                        response.errorBody()!!.string(),
                        errorType
                    )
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
            repository.orderMain.value = response.body()
        }
    }

    override fun onFailure(call: Call<OrderMainResponseModel>, t: Throwable) {
        repository.showProgressbar.value = false
        Toast.makeText(
            repository.application,
            app.util.AppContextHolder.context?.getString(R.string.connection_error),
            Toast.LENGTH_LONG
        ).show()
    }
}
