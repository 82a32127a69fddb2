/*
 * Holds the LiveData that ForgotPasswordCallback fills: the success flag and the loading state.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData

class ForgotPasswordState(val application: Application) {

    val resultLiveData = MutableLiveData<Boolean>()

    val loadingLiveData = MutableLiveData<Boolean>()
}
