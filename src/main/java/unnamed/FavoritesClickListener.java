/*
 * Dispatches clicks on the screen listing chosen favourite authors and genres, with the host cast
 * to SelectedFavoriteAuthorsGenresActivity. Code 0 closes the screen. Codes 1 and 2 each log an
 * analytics event and then open the screen for adding genres or authors.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import rs.laguna.edenbooks.ui.view.favorite_categories_authors.SelectedFavoriteAuthorsGenresActivity;
import rs.laguna.edenbooks.ui.view.profile.AddFavAuthorsActivity;
import rs.laguna.edenbooks.ui.view.profile.AddFavGenresActivity;

/**
 * A code outside 0 to 2 makes the click do nothing, because there is no default branch.
 */
public final class FavoritesClickListener implements View.OnClickListener {

    private final int clickAction;
    private final Object host;

    public FavoritesClickListener(int clickAction, Object host) {
        this.clickAction = clickAction;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (clickAction) {
            case 0:
                ((SelectedFavoriteAuthorsGenresActivity) host).finish();

                break;

            case 1:
                FirebaseAnalytics.getInstance(((SelectedFavoriteAuthorsGenresActivity) host)).logEvent("TAP_UPOZNAJMO_SE_DODAJ_ZANR", null);
                // The intent is built from the application context but started from the activity,
                // so the new screen opens in the activity's task.
                Intent intent = new Intent(((SelectedFavoriteAuthorsGenresActivity) host).getApplicationContext(), AddFavGenresActivity.class);
                ((SelectedFavoriteAuthorsGenresActivity) host).startActivity(intent);

                break;
            case 2:
                FirebaseAnalytics.getInstance(((SelectedFavoriteAuthorsGenresActivity) host)).logEvent("TAP_UPOZNAJMO_SE_DODAJ_AUTOR", null);
                Intent authorsIntent = new Intent(((SelectedFavoriteAuthorsGenresActivity) host).getApplicationContext(), AddFavAuthorsActivity.class);
                ((SelectedFavoriteAuthorsGenresActivity) host).startActivity(authorsIntent);
                break;
        }
    }
}
