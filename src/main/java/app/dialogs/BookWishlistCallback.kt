/*
 * Handles the Retrofit result of adding a book to the wishlist from BookOptionsDialog by showing a
 * toast in all cases. A 200 or 201 counts as success. Any other status code has its error body
 * parsed as an ErrorResponseModel. A transport failure shows the connection error message.
 */
package app.dialogs

import android.widget.Toast
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class BookWishlistCallback(private val dialog: BookOptionsDialog): Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Any other status, including other 2xx codes such as 204, takes the error branch.
        if(response.code() == 200 || response.code() == 201){

            Toast.makeText(dialog.context, dialog.context.getString(R.string.success_book_wishlist), Toast.LENGTH_SHORT).show()
        }else{
            val gson = Gson()
            val type = WishlistErrorToken().type

            try {
                // The error body can be read only once. A null body, a read error or malformed
                // JSON all fall into the catch below.
                val errorResponse: ErrorResponseModel? = gson.fromJson(response.errorBody()!!.string(), type)

                // If the JSON parses but has no message, the toast text is null.
                Toast.makeText(dialog.context, errorResponse?.message, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Toast.makeText(dialog.context, dialog.context.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Toast.makeText(dialog.context, dialog.context.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
    }
}
