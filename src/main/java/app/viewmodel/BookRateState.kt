package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData

class BookRateState(val application: Application) {

    /**
     * BookRateCallback sets this false on every outcome except 401.
     */
    val resultLiveData = MutableLiveData<Boolean>()

    val loadingLiveData = MutableLiveData<Boolean>()
}
