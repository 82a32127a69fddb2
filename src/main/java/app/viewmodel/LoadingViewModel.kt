/*
 * Holds a loading flag and a saved flag as LiveData, together with a replaceable Application
 * reference.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData

class LoadingViewModel(var application: Application) {
    init {
        // Created but never stored.
        MutableLiveData<Any>()
    }

    val loading = MutableLiveData<Boolean>()
    val saved = MutableLiveData<Boolean>()
}
