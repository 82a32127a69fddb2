/*
 * Binds a page view model to a details screen that shows an image, page number, title, subtitle,
 * body text and a list of books. setViewModel sets bit 0x1 and invalidateAll sets 0x2, and
 * executeBindings runs its single pass whenever either bit is set. The pass follows the chain from
 * the view model to the page model to each field, treating any null step as null values, and sends
 * every value to a static BindingAdapters method. Nothing is observed, so changes inside the view
 * model appear only after setViewModel or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import app.ui.binding.BindingAdapters;
import app.viewmodel.norbelio.BookPageViewModel;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.BookResponseModel;
import rs.laguna.edenbooks.model.network_models.PageModel;
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent;
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent;

public class BookmarkDetailsBinding extends NorbeLioDetailsBinding {

    /**
     * Views found by id and not by binding tag: back_button, curved_container, constraint_wrapper
     * and the tabbar fill slots 8 to 11.
     */
    public static final SparseIntArray sViewIds;

    // views
    public final ConstraintLayout rootLayout;
    public final RecyclerView booksList;

    public BookmarkDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots, indices 0 to 11; slots 0 to 7 come from the layout's binding tags and slots 8
        // to 11 from sViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sViewIds));
    }

    private BookmarkDetailsBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable is registered, which is why
        // onFieldChange returns false.
        super(bindingComponent, root_, 0
                , (RoundedImageView) bindings[7], (TextView) bindings[3], (ConstraintLayout) bindings[8]
                , (TabbarComponent) bindings[11], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[9]
                , (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]
                , (TitleLabelComponent) bindings[5]
        );
        // Only the views with binding expressions have their tags cleared here; the views in slots
        // 8 to 11 get no setTag call.
        this.bukTopImage.setTag(null);
        this.pageNumberText.setTag(null);
        this.pageBodyText.setTag(null);
        this.pageTitleText.setTag(null);
        this.pageSubtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.booksList = (RecyclerView) bindings[6];
        this.booksList.setTag(null);
        this.bookListLabel.setTag(null);
        root_.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Starts the first pass with bit 0x2, so every view is filled even before any view model
        // is set.
        invalidateAll();
    }

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.back_button, 8);
        sViewIds.put(R.id.curved_container, 9);
        sViewIds.put(R.id.constraint_wrapper, 10);
        sViewIds.put(R.id.bukmarker_details_tabbar, 11);
    }

    @Override
    public void setViewModel(BookPageViewModel viewModel1) {
        this.mViewModel = viewModel1;
        synchronized (this) {
            // The same bit 0x1 is set whether the new view model is null or not; the pass decides
            // what to show.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    // true while bindings are waiting to be applied
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized (this) {
            // This replaces rather than adds bits; 0x2 is covered by the 0x3 mask, so the full
            // pass still runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // no observed fields in this layout
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // applies the view model's page to the views
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken under the lock so that a setViewModel call during the pass
            // sets a new bit instead of being cleared with this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        BookPageViewModel viewModel1 = mViewModel;
        // viewModel.pageModel
        PageModel viewModelPageModel = null;
        // viewModel.pageModel.books
        ArrayList<BookResponseModel> viewModelPageModelBooks = null;
        // viewModel.pageModel.subtitle
        String viewModelPageModelSubtitle = null;
        // viewModel.pageModel.body
        String viewModelPageModelBody = null;
        // viewModel.pageModel.title
        String viewModelPageModelTitle = null;
        // viewModel.pageModel.thumb
        String viewModelPageModelThumb = null;

        // 0x3 is any change at all: 0x1 from setViewModel or 0x2 from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



            // A null view model leaves the page model null, and then every field below is null as
            // well.
            if (viewModel1 != null) {
                // read viewModel.pageModel
                viewModelPageModel = viewModel1.getPageModel();
            }



            // The page fields are read only through a non-null page model, so a missing page never
            // throws here and all views get null values.
            if (viewModelPageModel != null) {
                // read viewModel.pageModel.books
                viewModelPageModelBooks = viewModelPageModel.getBooks();
                // read viewModel.pageModel.subtitle
                viewModelPageModelSubtitle = viewModelPageModel.getSubtitle();
                // read viewModel.pageModel.body
                viewModelPageModelBody = viewModelPageModel.getBody();
                // read viewModel.pageModel.title
                viewModelPageModelTitle = viewModelPageModel.getTitle();
                // read viewModel.pageModel.thumb
                viewModelPageModelThumb = viewModelPageModel.getThumb();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                BindingAdapters.loadImage(this.bukTopImage, viewModelPageModelThumb);
                // The whole page model, which may be null, is passed on instead of a single field,
                // so the adapter computes the number from it.
                BindingAdapters.setPageNumber(this.pageNumberText, viewModelPageModel);
                BindingAdapters.setBodyText(this.pageBodyText, viewModelPageModelBody);
                BindingAdapters.setTitle(this.pageTitleText, viewModelPageModelTitle);
                // The subtitle uses the same setTitle adapter as the title.
                BindingAdapters.setTitle(this.pageSubtitleText, viewModelPageModelSubtitle);
                BindingAdapters.setBooksList(this.booksList, viewModelPageModelBooks);
                // The same book list drives both the RecyclerView contents and its label, so both
                // always reflect one snapshot of the list.
                BindingAdapters.setBooksLabel(this.bookListLabel, viewModelPageModelBooks);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
