package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the screens' state holders: the application and one progress flag, which the callbacks
 * set under the names showProgressbar, isLoading, loading and loadingLiveData.
 */
open class BaseViewModel(open val application: Application) : ViewModel() {
    val showProgressbar = MutableLiveData<Boolean>()
    val isLoading: MutableLiveData<Boolean> get() = showProgressbar
    val loading: MutableLiveData<Boolean> get() = showProgressbar
    val loadingLiveData: MutableLiveData<Boolean> get() = showProgressbar
}
