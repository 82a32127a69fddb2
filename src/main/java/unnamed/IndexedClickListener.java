/*
 * Serves the section buttons of the search screen through one listener whose kind picks the action
 * and whose target is cast to SearchActivity inside each case. Clearing the history empties both
 * the stored preference and the list on screen; the "see all" actions either open a new search
 * screen or reuse the current one by filling its book list from the last main search response.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.util.AppPreferences;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.search.SearchActivity;

/**
 * Section actions of the search screen: 0 clears the recent searches, 1 shows all matching books,
 * 2 all matching authors, 3 and 4 all bestsellers and all popular searches in the book list.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Declared as Object, but every case casts it to SearchActivity, so any other target throws
     * ClassCastException on tap.
     */
    public final Object target;

    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SearchActivity activity = (SearchActivity) this.target;
                // "[]" stores an empty JSON array, so a later read of the history finds no
                // entries.
                AppPreferences.INSTANCE.setSearchHistory("[]");
                activity.searchHistoryList.clear();
                // The adapter is told after the list is cleared because it shares that list and
                // would otherwise keep showing the old rows.
                activity.searchHistoryAdapter.notifyDataSetChanged();
                activity.findViewById(R.id.recent_history_title).setVisibility(View.GONE);
                activity.findViewById(R.id.recent_history_recyclerView).setVisibility(View.GONE);
                break;
            }
            case 1:
                SearchActivity.Companion.startSearchActivityForBooks((SearchActivity) this.target);
                break;
            case 2:
                SearchActivity.Companion.startSearchActivityForAuthors((SearchActivity) this.target);
                break;
            case 3:
                // Both show-all cases read the response held for this activity; if none has been
                // stored yet the call is made on null.
                showAll((SearchActivity) this.target, SearchActivity.Companion.getSearchMainResponse((SearchActivity) this.target).getBestsellers());
                break;
            case 4:
                showAll((SearchActivity) this.target, SearchActivity.Companion.getSearchMainResponse((SearchActivity) this.target).getPopularSearches());
                break;
            default:
                break;
        }
    }

    /** The section's books as the screen's book list, as the home screens' see-all lists show them. */
    private static void showAll(SearchActivity activity, List<?> books) {
        // The author list is set to a new empty list so only the section's books remain in the
        // results.
        activity.booksAdapter.setItems(books);
        activity.authorsAdapter.setItems(new ArrayList<>());
        // Hides the start page and shows the results container, the same container a typed search
        // fills.
        activity.findViewById(R.id.init_search_container).setVisibility(View.GONE);
        activity.findViewById(R.id.search_result_container).setVisibility(View.VISIBLE);
    }
}
