/*
 * Loads the signed-in user's book library and exposes the result through LiveData for a screen to
 * observe. getMyBooks checks connectivity first. It then sends an authenticated, sorted request
 * through a service built with the inherited showProgressbar flag. The callback clears that flag
 * and then, depending on the outcome, publishes the body, publishes null or redirects to login.
 */
package app.viewmodel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import app.util.redirectToLogin
import app.util2.UiHelpers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.MyBooksMainResponseModel

class MyBooksFragmentRepository(override val application: Application) : BaseRepository(application) {
    /**
     * Holds the latest library: null after a failed or rejected request, and an empty list when
     * offline.
     */
    val myBooksMainResponse = MutableLiveData<MyBooksMainResponseModel>()
    val isNetworkConnected = MutableLiveData<Boolean>()
    val bookDeleted = MutableLiveData<Boolean>()
    val bookUpdateSuccessful = MutableLiveData<Boolean>() // LiveData for book update


    /**
     * sort is forwarded as-is to getUserLibrary alongside the stored bearer token.
     */
    fun getMyBooks(sort: String){
        // When offline, no request is made and an empty library is published so observers still
        // receive something.
        if(!NetworkUtils.isNetworkConnected(application)){
            // Set to true to signal that the device is offline
            isNetworkConnected.value = true
            myBooksMainResponse.value = MyBooksMainResponseModel(arrayListOf())
            return
        }
        // The true flag and showProgressbar are handed to createRequestWithFlag, and each callback
        // below resets showProgressbar to false before anything else.
        val mZanrovskaService = UiHelpers.createRequestWithFlag(true, showProgressbar)
        mZanrovskaService.getUserLibrary(AppPreferences.getBearerAuthToken(), sort).enqueue(object : Callback<MyBooksMainResponseModel> {
            override fun onFailure(call: Call<MyBooksMainResponseModel>, t: Throwable) {
                showProgressbar.value = false
                // Clearing the value lets observers tell a failed load apart from an empty
                // library.
                myBooksMainResponse.value = null
                Toast.makeText(application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
            }

            override fun onResponse(call: Call<MyBooksMainResponseModel>, response: Response<MyBooksMainResponseModel>) {
                showProgressbar.value = false
                // A 401 means the token was rejected, so the user is sent to login and
                // myBooksMainResponse is left unchanged.
                if(response.code() == 401){
                    application.redirectToLogin()
                    return
                }
                // Both 200 and 201 count as success, and response.body() is published as-is even
                // if it is null.
                if (response.code() == 200 || response.code() == 201) {
                    myBooksMainResponse.value = response.body()
                } else {
                    myBooksMainResponse.value = null
                    val gson = Gson()
                    val type = MyBooksErrorType().type
                    try {
                        val errorResponse: ErrorResponseModel? = gson.fromJson(response.errorBody()!!.string(), type)
                        Toast.makeText(application, errorResponse?.message, Toast.LENGTH_LONG).show()
                    } catch (e: java.lang.Exception) {
                        Toast.makeText(application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
                    }
                }
            }
        })
    }
}
