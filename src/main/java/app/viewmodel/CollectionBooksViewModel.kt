/*
 * Adds to BaseViewModel one LiveData, booksByCollection, which holds a list of
 * BooksByCollectionResponseModel for observers.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.BooksByCollectionResponseModel

class CollectionBooksViewModel(override val application: Application) : BaseViewModel(application) {
    val booksByCollection = MutableLiveData<List<BooksByCollectionResponseModel>>()
}
