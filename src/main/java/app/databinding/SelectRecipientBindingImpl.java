/*
 * Builds the binding for the recipient selection layout, which binds no data. Construction maps
 * five views, hands four to the superclass, keeps the root here, registers the binding on the root
 * and schedules a pass. That pass, like every later one, only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent;
import rs.laguna.edenbooks.ui.view.components.search_bar_view.SearchBarListComponent;

public class SelectRecipientBindingImpl extends SelectRecipientBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Every non-root view is found by id, slots 1 to 4, so only the root's tag needs clearing
        // below.
        sViewsWithIds.put(R.id.toolbar_select_recipient, 1);
        sViewsWithIds.put(R.id.search_select_recipient, 2);
        sViewsWithIds.put(R.id.recycler_friends_select_recipient, 3);
        sViewsWithIds.put(R.id.progressbar_layout_select_recipient, 4);
    }
    // views
    public final ConstraintLayout rootLayout;

    public SelectRecipientBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }
    private SelectRecipientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, hence slots 4, 3, 2 and 1; a slot of
        // another type throws at its cast.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (SearchBarListComponent) bindings[2]
            , (ToolbarComponent) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets the single flag 0x1 so hasPendingBindings reports true until executeBindings runs.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing to evaluate; clearing the flag under the lock ends the pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * The layout observes no fields, so this always returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
