/*
 * Observes LiveData for the home screen without reading the value: kind 0 asks the first
 * MyBooksFragment among the activity's attached fragments to refresh, kind 1 shows the download
 * dialog with the activity as both arguments, and other kinds throw a NullPointerException.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import java.util.List;

import app.download.DownloadDialogHost;

import rs.laguna.edenbooks.ui.view.home.HomeActivity;
import rs.laguna.edenbooks.ui.view.home.MyBooksFragment;

public final class HomeObserver<T> implements Observer<T> {
    public final int kind;
    public final Object target;

    public HomeObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(T obj) {
        int i = this.kind;
        if (i == 0) {
            FragmentManager fragmentManager = ((HomeActivity) this.target).getSupportFragmentManager();
            // If no MyBooksFragment is attached, the loop finds nothing and no refresh happens.
            List<Fragment> fragments = fragmentManager.getFragments();
            // Only the first MyBooksFragment is notified
            for (Fragment fragment : fragments) {
                if (fragment instanceof MyBooksFragment) {
                    ((MyBooksFragment) fragment).refresh();
                    break;
                }
            }
        } else if (i == 1) {
            new DownloadDialogHost().show((HomeActivity) this.target, (HomeActivity) this.target);
        } else {
            throw null;
        }
    }
}
