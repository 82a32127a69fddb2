/*
 * Abstract binding for the bookmark list screen layout. Of the views it is given, it keeps only
 * the RecyclerView, and it offers a static inflate helper and an abstract setter for the model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import app.viewmodel.norbelio.NorbeLioModel;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent;
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent;

/**
 * Base for the norbelio list layout. Subclasses keep the model in norbeLio and push its pages
 * to norbeLioList when they rebind.
 */
abstract public class NorbeLioListBinding extends ViewDataBinding {
    public NorbeLioModel norbeLio;
    public final RecyclerView norbeLioList;

    /**
     * The toolbar, logo, tab bar and progress layout are accepted but not stored.
     */
    public NorbeLioListBinding(Object obj, View root, int localFieldCount, ToolbarComponent norbeLioListToolbar, RoundedImageView norbeLioLogo, RecyclerView norbeLioList, TabbarComponent bukmarkerTabbar, RelativeLayout loginProgressbarLayout) {
        super(obj, root, localFieldCount);

        this.norbeLioList = norbeLioList;
    }

    public static NorbeLioListBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default binding component. The
        // cast expects that layout to produce a NorbeLioListBinding.
        return (NorbeLioListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_marker_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setNorbeLio(NorbeLioModel norbeLio);
}
