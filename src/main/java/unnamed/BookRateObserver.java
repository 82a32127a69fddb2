/*
 * Observes two Boolean LiveData values for the rating screen, chosen by the action number. Action
 * 0 shows the progress layout while loading is true and hides it when loading is false. Action 1
 * reacts only to true, showing a success toast and then closing the screen.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.book_rate.BookRateActivity;
import app.binding.ViewIds;

public final class BookRateObserver implements Observer<Object> {
    public final int action;
    public final Object target;

    public BookRateObserver(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onChanged(Object it) {
        RelativeLayout progressLayout;
        switch (this.action) {
            case 0:
                // Unboxing in the if below throws NullPointerException if the emitted value is
                // null.
                Boolean loading = (Boolean) it;
                if ((loading)) {
                    // GONE in the other branch also removes the layout from the screen's layout,
                    // not just from view.
                    progressLayout = (RelativeLayout) ((rs.laguna.edenbooks.ui.view.book_rate.BookRateActivity) this.target).findViewById(ViewIds.book_rate_progressbar_layout);
                    progressLayout.setVisibility(View.VISIBLE);
                } else {
                    progressLayout = (RelativeLayout) ((rs.laguna.edenbooks.ui.view.book_rate.BookRateActivity) this.target).findViewById(ViewIds.book_rate_progressbar_layout);
                    progressLayout.setVisibility(View.GONE);
                }
                break;
            case 1:
                Boolean rated = (Boolean) it;
                // A false result is ignored: no message is shown and the screen stays open.
                if ((rated)) {
                    Toast.makeText((rs.laguna.edenbooks.ui.view.book_rate.BookRateActivity) this.target, ((rs.laguna.edenbooks.ui.view.book_rate.BookRateActivity) this.target).getResources().getString(R.string.success_rate_book), Toast.LENGTH_SHORT).show();
                    ((rs.laguna.edenbooks.ui.view.book_rate.BookRateActivity) this.target).finish();
                }
                break;
            default:
                // Any action other than 0 or 1 throws NullPointerException.
                throw null;
        }

    }
}
