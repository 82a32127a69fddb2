/*
 * Bundles the application with observable loading and result flags for views.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData

class ViewStateHolder(val application: Application) {
    val loadingState = MutableLiveData<Boolean>()
    val resultState = MutableLiveData<Boolean>()
}
