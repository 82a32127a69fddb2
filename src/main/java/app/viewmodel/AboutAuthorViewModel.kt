package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.AboutAuthorMainResponseModel

class AboutAuthorViewModel(override val application: Application) : BaseViewModel(application) {

    /**
     * Written by AboutAuthorsCallback only on 200, possibly with a null body.
     */
    val authorsLiveData = MutableLiveData<AboutAuthorMainResponseModel>()

}
