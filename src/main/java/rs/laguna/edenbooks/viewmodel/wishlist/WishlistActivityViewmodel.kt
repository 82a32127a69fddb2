/*
 * Builds a WishlistViewModel from the application and exposes its wishlist and showProgressbar
 * streams read-only, as wishlistBooksResult and loadingState, for the wishlist screen to observe.
 */
package rs.laguna.edenbooks.viewmodel.wishlist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.viewmodel.WishlistViewModel
import rs.laguna.edenbooks.model.network_models.WishlistMainResponseModel

/**
 * The wishlist screen's state; the request's result lands in WishlistViewModel.
 */
class WishlistActivityViewmodel(application: Application) : AndroidViewModel(application) {

    val repository = WishlistViewModel(application)

    val wishlistBooksResult: LiveData<WishlistMainResponseModel> = repository.wishlist
    val loadingState: LiveData<Boolean> = repository.showProgressbar
}
