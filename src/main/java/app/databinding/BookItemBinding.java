/*
 * Binds one book item to the same base layout as the card binding, using a separate dirty-flag
 * mask. The two setters and invalidateAll set bits 0x1 (book), 0x2 (view model) and 0x4
 * (everything) and request a rebind. executeBindings then sends the book's title, thumbnail and
 * authors to BindingAdapters and attaches the click listener on a full rebind. A tap goes through
 * BindingClickListener to onClick, which gives the book to the view model's bookLoaded.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import app.generated.callback.BindingClickListener;
import app.ui.binding.BindingAdapters;
import app.norbelio.callback.BookResponseCallback;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.AuthorResponseModel;
import rs.laguna.edenbooks.model.network_models.BookResponseModel;

/**
 * The Listener interface is what lets the BindingClickListener built in the constructor call
 * onClick on this binding.
 */
public class BookItemBinding extends BookCardBinding implements BindingClickListener.Listener {

    /**
     * Holds the views that are found by id and not by binding tag; book_image is placed in slot 4.
     */
    public static final SparseIntArray sViewIds;

    // views
    public final ConstraintLayout bookContainer;
    public final RoundedImageView bookImage;
    // listeners
    public final View.OnClickListener clickListener;

    public BookItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 5 slots, and the private constructor reads indices 0 to 4 from it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewIds));
    }

    private BookItemBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Passing 0 observed fields is why onFieldChange here has nothing to handle.
        super(bindingComponent, root_, 0
                , (TextView) bindings[2], (CardView) bindings[4], (TextView) bindings[3]
        );
        this.titleText.setTag(null);
        this.bookContainer = (ConstraintLayout) bindings[0];
        this.bookContainer.setTag(null);
        this.bookImage = (RoundedImageView) bindings[1];
        this.bookImage.setTag(null);
        this.authorText.setTag(null);
        root_.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // listeners
        this.clickListener = new BindingClickListener(this, 1);
        // This is called last so that the first pass can attach clickListener, which is assigned
        // just before.
        invalidateAll();
    }

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.book_image, 4);
    }

    @Override
    public void setBook(BookResponseModel book1) {
        this.mBook = book1;
        synchronized (this) {
            // Only bit 0x1 is ORed in, so other pending bits survive until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // Overwriting with 0x4 drops pending 0x1 or 0x2 bits, but 0x4 is inside every mask
            // that executeBindings checks, so all bindings still run.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(BookResponseCallback viewModel1) {
        this.mViewModel = viewModel1;
        synchronized (this) {
            // executeBindings never tests 0x2, so this bit only makes hasPendingBindings true and
            // triggers a pass that changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // no observed fields in this layout
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // applies the book to the views and attaches the click listener
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step lets setters that run during the
            // pass queue a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // book
        BookResponseModel book1 = mBook;
        // book.title
        java.lang.String bookTitle = null;
        // book.thumb
        java.lang.String bookThumb = null;
        // book.authors
        ArrayList<AuthorResponseModel> bookAuthors = null;

        // 0x5 selects a book change or a full rebind. For example, flags 0x4 from invalidateAll
        // give 0x4 & 0x5 = 0x4, so the book is read and shown.
        if ((dirtyFlags & 0x5L) != 0) {
            // When no book is set, the three locals stay null and are passed to the adapters as
            // null.
            if (book1 != null) {
                // read book.title
                bookTitle = book1.getTitle();
                // read book.thumb
                bookThumb = book1.getThumb();
                // read book.authors
                bookAuthors = book1.getAuthors();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                BindingAdapters.setAuthors(this.authorText, bookAuthors);
                BindingAdapters.loadImage(this.bookImage, bookThumb);
                BindingAdapters.setTitle(this.titleText, bookTitle);
        }
        // The listener is attached only on a full rebind; it does not depend on the bound values
        // because onClick reads mBook and mViewModel at tap time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.bookContainer.setOnClickListener(clickListener);
        }
    }

    /**
     * Both arguments are unused; the values are read when the tap happens, so a tap right after
     * setBook already uses the new book.
     */
    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        // book
        BookResponseModel bookModel = mBook;
        // viewModel
        BookResponseCallback viewModel1 = mViewModel;

        // A missing view model turns the tap into a no-op.
        if (viewModel1 != null) {
            viewModel1.bookLoaded(bookModel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
