/*
 * Exposes one LiveData of WishlistMainResponseModel, which stays null until it is assigned,
 * through the shared BaseViewModel setup.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.WishlistMainResponseModel

/**
 * Holds the wishlist response for observers.
 */
class WishlistViewModel(application: Application) : BaseViewModel(application) {

    val wishlist = MutableLiveData<WishlistMainResponseModel>()
}
