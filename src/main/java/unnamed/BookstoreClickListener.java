/*
 * Turns clicks on the bookstore home screen into navigation. Most actions open
 * BooksByCollectionActivity with one collection id taken from the fragment's main bookstore
 * response. The rest open the all-categories, foreign-books or search screen with no extras. The
 * action code, 0–10, picks the branch, and the target is cast to BookstoreFragment on every click.
 * Collection branches read getBookstoreMainResponse() at click time, so they follow whatever
 * response the fragment holds then, and they skip the click when their collection is null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import rs.laguna.edenbooks.model.network_models.BooksByCollectionResponseModel;
import rs.laguna.edenbooks.ui.view.all_categories.AllCategoriesActivity;
import rs.laguna.edenbooks.ui.view.books_by_collection.BooksByCollectionActivity;
import rs.laguna.edenbooks.ui.view.foreign_books.ForeignBooksActivity;
import rs.laguna.edenbooks.ui.view.home.BookstoreFragment;
import rs.laguna.edenbooks.ui.view.search.SearchActivity;

public final class BookstoreClickListener implements View.OnClickListener {
    /**
     * Several codes share a destination: 1 and 7 both open the new-books selection, and 2 and 4
     * build the same all-categories intent.
     */
    public final int action;
    public final Object target;

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                // A null talking-about collection makes the click do nothing, so no activity
                // starts without an id.
                if (((BookstoreFragment)this.target).getBookstoreMainResponse().getTalkingAboutCollection() != null) {
                    // getActivity() supplies the Context for the intent, but the fragment itself
                    // starts it, and both go through the same host activity.
                    Context context = ((BookstoreFragment)this.target).getActivity();
                    Intent intent = new Intent(context, BooksByCollectionActivity.class);
                    // "CLICKED_COLLECTION" is the one key every collection branch uses for the id.
                    intent.putExtra("CLICKED_COLLECTION", ((BookstoreFragment)this.target).getBookstoreMainResponse().getTalkingAboutCollection().getId());
                    ((BookstoreFragment)this.target).startActivity(intent);
                }
                break;
            case 1:
                if (((BookstoreFragment)this.target).getBookstoreMainResponse().getNewBooksSelectionCollection() != null) {
                    Context context = ((BookstoreFragment)this.target).getActivity();
                    Intent intent = new Intent(context, BooksByCollectionActivity.class);
                    intent.putExtra("CLICKED_COLLECTION", ((BookstoreFragment)this.target).getBookstoreMainResponse().getNewBooksSelectionCollection().getId());
                    ((BookstoreFragment)this.target).startActivity(intent);
                }
                break;
            case 2: {
                Context context = ((BookstoreFragment)this.target).getActivity();
                // No extras are set; this intent is the same one action 4 builds.
                Intent intent = new Intent(context, AllCategoriesActivity.class);
                ((BookstoreFragment)this.target).startActivity(intent);
                break;
            }
            case 3: {
                Context context = ((BookstoreFragment)this.target).getActivity();
                Intent intent = new Intent(context, ForeignBooksActivity.class);
                ((BookstoreFragment)this.target).startActivity(intent);
                break;
            }
            case 4: {
                Context context = ((BookstoreFragment)this.target).getActivity();
                Intent intent = new Intent(context, AllCategoriesActivity.class);
                ((BookstoreFragment)this.target).startActivity(intent);
                break;
            }
            case 5: {
                Context context = ((BookstoreFragment)this.target).getActivity();
                // No query or other extra is passed to SearchActivity.
                Intent intent = new Intent(context, SearchActivity.class);
                ((BookstoreFragment)this.target).startActivity(intent);
                break;
            }
            case 6:
                if (((BookstoreFragment)this.target).getBookstoreMainResponse().getRecommendedCollection() != null) {
                    Context context = ((BookstoreFragment)this.target).getActivity();
                    Intent intent = new Intent(context, BooksByCollectionActivity.class);
                    intent.putExtra("CLICKED_COLLECTION", ((BookstoreFragment)this.target).getBookstoreMainResponse().getRecommendedCollection().getId());
                    ((BookstoreFragment)this.target).startActivity(intent);
                }
                break;
            case 7:
                // Same check and destination as action 1.
                if (((BookstoreFragment)this.target).getBookstoreMainResponse().getNewBooksSelectionCollection() != null) {
                    Context context = ((BookstoreFragment)this.target).getActivity();
                    Intent intent = new Intent(context, BooksByCollectionActivity.class);
                    intent.putExtra("CLICKED_COLLECTION", ((BookstoreFragment)this.target).getBookstoreMainResponse().getNewBooksSelectionCollection().getId());
                    ((BookstoreFragment)this.target).startActivity(intent);
                }
                break;
            case 8:
                // bestSellerSelected indexes the bestsellers list, so the collection follows
                // whatever index the fragment holds at click time. For example, with
                // bestSellerSelected 2 the id of the third entry is sent. The null test covers a
                // null entry only. An index outside the list makes get throw
                // IndexOutOfBoundsException.
                if (((BookstoreFragment)this.target).getBookstoreMainResponse().getBestsellersCollections().get(((BookstoreFragment)this.target).bestSellerSelected) != null) {
                    Context context = ((BookstoreFragment)this.target).getActivity();
                    Intent intent = new Intent(context, BooksByCollectionActivity.class);
                    // Each entry is cast to BooksByCollectionResponseModel, so the list has to
                    // hold that type.
                    intent.putExtra("CLICKED_COLLECTION", ((BooksByCollectionResponseModel)((BookstoreFragment)this.target).getBookstoreMainResponse().getBestsellersCollections().get(((BookstoreFragment)this.target).bestSellerSelected)).getId());
                    ((BookstoreFragment)this.target).startActivity(intent);
                }
                break;
            case 9:
                // Like the other collection branches, a null in-preparation collection turns the
                // click into a no-op.
                if (((BookstoreFragment)this.target).getBookstoreMainResponse().getInPreparationCollection() != null) {
                    Context context = ((BookstoreFragment)this.target).getActivity();
                    Intent intent = new Intent(context, BooksByCollectionActivity.class);
                    intent.putExtra("CLICKED_COLLECTION", ((BookstoreFragment)this.target).getBookstoreMainResponse().getInPreparationCollection().getId());
                    ((BookstoreFragment)this.target).startActivity(intent);
                }
                break;
            case 10:
                // Same skip-on-null rule for the kids collection.
                if (((BookstoreFragment)this.target).getBookstoreMainResponse().getKidsCollection() != null) {
                    Context context = ((BookstoreFragment)this.target).getActivity();
                    Intent intent = new Intent(context, BooksByCollectionActivity.class);
                    intent.putExtra("CLICKED_COLLECTION", ((BookstoreFragment)this.target).getBookstoreMainResponse().getKidsCollection().getId());
                    ((BookstoreFragment)this.target).startActivity(intent);
                }
                break;
            default:
                // Any code outside 0–10 throws NullPointerException through throw null.
                throw null;
        }
    }

    public BookstoreClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
