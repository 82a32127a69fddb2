/*
 * Holds the trophies list as LiveData of a java.util.ArrayList; nothing in this class sets it.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import java.util.ArrayList
import rs.laguna.edenbooks.model.network_models.TrophiesResponseModel

class TrophiesViewModel(override val application: Application) : BaseViewModel(application) {
    val trophies = MutableLiveData<ArrayList<TrophiesResponseModel>>()
}
