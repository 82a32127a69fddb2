/*
 * Handles two buttons of the favourite-genres screen, picked by the kind given at construction.
 * Kind 1 closes the activity. Kind 0 maps the adapter's selected positions to genre ids, wraps
 * them with an empty author list in UserFavoritesRequestModel and, when the network is available,
 * marks the repository as loading and enqueues the addFavorite call with the bearer token. The
 * response is handed to SendFavoritesCallback with the same repository. Offline, only a toast is
 * shown and no request is made.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.viewmodel.AddFavGenresActivityRepository;
import app.viewmodel.SendFavoritesCallback;
import app.network.api.ApiServiceFactory;
import app.ui.adapter.SelectionAdapter;
import app.util.AppContextHolder;
import app.util.AppPreferences;
import app.util.NetworkUtils;
import app.main.core.viewmodel.profile.AddFavGenresActivityViewmodel;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.UserFavoritesRequestModel;
import rs.laguna.edenbooks.ui.view.profile.AddFavGenresActivity;

public final class FavGenresClickListener implements View.OnClickListener {
    // Selects the action: 0 = submit selected genres, 1 = close the screen
    public final int kind;
    public final Object host;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            ((AddFavGenresActivity) this.host).finish();
            return;
        }
        AddFavGenresActivity addFavGenresActivity = (AddFavGenresActivity) this.host;
        SelectionAdapter selectionAdapter = addFavGenresActivity.genreAdapter;
        if (selectionAdapter != null) {
            // The selection is keyed by adapter position, and each key indexes the activity's
            // genres list, so those positions must line up with that list.
            SparseBooleanArray checkedItemPositions = selectionAdapter.getSelectedItems();
            ArrayList<Integer> arrayList = new ArrayList();
            int size = checkedItemPositions.size();
            for (int i = 0; i < size; i++) {
                // For example, selected positions 0 and 3 whose genres have ids 12 and 40 give the
                // id list [12, 40].
                int keyAt = checkedItemPositions.keyAt(i);
                Number id = addFavGenresActivity.genres.get(keyAt).getId();
                // Genres with a null id are skipped, so the request can hold fewer ids than there
                // are selections.
                if (id != null) {
                    arrayList.add(Integer.valueOf(id.intValue()));
                }
            }
            // The author list is always empty; this screen submits only genre ids.
            ArrayList<Integer> authorIds = new ArrayList<>();
            UserFavoritesRequestModel userFavoritesRequestModel = new UserFavoritesRequestModel(authorIds, arrayList);
            AddFavGenresActivityViewmodel addFavGenresActivityViewmodel = addFavGenresActivity.viewModel;
            if (addFavGenresActivityViewmodel != null) {
                AddFavGenresActivityRepository bookCategoryViewModel = addFavGenresActivityViewmodel.bookCategoryViewModel;
                if (bookCategoryViewModel != null) {
                    Application application = bookCategoryViewModel.getApplication();
                    // Without a network nothing is sent and isLoading is left as it was.
                    if (NetworkUtils.isNetworkAvailable(application)) {
                        // isLoading is set to true before the request; the callback receives the
                        // same repository object.
                        bookCategoryViewModel.isLoading().setValue(Boolean.TRUE);
                        // The call is enqueued, so the click returns at once and the result
                        // reaches SendFavoritesCallback later.
                        ApiServiceFactory.createApiService(null).addFavorite(AppPreferences.getBearerAuthToken(), userFavoritesRequestModel).enqueue(new SendFavoritesCallback(bookCategoryViewModel));
                        return;
                    }
                    Application toastApplication = bookCategoryViewModel.getApplication();
                    // The message text comes from AppContextHolder.context; if that is null, the
                    // toast is built with null text.
                    Context baseContext = AppContextHolder.context;
                    Toast.makeText(toastApplication, baseContext != null ? baseContext.getString(R.string.error_no_internet_connection) : null, Toast.LENGTH_SHORT).show();
                    return;
                }
                // A null repository throws a NullPointerException.
                throw null;
            }
            // An unset viewModel raises Kotlin's UninitializedPropertyAccessException naming the
            // property.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // An unset adapter raises the same exception, naming adapter.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public FavGenresClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
