/*
 * Holds the select-recipient screen's views without binding any data. The constructor maps five
 * views and passes four of them to SelectRecipientBinding, and executeBindings only clears the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent;
import rs.laguna.edenbooks.ui.view.components.search_bar_view.SearchBarListComponent;

public class SelectRecipientBinding2 extends SelectRecipientBinding {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    /**
     * Root of the layout, from slot 0, which has no id entry.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Apart from the all-ones start value, only invalidateAll writes a nonzero value, 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_select_recipient, 1);
        sViewsWithIds.put(R.id.search_select_recipient, 2);
        sViewsWithIds.put(R.id.recycler_friends_select_recipient, 3);
        sViewsWithIds.put(R.id.progressbar_layout_select_recipient, 4);
    }

    public SelectRecipientBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots: ids fill slots 1 to 4 and slot 0 is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private SelectRecipientBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[4], (RecyclerView) bindings[3], (SearchBarListComponent) bindings[2], (ToolbarComponent) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The first pass only clears the flags, after which hasPendingBindings reports false.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass just marks the binding as up to date.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is ignored.
        return false;
    }
}
