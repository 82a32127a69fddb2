/*
 * Binding for the rating layout that locates a rating bar, a star value text and a star container
 * but pushes no data into them. Its dirty flag exists only so that hasPendingBindings reports a
 * pass until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.stars_rating_view.InteractiveRateComponent;

public class InteractiveRateBindingImpl extends InteractiveRateBinding {

    /**
     * Maps view ids to array slots 1 to 3, which the constructor casts to the container, the value
     * text and the rating bar; slot 0 is the root.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.top_star_container, 1);
        VIEWS_WITH_IDS.put(R.id.star_value_text, 2);
        VIEWS_WITH_IDS.put(R.id.rating_value_bar, 3);
    }

    public final ConstraintLayout rootLayout;

    public InteractiveRateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three views mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, VIEWS_WITH_IDS));
    }

    private InteractiveRateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (InteractiveRateComponent) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so a pass only clears the flags, which makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // bit 0x1: full rebind requested
    public long mDirtyFlags = -1L;
}
