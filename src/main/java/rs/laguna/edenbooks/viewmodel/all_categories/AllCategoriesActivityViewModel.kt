package rs.laguna.edenbooks.viewmodel.all_categories

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.viewmodel.BookCategoryRepository
import rs.laguna.edenbooks.model.network_models.BookCategoryResponseModel

/**
 * State of the all-categories screen; the activity sends the request into the repository.
 */
class AllCategoriesActivityViewModel(application: Application) : AndroidViewModel(application) {
    val repository = BookCategoryRepository(application)

    val bookCategoriesLiveData: LiveData<ArrayList<BookCategoryResponseModel>> = repository.bookCategories
    val progressLiveData: LiveData<Boolean> = repository.showProgressbar
}
