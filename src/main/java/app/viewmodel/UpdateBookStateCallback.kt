package app.viewmodel

import android.content.Context
import android.widget.Toast
import app.util.AppContextHolder
import app.util.ReadPercentageStore
import app.util.redirectToLogin
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class UpdateBookStateCallback(private val repository: MyBooksFragmentRepository) : Callback<ResponseBody> {

    /**
     * Invoked for a received HTTP response.
     *
     *
     * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
     * Call [Response.isSuccessful] to determine if the response indicates success.
     */
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

        // A 401 sends the user to login before any other handling, so bookDeleted is not updated.
        if(response.code() == 401){
            redirectToLogin(this.repository.application)
            return
        }

        // Only 200 and 201 count as success; other codes set bookDeleted to false and show the
        // server message.
        if (response.code() != 200 && response.code() != 201) {

            repository.bookDeleted.value = false

            val gson = Gson()
            val gsonType = UpdateBookStateErrorType().getType()
            try {
                // A null error body or unparsable JSON lands in the catch and shows the generic
                // error title.
                val apiError = gson.fromJson<ErrorResponseModel>(response.errorBody()!!.string(), gsonType)
                Toast.makeText(repository.application, apiError?.message, Toast.LENGTH_LONG).show()

            } catch (ignored: Exception) {
                Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
            return
        }
        repository.bookDeleted.value = true

        // clear the stored offline data
        val appContext = ReadPercentageStore.applicationContext
        // This literal is the preferences file name, and everything stored in it is wiped, only
        // after success.
        val sharedPrefFile = "OFFLINE_SHARED_PREF_NAME"
        with(appContext.getSharedPreferences(sharedPrefFile, Context.MODE_PRIVATE).edit()) {
            clear()
            apply()}
    }



    /**
     * Invoked when a network exception occurred talking to the server or when an unexpected exception
     * occurred creating the request or processing the response.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

        repository.bookDeleted.value = false
        Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
    }

    class UpdateBookStateErrorType : TypeToken<ErrorResponseModel>()

}
