/*
 * Wraps AboutAuthorViewModel for the author screen and re-exposes its author LiveData. @JvmField
 * lets Java callers read both as plain fields.
 */
package rs.laguna.edenbooks.viewmodel.author

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.viewmodel.AboutAuthorViewModel
import rs.laguna.edenbooks.model.network_models.AboutAuthorMainResponseModel

/**
 * The author screen's state; requests and follow/unfollow live in AboutAuthorViewModel.
 */
class AboutAuthorActivityViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val authorRepository = AboutAuthorViewModel(application)

    /**
     * This is the same object as authorRepository.authorsLiveData, so a value set there reaches
     * this field's observers.
     */
    @JvmField
    val authorLiveData: MutableLiveData<AboutAuthorMainResponseModel> = authorRepository.authorsLiveData
}
