/*
 * Holds the loading flag and category list as LiveData for observers; no method here sets either.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import java.util.ArrayList
import rs.laguna.edenbooks.model.network_models.BookCategoryResponseModel

class BookCategoryViewModel3(private val application: Application) {

    val loading = MutableLiveData<Boolean>()
    val categories = MutableLiveData<ArrayList<BookCategoryResponseModel>>()

}
