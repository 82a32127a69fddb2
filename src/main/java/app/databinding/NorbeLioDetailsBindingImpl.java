/*
 * Fills the page-details screen from BookPageViewModel.page: setViewModel sets bit 0x1 and
 * invalidateAll bit 0x2, and executeBindings takes and clears the flags, reads the page's thumb,
 * body, title, subtitle and book list, and hands each to a BindingAdapters method for its view.
 * The same book list feeds both the RecyclerView and its label, and the whole PageModel goes to
 * setPageNumber. A view model whose page is null makes the pass throw.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import app.viewmodel.norbelio.BookPageViewModel;

import app.ui.binding.BindingAdapters;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.BookResponseModel;
import rs.laguna.edenbooks.model.network_models.PageModel;
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent;
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent;

public class NorbeLioDetailsBindingImpl extends NorbeLioDetailsBinding  {

    /**
     * Layout views with no bound value, found by id at slots 8 to 11; slots 0 to 7 are the tagged
     * views that the pass writes.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 8);
        sViewsWithIds.put(R.id.curved_container, 9);
        sViewsWithIds.put(R.id.constraint_wrapper, 10);
        sViewsWithIds.put(R.id.bukmarker_details_tabbar, 11);
    }

    // views
    public final ConstraintLayout rootLayout;
    public final RecyclerView booksList;

    public long dirtyFlags = -1L;
    public NorbeLioDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: root 0, subtitle 1, title 2, page number 3, body 4, label 5, books list 6,
        // top image 7, then the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sViewsWithIds));
    }

    private NorbeLioDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RoundedImageView) bindings[7],       // buk_top_image
                (TextView) bindings[3],               // page_number_text
                (ConstraintLayout) bindings[8],       // back_button
                (TabbarComponent) bindings[11],       // bukmarker_details_tabbar
                (ConstraintLayout) bindings[10],      // constraint_wrapper
                (ConstraintLayout) bindings[9],       // curved_container
                (TextView) bindings[4],               // page_body_text
                (TextView) bindings[2],               // page_title_text
                (TextView) bindings[1],               // page_subtitle_text
                (TitleLabelComponent) bindings[5]);   // book_list_label

        this.bukTopImage.setTag(null);
        this.pageNumberText.setTag(null);
        this.pageBodyText.setTag(null);
        this.pageTitleText.setTag(null);
        this.pageSubtitleText.setTag(null);

        // The root and books list are fields of this class, not the base, so they are taken from
        // the array here after the super call.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.booksList = (RecyclerView) bindings[6];
        this.booksList.setTag(null);
        this.bookListLabel.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flags to 0x2 so a first pass runs; with no view model yet it passes nulls to
        // every adapter.
        this.invalidateAll();
    }

    // Reports whether any binding is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Field changes never need a rebind here.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(BookPageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR keeps a pending 0x2; either bit falls inside the 0x3 mask.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    // Executes the pending bindings.
    @Override
    public void executeBindings() {
        long dirtyFlags;

        BookPageViewModel viewModel;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are zeroed before the page is read, so if the throw below happens no bit stays
            // set and only a later setViewModel or invalidateAll brings another pass.
            this.dirtyFlags = 0L;
        }

        PageModel pageModel = null;
        ArrayList<BookResponseModel> documentsPage;
        String bodyPage;
        String titlePage;
        String thumbPage;
        String subtitlePage;


        viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            documentsPage = null;
            bodyPage = null;
            pageModel = null;

            titlePage = null;
            thumbPage = null;
            subtitlePage = null;
            if (viewModel != null) {
                pageModel = viewModel.page;

                // A null page on a non-null view model throws Kotlin's uninitialized-property
                // exception; the throw null after it only satisfies the compiler, since that call
                // does not return.
                if (pageModel == null) {
                    // the page was read before it was set
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pageModel");
                    throw null;
                }
            }

            // A null view model leaves pageModel null, so every string and the list stay null.
            if (pageModel != null) {
                documentsPage = pageModel.getBooks();
                bodyPage = pageModel.getBody();
                titlePage = pageModel.getTitle();
                thumbPage = pageModel.getThumb();
                subtitlePage = pageModel.getSubtitle();
            }
        } else {
            documentsPage = null;
            bodyPage = null;

            titlePage = null;
            thumbPage = null;
            subtitlePage = null;
        }
        // small buk_rounded_image set
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 = 0x1, so all seven
            // adapter calls run with the page's values.
            BindingAdapters.loadThumbnail(this.bukTopImage, thumbPage);
            // page number
            BindingAdapters.setPageNumber(this.pageNumberText, pageModel);
            // page body
            BindingAdapters.setBodyText(this.pageBodyText, bodyPage);
            BindingAdapters.setTitleText(this.pageTitleText, titlePage);
            // The subtitle goes through the same title adapter as the title.
            BindingAdapters.setTitleText(this.pageSubtitleText, subtitlePage);
            BindingAdapters.setBooksList(this.booksList, documentsPage);
            // List and label both receive documentsPage, null included.
            BindingAdapters.setBooksLabel(this.bookListLabel, documentsPage);
        }
    }
}
