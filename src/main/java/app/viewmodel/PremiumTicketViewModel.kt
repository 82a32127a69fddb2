package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData

/**
 * Outcome of redeeming a premium ticket; PremiumTicketResultObserver sets success.
 */
class PremiumTicketViewModel(override val application: Application) : BaseViewModel(application) {
    val success = MutableLiveData<Boolean>()
}
