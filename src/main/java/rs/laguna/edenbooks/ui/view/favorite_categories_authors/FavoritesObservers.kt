/*
 * Observers and a tab listener for the favourite authors and genres screen: loaded lists are
 * copied into the screen's adapters, error messages become long toasts, and a tab tap hands
 * control back to HomeActivity. Each one holds the activity it was built with and uses only that
 * activity's public adapters and methods.
 */
package rs.laguna.edenbooks.ui.view.favorite_categories_authors

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.AuthorResponseModel
import rs.laguna.edenbooks.model.network_models.BookCategoryResponseModel
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.home.HomeActivity

/** Shows the loaded favourite genres. */
class OnGenresChangedObserver(private val activity: SelectedFavoriteAuthorsGenresActivity) : Observer<ArrayList<BookCategoryResponseModel>> {
    override fun onChanged(genres: ArrayList<BookCategoryResponseModel>) {
        // The list is copied into a new ArrayList<Any>, so the adapter gets its own list, typed
        // for any item.
        activity.favoriteGenresAdapter.setItems(ArrayList<Any>(genres))
    }
}

/** Shows the loaded favourite authors. */
class OnAuthorsChangedObserver(private val activity: SelectedFavoriteAuthorsGenresActivity) : Observer<ArrayList<AuthorResponseModel>> {
    override fun onChanged(authors: ArrayList<AuthorResponseModel>) {
        activity.authorsAdapter.setItems(ArrayList<Any>(authors))
    }
}

/** Shows a failed load as a toast. */
class OnErrorObserver(private val activity: SelectedFavoriteAuthorsGenresActivity) : Observer<String?> {
    override fun onChanged(message: String?) {
        // A null message shows nothing.
        if (message != null) Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}

/** A tab of the tab bar goes back to that tab of the home screen. */
class FavoritesTabClickListener(private val activity: SelectedFavoriteAuthorsGenresActivity) : TabbarComponent.ClickedTabListener {
    override fun onTabClicked(tabId: Int) {
        val newIntent = Intent(activity.applicationContext, HomeActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP closes the screens above an existing HomeActivity and hands
        // this intent to it through onNewIntent, instead of creating a new HomeActivity.
        newIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        newIntent.putExtra("CLICKED_TAB", tabId)
        activity.startActivity(newIntent)
        activity.finish()
    }
}
