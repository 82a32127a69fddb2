/*
 * Stores a fetched list of genres on the genres screen and hands the same list to its adapter.
 */
package app.profile.listener

import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.GenreModel
import rs.laguna.edenbooks.ui.view.profile.AddFavGenresActivity

class AddFavGenresResultsObserver<T>(val activity: AddFavGenresActivity) : Observer<T> {
    override fun onChanged(t: T) {
        if (t == null) return
        val data : ArrayList<GenreModel> = t as ArrayList<GenreModel>
        // Null or empty lists are ignored, so the previous genres and adapter contents stay in
        // place.
        if (data.isEmpty()) return
        activity.genres = data
        activity.adapter.setItems(data)
    }
}
