package unnamed;

import androidx.lifecycle.Observer;

import java.util.List;

import rs.laguna.edenbooks.ui.view.home.DashboardFragment;

/**
 * Observer for a DashboardFragment list: kind 0 fills the bestsellers, 1 the recommended books and
 * 2 the books being read. A null list leaves the adapter as it is.
 */
public final class IndexedObserver<T> implements Observer<T> {
    public final int kind;
    public final DashboardFragment fragment;

    public IndexedObserver(int kind, DashboardFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T value) {
        if (value == null) {
            return;
        }
        List<?> books = (List<?>) value;
        if (kind == 0) {
            fragment.bestSellerAdapter.setItems(books);
        } else if (kind == 1) {
            fragment.recommendedAdapter.setItems(books);
        } else if (kind == 2) {
            fragment.resumeReadingAdapter.setItems(books);
        }
    }
}
