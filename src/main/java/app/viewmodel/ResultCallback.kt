package app.viewmodel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

/**
 * Hands a successful body on; a 401 opens login, any other failure shows the server's message.
 * The progress flag, when given, goes off with every answer.
 */
class ResultCallback<T>(
    private val application: Application,
    private val progress: MutableLiveData<Boolean>? = null,
    private val onSuccess: (T?) -> Unit
) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        progress?.value = false
        when {
            response.code() == 401 -> redirectToLogin(application)
            response.isSuccessful -> onSuccess(response.body())
            // The server's message, as the other callbacks read it; the generic title when the
            // error body is not an ErrorResponseModel.
            else -> try {
                val error = Gson().fromJson(response.errorBody()!!.string(), ErrorResponseModel::class.java)
                Toast.makeText(application, error?.message, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Toast.makeText(application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        progress?.value = false
        Toast.makeText(application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
    }
}
