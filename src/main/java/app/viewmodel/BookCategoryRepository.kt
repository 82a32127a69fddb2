/*
 * Holds two observable values for a book category screen, a loading flag and the category list,
 * with no fetching logic.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.BookCategoryResponseModel
import java.util.ArrayList

class BookCategoryRepository(val application: Application) {

    val showProgressbar = MutableLiveData<Boolean>()

    val bookCategories = MutableLiveData<ArrayList<BookCategoryResponseModel>>()

}
