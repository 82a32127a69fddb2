/*
 * Watches the author search field and debounces searches. Each change to text longer than three
 * characters stores the term, cancels any pending run of the activity's search runnable and posts
 * it again 350 ms later, so only the last edit in a quick burst sends a request. Shorter text
 * cancels the pending search and clears and hides the results. The clear icon and the text gravity
 * follow whether the field holds any text.
 */
package app.profile.listener

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import app.binding.ViewIds
import rs.laguna.edenbooks.ui.view.components.search_bar_view.SearchBarListComponent
import rs.laguna.edenbooks.ui.view.profile.AddFavAuthorsActivity

class AddFavAuthorsSearchWatcher(val activity: AddFavAuthorsActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

        // Any non-empty text shows the clear icon, and it is hidden again below only once the text
        // is empty.
        if (s != null && s.isNotEmpty()) activity.findViewById<SearchBarListComponent>(ViewIds.search_bar_view).clearTextICon.visibility = View.VISIBLE

        // Search only for terms longer than three characters, debounced
        if (s != null && s.length > 3) {

            // The term must be stored before posting, because the runnable reads it when it runs.
            activity.searchTerm = s.toString()

            activity.searchHandler.removeCallbacks(activity.searchRunnable)
            // For example, typing abcd posts a run, and typing e within 350 ms removes that run
            // and posts a new one, so only abcde is searched.
            activity.searchHandler.postDelayed(activity.searchRunnable, 350L)
        } else {
            activity.searchHandler.removeCallbacks(activity.searchRunnable)
            activity.searchResultAdapter.setItems(ArrayList<Any>())
            activity.findViewById<SearchBarListComponent>(ViewIds.search_bar_view).searchList.visibility = View.GONE

            // With one to three characters the icon stays visible, and only empty text hides it,
            // as INVISIBLE so that it keeps its space.
            if (s != null && s.isEmpty()) activity.findViewById<SearchBarListComponent>(ViewIds.search_bar_view).clearTextICon.visibility = View.INVISIBLE

        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Non-empty text is aligned to the start and vertically centred, while an empty field is
        // fully centred.
        if (s.toString().isNotEmpty()) activity.findViewById<SearchBarListComponent>(ViewIds.search_bar_view).findViewById<EditText>(ViewIds.search_edittext).gravity = Gravity.CENTER_VERTICAL or Gravity.START
        else activity.findViewById<SearchBarListComponent>(ViewIds.search_bar_view).findViewById<EditText>(ViewIds.search_edittext).gravity = Gravity.CENTER
    }
}
