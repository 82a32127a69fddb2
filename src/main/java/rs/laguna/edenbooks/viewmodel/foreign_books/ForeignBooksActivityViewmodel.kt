/*
 * Holds a CollectionBooksViewModel and shows its booksByCollection list as foreignBooksResponse,
 * read-only.
 */
package rs.laguna.edenbooks.viewmodel.foreign_books

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.viewmodel.CollectionBooksViewModel
import rs.laguna.edenbooks.model.network_models.BooksByCollectionResponseModel

/**
 * The foreign-language collections; the activity sends the request into the repository.
 */
class ForeignBooksActivityViewmodel(application: Application) : AndroidViewModel(application) {
    val repository = CollectionBooksViewModel(application)

    /**
     * This is the same object as repository.booksByCollection, so results written there show up
     * here.
     */
    val foreignBooksResponse: LiveData<List<BooksByCollectionResponseModel>> = repository.booksByCollection
}
