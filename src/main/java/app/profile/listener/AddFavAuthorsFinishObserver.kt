/*
 * Closes the add-favourite-authors screen whenever the observed value changes, whatever that value
 * is.
 */
package app.profile.listener

import androidx.lifecycle.Observer
import rs.laguna.edenbooks.ui.view.profile.AddFavAuthorsActivity

class AddFavAuthorsFinishObserver<T>(val activity: AddFavAuthorsActivity) : Observer<T> {
    override fun onChanged(t: T) {
        activity.finish()
    }
}
