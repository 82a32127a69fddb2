/*
 * Holds two nullable, observable results for a book-category screen: books by category and foreign
 * books by language. Nothing in this class fills them.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.BooksByCategoryMainResponseModel
import rs.laguna.edenbooks.model.network_models.ForeignBooksByLanguageResponseModel

class BookCategoryViewModel(override val application: Application) : BaseViewModel(application) {
    val booksByCategory = MutableLiveData<BooksByCategoryMainResponseModel?>()
    val foreignBooks = MutableLiveData<ForeignBooksByLanguageResponseModel?>()
}
