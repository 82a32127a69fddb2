/*
 * Holds one AddFavAuthorsRepository, built from the application, for the favourite-authors screen
 * to use while the view model lives.
 */
package rs.laguna.edenbooks.viewmodel.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.viewmodel.AddFavAuthorsRepository

/** State of AddFavAuthorsActivity. */
class AddFavAuthorsActivityViewmodel(application: Application) : AndroidViewModel(application) {
    val repository = AddFavAuthorsRepository(application)
}
