/*
 * Delivers the result of an author search to an AddFavAuthorsRepository, which owns the loading
 * flag and the authors LiveData. Both callbacks clear loading before anything else. On 200 or 201,
 * only the authors list from the body is published, and a 401 redirects to login. Other codes
 * toast the server message or a generic error, and a network failure toasts a connection error.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.SearchAuthorsResponseModel

class SearchAuthorsCallback(private val owner: AddFavAuthorsRepository) :
    Callback<SearchAuthorsResponseModel> {
        override fun onResponse(call: Call<SearchAuthorsResponseModel>, response: Response<SearchAuthorsResponseModel>) {
            owner.loading.value = false

            when(response.code()){
                HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_CREATED -> {
                    // Only the authors list is kept, not the whole response wrapper. The body is
                    // assumed to be present for 200 and 201.
                    owner.authors.value = response.body()!!.authors
                }

                // On an unauthorized reply no toast is shown and authors keeps its last value. The
                // user is sent to login instead.
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    redirectToLogin(owner.application)
                }

                else -> {
                    // Show the server's error message; fall back to a generic error if the body can't be read
                    try {
                        val gson = Gson()
                        val type = SearchAuthorsErrorType().type

                        val result: ErrorResponseModel? =
                            gson.fromJson(response.errorBody()!!.charStream(), type)
                        Toast.makeText(owner.application, result?.message, Toast.LENGTH_LONG)
                            .show()
                    } catch (exception: Exception) {
                        Toast.makeText(
                            owner.application,
                            AppContextHolder.context?.getString(R.string.common_alert_error_title),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }

        /**
         * This is called when no HTTP reply arrives. authors is left unchanged, and only the
         * loading flag and a toast react.
         */
        override fun onFailure(call: Call<SearchAuthorsResponseModel>, t: Throwable) {
            owner.loading.value = false

            Toast.makeText(
                owner.application,
                AppContextHolder.context?.getString(R.string.connection_error),
                Toast.LENGTH_LONG
            ).show()
        }
    }
