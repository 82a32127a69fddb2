/*
 * Posts a FavoriteCategoryAuthorPageEvent to the default EventBus on click. pageType 0 sends 0 as
 * the first argument and pageType 1 sends 2, and both send -1 as the second.
 */
package unnamed;

import android.view.View;

import rs.laguna.edenbooks.model.event_models.FavoriteCategoryAuthorPageEvent;

public final class FavoriteCategoryClickListener implements View.OnClickListener {

    /**
     * Shared instances for pageType 0 and 1. They hold no other state, so one instance can serve
     * any number of views.
     */
    public static final FavoriteCategoryClickListener categoryPageClick = new FavoriteCategoryClickListener(0);

    public static final FavoriteCategoryClickListener authorPageClick = new FavoriteCategoryClickListener(1);

    public final int pageType;

    public FavoriteCategoryClickListener(int pageType) {
        this.pageType = pageType;
    }

    @Override
    public final void onClick(View view) {
        switch (pageType) {
            case 0:
                org.greenrobot.eventbus.EventBus.getDefault().post(new FavoriteCategoryAuthorPageEvent(0, -1));
                break;
            case 1:
                org.greenrobot.eventbus.EventBus.getDefault().post(new FavoriteCategoryAuthorPageEvent(2, -1));
                break;
            // A listener built with any other pageType throws a NullPointerException when clicked.
            default:
                throw null;
        }
    }
}
