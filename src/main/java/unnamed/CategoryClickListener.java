/*
 * Handles two clicks on a popular-genre row held by a PopularGenresHolder. Action 0 opens
 * BooksByCategoryActivity with the row's genre id under "CLICKED_CATEGORY". Action 1 hands the
 * same id to the holder's delete listener, and any other code throws NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.viewholders.PopularGenresHolder;
import app.ui.favorites.FavoriteGenreDeleteListener;
import rs.laguna.edenbooks.ui.view.books_by_category.BooksByCategoryActivity;

public final class CategoryClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                // holder.genre is read at click time, so the id sent is the genre the holder is
                // bound to at that moment.
                View itemView = ((PopularGenresHolder)this.target).itemView;
                Context context = itemView.getContext();
                Intent intent = new Intent(context, BooksByCategoryActivity.class);
                intent.putExtra("CLICKED_CATEGORY", ((PopularGenresHolder)this.target).genre.getId());
                // Re-reading itemView gives the same view, and only its context is needed to start
                // the activity.
                itemView = ((PopularGenresHolder)this.target).itemView;
                context = itemView.getContext();
                context.startActivity(intent);
                break;
            case 1:
                // A null listener (the row is not on the favourite-genres screen) makes the click
                // do nothing.
                PopularGenresHolder holder = (PopularGenresHolder)this.target;
                FavoriteGenreDeleteListener listener = holder.listener;
                if (listener != null) {
                    listener.onDeleteGenre(holder.genre.getId());
                }
                break;
            default:
                throw null;
        }
    }

    public CategoryClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
