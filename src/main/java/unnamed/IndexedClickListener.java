package unnamed;

import android.view.View;

import rs.laguna.edenbooks.ui.view.search.SearchActivity;

/**
 * Section actions of the search screen: 1 shows all matching books, 2 all matching authors. The
 * actions of the recent-history (0), bestseller (3) and popular-search (4) sections do nothing.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                SearchActivity.Companion.startSearchActivityForBooks((SearchActivity) this.target);
                break;
            case 2:
                SearchActivity.Companion.startSearchActivityForAuthors((SearchActivity) this.target);
                break;
            default:
                break;
        }
    }
}
