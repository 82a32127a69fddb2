package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData

class BookRateState(val application: Application) {

    /**
     * BookRateCallback sets this true on success and false on every other outcome except 401.
     */
    val resultLiveData = MutableLiveData<Boolean>()

    val loadingLiveData = MutableLiveData<Boolean>()
}
