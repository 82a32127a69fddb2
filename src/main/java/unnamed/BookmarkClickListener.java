/*
 * Reacts to a click by looking up one collection response in a stored list and passing its id to
 * loadCollection on the dashboard fragment's view model. Both the fragment and the list are held
 * as Object and cast on every click, so they must be a DashboardFragment and an ArrayList.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import rs.laguna.edenbooks.model.network_models.NorbelioHomeCollectionResponse;
import rs.laguna.edenbooks.ui.view.home.DashboardFragment;

public final class BookmarkClickListener implements View.OnClickListener {

    /**
     * Cast to DashboardFragment on each click; any other type throws ClassCastException.
     */
    public final Object fragment;
    public final Object collections;
    // Index of the clicked collection in the collections list.
    public final int clickId;

    public BookmarkClickListener(int clickId, Object fragment, Object collections) {
        super();
        this.clickId = clickId;
        this.fragment = fragment;
        this.collections = collections;
    }

    @Override
    public final void onClick(View view) {
        // Only ids 0 to 3 are handled; for example, clickId 2 loads the id of the third element,
        // and a list with fewer than three elements throws IndexOutOfBoundsException.
        switch(this.clickId) {
            case 3: {
                // Each element must be a NorbelioHomeCollectionResponse, or the cast throws
                // ClassCastException.
                ((DashboardFragment)this.fragment).getViewModel().loadCollection((((NorbelioHomeCollectionResponse)((ArrayList)this.collections).get(3))).getId());
                break;
            }
            case 2: {
                ((DashboardFragment)this.fragment).getViewModel().loadCollection((((NorbelioHomeCollectionResponse)((ArrayList)this.collections).get(2))).getId());
                break;
            }
            case 1: {
                ((DashboardFragment)this.fragment).getViewModel().loadCollection((((NorbelioHomeCollectionResponse)((ArrayList)this.collections).get(1))).getId());
                break;
            }
            case 0: {
                ((DashboardFragment)this.fragment).getViewModel().loadCollection((((NorbelioHomeCollectionResponse)((ArrayList)this.collections).get(0))).getId());
                break;
            }
            default:
                // throw null raises a NullPointerException for any clickId outside 0 to 3.
                throw null;
        }
    }
}
