package rs.laguna.edenbooks.ui.view.components.friends_search_bar

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Clears the search text and hides the result list, the clear icon and the keyboard.
 */
class ClearTextClickListener(private val searchBar: FriendsSearchBar, private val context: Context) : View.OnClickListener {

    override fun onClick(v: View?) {
        searchBar.searchEditText.text.clear()
        searchBar.searchList.visibility = View.GONE
        searchBar.clearTextICon.visibility = View.INVISIBLE
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.hideSoftInputFromWindow(searchBar.searchEditText.windowToken, 0)
    }
}
