/*
 * Click handler for the search results screen. Action 0 opens a SearchFilterDialog with the
 * activity's filter data and its current category ids, publisher ids and sort index. Action 1
 * finishes the activity, and other codes reach throw null.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import app.dialogs.SearchFilterDialog;
import rs.laguna.edenbooks.model.network_models.SearchResultFiltersResponseModel;
import rs.laguna.edenbooks.ui.view.search_results.SearchResultsActivity;

public final class SearchResultsClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public SearchResultsClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            // Nothing happens on click until filterData is set. The field is then read again into
            // a local before use.
            if (((SearchResultsActivity) this.target).filterData != null) {
                SearchResultsActivity searchResultsActivity = (SearchResultsActivity) this.target;
                SearchResultFiltersResponseModel filterData = searchResultsActivity.filterData;
                if (filterData != null) {
                    ArrayList<Integer> selectedCategoryIds = searchResultsActivity.selectedCategoryIds;
                    ArrayList<Integer> selectedPublisherIds = searchResultsActivity.selectedPublisherIds;
                    int selectedSortIndex = searchResultsActivity.selectedSortIndex;
                    // The selection lists passed here are the activity's own ArrayList objects; no
                    // copies are made here.
                    new SearchFilterDialog(searchResultsActivity, filterData, selectedCategoryIds, selectedPublisherIds, selectedSortIndex).show();
                }
            }
        } else if (i == 1) {
            ((SearchResultsActivity) this.target).finish();
        } else {
            throw null;
        }
    }
}
