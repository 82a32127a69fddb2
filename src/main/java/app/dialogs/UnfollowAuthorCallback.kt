/*
 * Handles the Retrofit result of unfollowing an author from BookOptionsDialog. A 200 or 201 shows
 * a success toast, asks the dialog's listener to refresh and closes the dialog. Other codes show
 * the server's error message when its body parses, or a generic error otherwise. A failed call
 * shows the connection error message.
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

class UnfollowAuthorCallback(private val dialog: BookOptionsDialog): Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if(response.code() == 200 || response.code() == 201){

            Toast.makeText(dialog.context, dialog.context.getString(R.string.success_unfollow_author), Toast.LENGTH_SHORT).show()

            // The owner refreshes before dismiss; on any error path the dialog stays open.
            dialog.listener.refreshLayout()
            dialog.dismiss()
        }else{
            val gson = Gson()
            val type = UnfollowErrorToken().type

            try {
                // A null error body, a read error or unparsable JSON lands in the catch and shows
                // the generic title instead.
                val errorResponse: ErrorResponseModel? = gson.fromJson(response.errorBody()!!.string(), type)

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
