/*
 * Abstract binding for a page list item. It holds a PagesModel and a PagesResponseCallback in
 * public fields, which subclasses fill through the two setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.norbelio.callback.PagesResponseCallback;
import rs.laguna.edenbooks.model.network_models.PagesModel;

public abstract class PageItemBinding extends ViewDataBinding {
    public PagesModel page;
    public PagesResponseCallback viewModel;

    /**
     * The card, item layout and locked background views are accepted but not stored.
     */
    public PageItemBinding(Object obj, View root, int localFieldCount, CardView clicker, ConstraintLayout itemLayout, LinearLayout lockedBackground) {
        super(obj, root, localFieldCount);

    }

    public abstract void setPage(PagesModel page);

    public abstract void setViewModel(PagesResponseCallback viewModel);
}
