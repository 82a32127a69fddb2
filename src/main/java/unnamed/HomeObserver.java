package unnamed;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.base.core.ui.home.books.download.DownloadDialogHost;

import rs.laguna.edenbooks.ui.view.home.HomeActivity;
import rs.laguna.edenbooks.ui.view.home.MyBooksFragment;

/**
 * Observer for a HomeActivity; the emitted value is ignored, only the event matters.
 */
public final class HomeObserver<T> implements n2.q.t {
    public final int kind;
    public final Object target;

    public HomeObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void c(Object obj) {
        int i = this.kind;
        if (i == 0) {
            n2.n.d.q fragmentManager = ((HomeActivity) this.target).x();
            i2.w.d.i.a((Object) fragmentManager, "supportFragmentManager");
            List<Fragment> fragments = fragmentManager.h();
            // Only the first MyBooksFragment is notified
            for (Fragment fragment : fragments) {
                if (fragment instanceof MyBooksFragment) {
                    fragment.I();
                    break;
                }
            }
        } else if (i == 1) {
            // The activity is passed in both parameters.
            new DownloadDialogHost().show((HomeActivity) this.target, (HomeActivity) this.target);
        } else {
            throw null;
        }
    }
}
