/*
 * Holds observable state for a book category list: a loading flag, a refresh flag and the fetched
 * categories. It extends no ViewModel class and has no code that fills these values.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.BookCategoryResponseModel

class BookCategoryViewModel2(val application: Application){
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val bookCategories: MutableLiveData<ArrayList<BookCategoryResponseModel>> = MutableLiveData()
    val isRefreshing: MutableLiveData<Boolean> = MutableLiveData()
}
