package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.WishlistMainResponseModel

/**
 * Holds the wishlist response for observers; getApplication returns the constructor's Application.
 */
class WishlistViewModel(private val application: Application) : BaseViewModel(application) {

    val wishlist = MutableLiveData<WishlistMainResponseModel>()


    override fun getApplication(): Application {
        return application
    }
}
