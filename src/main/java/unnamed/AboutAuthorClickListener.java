/*
 * One listener class serves three controls on the author screen, with the integer given at
 * construction choosing the action on every click. Kind 0 closes the activity. Kind 1 starts
 * SearchResultsActivity as a book search, using the author's name as the term and the author's
 * filters. Kind 2 logs an analytics event and then follows or unfollows the author through the
 * view model's repository, depending on the activity's isFollowing flag. Any other kind throws on
 * click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import rs.laguna.edenbooks.viewmodel.author.AboutAuthorActivityViewModel;
import kotlin.jvm.internal.Intrinsics;
import rs.laguna.edenbooks.model.network_models.AboutAuthorMainResponseModel;
import rs.laguna.edenbooks.ui.view.author.AboutAuthorActivity;
import rs.laguna.edenbooks.ui.view.search_results.SearchResultsActivity;

public final class AboutAuthorClickListener implements View.OnClickListener {
    // Selects the action: 0 = close, 1 = search the author's books, 2 = toggle follow
    public final int kind;
    /**
     * Held as Object and cast to AboutAuthorActivity at each use, so a host of another type fails
     * with ClassCastException only when clicked.
     */
    public final Object host;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Kind 0 skips every branch and falls through to finish() at the end of the method.
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    // Any kind outside 0 to 2 throws a NullPointerException here, because throwing
                    // null is what Java does.
                    throw null;
                }
                // The event is logged before the data check below, so it is recorded even when no
                // author data has loaded and the tap then does nothing more.
                FirebaseAnalytics.getInstance((AboutAuthorActivity) this.host).logEvent("TAP_AUTOR_FAVORIT", null);
                if (AboutAuthorActivity.getViewModel((AboutAuthorActivity) this.host).authorLiveData.getValue() != null) {
                    // The activity's isFollowing flag, not the response, picks the direction: true
                    // calls unfollowAuthor, false calls followAuthor, both with the author id from
                    // the LiveData value.
                    if (((AboutAuthorActivity) this.host).isFollowing) {
                        AboutAuthorActivityViewModel viewModel = AboutAuthorActivity.getViewModel((AboutAuthorActivity) this.host);
                        // The LiveData is read again here; if it became null since the check
                        // above, Intrinsics.throwNpe raises a NullPointerException.
                        Object authorData = AboutAuthorActivity.getViewModel((AboutAuthorActivity) this.host).authorLiveData.getValue();
                        if (authorData != null) {
                            int id = ((AboutAuthorMainResponseModel) authorData).getAuthor().getId();
                            viewModel.authorRepository.unfollowAuthor(id);
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AboutAuthorActivityViewModel viewModel = AboutAuthorActivity.getViewModel((AboutAuthorActivity) this.host);
                    Object authorData = AboutAuthorActivity.getViewModel((AboutAuthorActivity) this.host).authorLiveData.getValue();
                    if (authorData != null) {
                        int id = ((AboutAuthorMainResponseModel) authorData).getAuthor().getId();
                        viewModel.authorRepository.followAuthor(id);
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                return;
            }
            // An empty author name skips the search and the tap does nothing; getAuthorData is
            // called anew for the name and for the filters.
            if (!Intrinsics.areEqual((Object) AboutAuthorActivity.getAuthorData((AboutAuthorActivity) this.host).getAuthor().getName(), (Object) "")) {
                Intent intent = new Intent((AboutAuthorActivity) this.host, SearchResultsActivity.class);
                intent.putExtra("SEARCH_RESULTS_IS_FOR_BOOKS", true);
                intent.putExtra("SEARCH_RESULTS_FILTER_DATA", AboutAuthorActivity.getAuthorData((AboutAuthorActivity) this.host).getFilters());
                intent.putExtra("SEARCH_RESULTS_TERM", AboutAuthorActivity.getAuthorData((AboutAuthorActivity) this.host).getAuthor().getName());
                ((AboutAuthorActivity) this.host).startActivity(intent);
                return;
            }
            return;
        }
        ((AboutAuthorActivity) this.host).finish();
    }

    /**
     * No check is made on kind here, so an invalid value shows up only as an exception on the
     * first click.
     */
    public AboutAuthorClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
