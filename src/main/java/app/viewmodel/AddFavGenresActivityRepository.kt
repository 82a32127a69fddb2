package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.BookCategoryResponseModel

/** AddFavGenresActivity's requests: the genres to choose from, and success once the choice is saved. */
class AddFavGenresActivityRepository(override val application: Application) : BaseViewModel(application) {
    val bookCategories = MutableLiveData<ArrayList<BookCategoryResponseModel>>()
    val success = MutableLiveData<Boolean>()
}
