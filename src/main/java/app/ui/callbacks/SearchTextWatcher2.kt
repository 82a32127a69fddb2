/*
 * Keeps the search bar's look in step with its text. Non-empty text aligns the field to the start
 * and shows the clear icon; empty text centers the field and hides both the result list and the
 * clear icon.
 */
package app.ui.callbacks

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import app.binding.ViewIds
import rs.laguna.edenbooks.ui.view.components.search_bar_view.SearchBarListComponent
import androidx.fragment.app.Fragment

class SearchTextWatcher2(
    private val fragment: Fragment
) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.toString().isNotEmpty()) {
            // Each call looks up the search bar again through requireView, so it may run only
            // while the fragment's view exists.
            fragment.requireView().findViewById<SearchBarListComponent>(ViewIds.searchbar).findViewById<EditText>(ViewIds.search_edittext).apply {
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
        } else if (s != null && s.isEmpty()) {
            fragment.requireView().findViewById<SearchBarListComponent>(ViewIds.searchbar).findViewById<EditText>(ViewIds.search_edittext).gravity = Gravity.CENTER
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.isNotEmpty()) {
            fragment.requireView().findViewById<SearchBarListComponent>(ViewIds.searchbar).clearTextICon.visibility = View.VISIBLE
        } else {
            fragment.requireView().findViewById<SearchBarListComponent>(ViewIds.searchbar).searchList.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the icon's space, so the field does not shift when
            // the icon reappears.
            fragment.requireView().findViewById<SearchBarListComponent>(ViewIds.searchbar).clearTextICon.visibility = View.INVISIBLE
        }
    }
}
