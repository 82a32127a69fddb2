/*
 * Loads and deletes the user's payment methods, exposing a progress flag and the loaded data as
 * LiveData. Both calls check connectivity first and show a short toast instead of sending a
 * request when offline. Requests are built by UiHelpers.createRequestWithFlag with showProgressbar
 * and authorized with the stored bearer token. The load callback is inline, while deletion results
 * are handed to PaymentMethodDeleteCallback.
 */
package app.viewmodel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import app.util.redirectToLogin
import app.util2.UiHelpers
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.PaymentMethodsDataModel

class PaymentMethodsViewModel(val application: Application) {
    /**
     * createRequestWithFlag receives this flag along with true; each callback path in
     * getPaymentMethods sets it back to false.
     */
    val showProgressbar: MutableLiveData<Boolean> = MutableLiveData()
    val paymentMethodsDataModel: MutableLiveData<PaymentMethodsDataModel> = MutableLiveData()

    /**
     * Sends the request asynchronously and returns at once; results arrive only through
     * paymentMethodsDataModel or a toast.
     */
    fun getPaymentMethods() {
        if (NetworkUtils.isNetworkAvailable(application)) {
            UiHelpers.createRequestWithFlag(true, showProgressbar)
                .getPaymentOptions(AppPreferences.getBearerAuthToken())
                .enqueue(object : Callback<PaymentMethodsDataModel> {
                    // A transport failure shows a connection error and leaves
                    // paymentMethodsDataModel at its previous value.
                    override fun onFailure(call: Call<PaymentMethodsDataModel>, t: Throwable) {
                        showProgressbar.value = false
                        Toast.makeText(
                            application,
                            AppContextHolder.context?.getString(R.string.connection_error),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    override fun onResponse(
                        call: Call<PaymentMethodsDataModel>,
                        response: Response<PaymentMethodsDataModel>
                    ) {
                        // Setting LiveData.value requires the main thread, and Retrofit on Android
                        // delivers enqueue callbacks there.
                        showProgressbar.value = false
                        // A 401 only redirects to login.
                        if(response.code() == 401){
                            redirectToLogin(application)
                            // Returning here keeps a 401 out of the when below, whose else branch
                            // would otherwise also show an error toast.
                            return
                        }
                        when (response.code()) {
                            200, 201 -> {
                                // Both 200 and 201 count as success; an empty body publishes null.
                                paymentMethodsDataModel.value = response.body()
                            }
                            else -> {
                                try {
                                    val gson = Gson()
                                    val type =
                                        object : TypeToken<ErrorResponseModel>() {}.type
                                    val errorResponse: ErrorResponseModel? =
                                        gson.fromJson(response.errorBody()!!.string(), type)
                                    Toast.makeText(
                                        application,
                                        errorResponse?.message,
                                        Toast.LENGTH_LONG
                                    ).show()
                                } catch (e: Exception) {
                                    Toast.makeText(
                                        application,
                                        AppContextHolder.context?.getString(R.string.common_alert_error_title),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        }
                    }

                })
        } else {
            // When offline, no request is made and showProgressbar is not touched.
            Toast.makeText(
                application,
                AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Takes the id of the payment method to delete and passes this view model to
     * PaymentMethodDeleteCallback, which receives the response.
     */
    fun deletePaymentMethod(id: Int) {
        if (NetworkUtils.isNetworkAvailable(application)) {
            UiHelpers.createRequestWithFlag(true, showProgressbar)
                .deletePaymentOption(AppPreferences.getBearerAuthToken(), id)
                .enqueue(PaymentMethodDeleteCallback(this))
        } else {
            Toast.makeText(
                application,
                AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
