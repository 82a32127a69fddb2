package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

/**
 * Reports whether adding to the wishlist succeeded, and hides the progress bar on every path.
 */
class AddBookToWishListCallback(private val viewModel: BookDetailsActivityRepository) : Callback<ResponseBody> {
    /**
     * Invoked for a received HTTP response.
     *
     *
     * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
     * Call [Response.isSuccessful] to determine if the response indicates success.
     */
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        viewModel.showProgressbar.value = false

        // Only 200 and 201 count as success.
        if (response.code() != 200 && response.code() != 201) {
            viewModel.wishlistAddResult.value = false

            val gson = Gson()
            val gsonType = AddBookToWishListErrorType().getType()
            try {
                // A null error body throws on the assertion and, like malformed JSON, falls
                // through to the generic title.
                val apiError = gson.fromJson<ErrorResponseModel>(
                    response.errorBody()!!.string(),
                    gsonType
                )
                Toast.makeText(viewModel.application, apiError?.message, Toast.LENGTH_LONG)
                    .show()

            } catch (ignored: Exception) {
                Toast.makeText(
                    viewModel.application,
                    AppContextHolder.context
                        ?.getString(R.string.common_alert_error_title),
                    Toast.LENGTH_LONG
                ).show()
            }
            return
        }

        viewModel.wishlistAddResult.value = true
    }

    /**
     * Invoked when a network exception occurred talking to the server or when an unexpected exception
     * occurred creating the request or processing the response.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        viewModel.showProgressbar.value = false

        Toast.makeText(
            viewModel.application,
            AppContextHolder.context?.getString(R.string.connection_error),
            Toast.LENGTH_LONG
        ).show()
        viewModel.wishlistAddResult.value = false
    }

    class AddBookToWishListErrorType : TypeToken<ErrorResponseModel>()
}
