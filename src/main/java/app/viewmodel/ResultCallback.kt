package app.viewmodel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.util.AppContextHolder
import app.util.redirectToLogin
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R

/**
 * Hands a successful body on; a 401 opens login, any other failure shows a toast. The progress
 * flag, when given, goes off with every answer.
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
            else -> Toast.makeText(application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        progress?.value = false
        Toast.makeText(application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
    }
}
