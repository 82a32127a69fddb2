/*
 * Publishes a friend list response into the friends LiveData of UserProfileViewModel2. Loading is
 * cleared on every path. On 200 or 201, friends gets the body. On any other status, including 401,
 * friends is set to null and the server's error message, or a generic title, is toasted.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import com.google.gson.Gson
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.FriendListResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FriendListCallback3(private val profileRepository: UserProfileViewModel2) : Callback<FriendListResponseModel> {
    /**
     * On transport failure friends keeps its previous value; only a connection error toast is
     * shown.
     */
    override fun onFailure(call: Call<FriendListResponseModel>, t: Throwable) {
        profileRepository.loadingLiveData.value = false
        Toast.makeText(profileRepository.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
    }

    override fun onResponse(
        call: Call<FriendListResponseModel>,
        response: Response<FriendListResponseModel>
    ) {
        profileRepository.loadingLiveData.value = false
        if (response.code() == 200 || response.code() == 201) {
            profileRepository.friends.value = response.body()
        } else {
            profileRepository.friends.value = null
            val gson = Gson()
            val type = FriendListErrorType().type
            try {
                // Parsing a null or malformed error body throws into the catch, which gives the
                // generic error-title toast.
                val errorResponse: ErrorResponseModel? = gson.fromJson(response.errorBody()!!.string(), type)
                Toast.makeText(profileRepository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Toast.makeText(profileRepository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
        }
    }
}
