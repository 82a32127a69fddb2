/*
 * Reacts to an order response on the books-by-collection screen in one of two ways, picked by the
 * kind given at construction. Kind 0 shows a short toast confirming the addition. Kind 1 asks the
 * view model to reload the books of the collection whose id came in the activity's launching
 * intent. Neither branch reads the response contents.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import rs.laguna.edenbooks.viewmodel.books_by_collection.BooksByCollectionActivityViewmodel;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.OrderMainResponseModel;
import rs.laguna.edenbooks.ui.view.books_by_collection.BooksByCollectionActivity;

public final class BooksByCollectionObserver implements Observer<Object> {
    // Selects the reaction: 0 = confirm the order, 1 = reload the collection
    public final int kind;
    public final Object host;

    @Override
    public final void onChanged(Object value) {
        // The cast runs for every kind even though no branch uses the result; a null value passes
        // the cast.
        OrderMainResponseModel orderMainResponseModel = (OrderMainResponseModel) value;
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            BooksByCollectionActivity booksByCollectionActivity = (BooksByCollectionActivity) this.host;
            BooksByCollectionActivityViewmodel booksByCollectionActivityViewmodel = booksByCollectionActivity.viewModel;
            if (booksByCollectionActivityViewmodel != null) {
                // The collection id is read from the intent on each change; if the extra is
                // absent, -1 is passed to loadBooksByCollection.
                booksByCollectionActivityViewmodel.loadBooksByCollection(booksByCollectionActivity.getIntent().getIntExtra("CLICKED_COLLECTION", -1));
            } else {
                // An unset viewModel raises Kotlin's UninitializedPropertyAccessException naming
                // the property; the throw after it is never reached.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Activity booksByCollectionActivity = (BooksByCollectionActivity) this.host;
            Toast.makeText(booksByCollectionActivity, booksByCollectionActivity.getString(R.string.successfully_added), Toast.LENGTH_SHORT).show();
        }
    }

    public BooksByCollectionObserver(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
