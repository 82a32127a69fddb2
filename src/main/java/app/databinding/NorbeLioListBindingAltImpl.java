/*
 * Binds a NorbeLioModel to the list screen by handing its pages list to the RecyclerView through
 * BindingAdapters.setNorbeLioList. Bit 0x1 records a new model and bit 0x2 a full rebind.
 * executeBindings reads and clears both under the lock and makes one adapter call if either was
 * set. The toolbar, logo, tab bar and progress layout are only located, never written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import app.ui.binding.BindingAdapters;
import app.viewmodel.norbelio.NorbeLioModel;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.PagesModel;
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent;
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent;

/**
 * Dirty-flag binding for the norbelio list. The setter and invalidateAll set bits, and a()
 * consumes them to push the pages list to the RecyclerView.
 */
public class NorbeLioListBindingAltImpl extends NorbeLioListBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Ids for the toolbar, logo, progress layout and tab bar map to slots 2 to 5. The list in
        // slot 1 and the root in slot 0 have no entry here.
        VIEWS_WITH_IDS.put(R.id.book_marker_list_toolbar, 2);
        VIEWS_WITH_IDS.put(R.id.book_marker_logo, 3);
        VIEWS_WITH_IDS.put(R.id.login_progressbar_layout, 4);
        VIEWS_WITH_IDS.put(R.id.bukmarker_tabbar, 5);
    }

    public final ConstraintLayout rootLayout;

    public NorbeLioListBindingAltImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots, numbered 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, VIEWS_WITH_IDS));
    }

    private NorbeLioListBindingAltImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ToolbarComponent) bindings[2], (RoundedImageView) bindings[3], (RecyclerView) bindings[1], (TabbarComponent) bindings[5], (RelativeLayout) bindings[4]);
        this.norbeLioList.setTag(null);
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
            // Bit 0x2 alone is enough, since the executeBindings mask 0x3 covers it as well as
            // 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setNorbeLio(NorbeLioModel norbeLio) {
        super.norbeLio = norbeLio;
        synchronized(this) {
            // Bit 0x1 marks a new model. requestRebind below schedules the pass instead of running
            // it now, so the list changes on the next rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock keeps the bit of a setter running concurrently for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NorbeLioModel _norbeLio = norbeLio;
        ArrayList<PagesModel> norbeLioGetPages = null;

        // Example: setNorbeLio(null) leaves flags at 0x1, and 0x1 & 0x3 is nonzero, so pages stays
        // null and the adapter receives null for the list.
        if ((dirtyFlags & 0x3L) != 0) {
            if (_norbeLio != null) {
                norbeLioGetPages = _norbeLio.pages;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setNorbeLioList(this.norbeLioList, norbeLioGetPages);
        }
    }

    // bit 0x1: norbeLio changed, bit 0x2: full rebind requested
    public long mDirtyFlags = -1L;
}
