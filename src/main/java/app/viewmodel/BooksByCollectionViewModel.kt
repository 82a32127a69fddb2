/*
 * Holds one LiveData for the books-by-collection response; no code in this class writes it.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.BooksByCollectionMainResponseModel

class BooksByCollectionViewModel(override val application: Application): BaseViewModel(application) {

    val bookCollections = MutableLiveData<BooksByCollectionMainResponseModel>()
}
