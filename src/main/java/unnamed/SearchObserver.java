/*
 * Updates search progress indicators on SearchActivity from Boolean LiveData. Kind 0 picks the
 * indicator: the full-screen progress layout when the current search term is a single space,
 * otherwise the small progress bar inside the search bar, and a false value hides both. Kind 1
 * first passes the activity's current search term to its view model, then shows or hides only the
 * full-screen layout. A null value throws when unboxed.
 */
package unnamed;

import android.widget.ProgressBar;
import android.view.View;
import android.widget.RelativeLayout;

import app.binding.ViewIds;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import rs.laguna.edenbooks.viewmodel.search.SearchActivityViewmodel;

import rs.laguna.edenbooks.ui.view.components.search_bar_view.SearchBarListComponent;
import rs.laguna.edenbooks.ui.view.search.SearchActivity;

public final class SearchObserver implements Observer<Object> {
    public final int kind;
    public final Object target;

    public SearchObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i == 0) {
            Boolean showProgress = (Boolean) obj;
            if (showProgress.booleanValue()) {
                // The comparison is exact: a term of " " shows the full-screen layout, while "ab"
                // or "  " (two spaces) shows only the search bar's progress bar.
                if (Intrinsics.areEqual(((SearchActivity) this.target).getSearchTerm(), " ")) {
                    RelativeLayout progressLayout = ((SearchActivity) this.target).findViewById(ViewIds.search_progressbar_layout);
                    progressLayout.setVisibility(View.VISIBLE);
                    return;
                }
                SearchBarListComponent searchBarListComponent = ((SearchActivity) this.target).findViewById(ViewIds.searchbar);
                ProgressBar progressBar = (ProgressBar) searchBarListComponent.findCachedViewById(ViewIds.progressbar);
                progressBar.setVisibility(View.VISIBLE);
                return;
            }
            // Hiding clears both indicators, since either one may have been shown by an earlier
            // true value.
            RelativeLayout progressLayout = ((SearchActivity) this.target).findViewById(ViewIds.search_progressbar_layout);
            progressLayout.setVisibility(View.GONE);
            SearchBarListComponent searchBarListComponent = ((SearchActivity) this.target).findViewById(ViewIds.searchbar);
            ProgressBar progressBar = (ProgressBar) searchBarListComponent.findCachedViewById(ViewIds.progressbar);
            progressBar.setVisibility(View.GONE);
        } else if (i == 1) {
            Boolean showProgress = (Boolean) obj;
            SearchActivity searchActivity = (SearchActivity) this.target;
            SearchActivityViewmodel searchViewModel = searchActivity.viewModel;
            // viewModel must be initialised before this observer fires; otherwise the Kotlin
            // uninitialised-property exception is thrown.
            if (searchViewModel != null) {
                // The term goes to the view model on every change, true or false, before the
                // layout is updated.
                searchViewModel.updateSearchTerm(searchActivity.getSearchTerm());
                if (showProgress.booleanValue()) {
                    RelativeLayout progressLayout = ((SearchActivity) this.target).findViewById(ViewIds.search_progressbar_layout);
                    progressLayout.setVisibility(View.VISIBLE);
                    return;
                }
                RelativeLayout progressLayout = ((SearchActivity) this.target).findViewById(ViewIds.search_progressbar_layout);
                progressLayout.setVisibility(View.GONE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            throw null;
        }
    }
}
