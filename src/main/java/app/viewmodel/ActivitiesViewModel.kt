package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.ActivitiesResponseModel

class ActivitiesViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Kept so the override can return it typed as Application.
     */
    private val app = application

    /**
     * Holds no value until something sets it.
     */
    val activities = MutableLiveData<ArrayList<ActivitiesResponseModel>>()

    override val application: Application
        get() = app

}
