/*
 * Binds one variant of the book details layout and evaluates a single data expression: the latest
 * reviews taken from the book details model. The constructor maps the views into 27 slots, hands
 * them to ActivityBookDetailsBinding and calls invalidateAll. setBookDetails stores the model and
 * sets bit 0 of mDirtyFlags. executeBindings, which the framework runs after requestRebind, takes
 * a snapshot of the flags, clears them and passes the reviews to two views through
 * CommentsBindingAdapter.bindLatestReviews. Every flag read and write holds the instance lock, so
 * a bit set during a rebind is kept for the next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import rs.laguna.edenbooks.R;

/**
 * Alternative layout
 */
public class BookDetailsAltBinding extends ActivityBookDetailsBinding  {

    /**
     * Maps view ids to slots for views that take part in no expression. Slots 0 to 3 have no entry
     * here; mapBindings fills them with the root and the tagged views that are bound.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.blurry_layout, 4);
        viewIdMap.put(R.id.author_image, 5);
        viewIdMap.put(R.id.stars_component, 6);
        viewIdMap.put(R.id.rating_text, 7);
        viewIdMap.put(R.id.price_text, 8);
        viewIdMap.put(R.id.payment_options_Container, 9);
        viewIdMap.put(R.id.download_sample, 10);
        viewIdMap.put(R.id.add_to_cart, 11);
        viewIdMap.put(R.id.book_description, 12);
        // In this table share_inflation takes slot 13, and the ids after it move up by one, ending
        // at slot 26.
        viewIdMap.put(R.id.share_inflation, 13);
        viewIdMap.put(R.id.category_component, 14);
        viewIdMap.put(R.id.book_details_more_info, 15);
        viewIdMap.put(R.id.year_info, 16);
        viewIdMap.put(R.id.isbn_info, 17);
        viewIdMap.put(R.id.price_info, 18);
        viewIdMap.put(R.id.pages_number_info, 19);
        viewIdMap.put(R.id.publisher_info, 20);
        viewIdMap.put(R.id.from_same_author_title, 21);
        viewIdMap.put(R.id.same_author_recyclerView, 22);
        viewIdMap.put(R.id.similar_books_recyclerView, 23);
        viewIdMap.put(R.id.add_new_comment, 24);
        viewIdMap.put(R.id.book_details_tabbar, 25);
        viewIdMap.put(R.id.bookdetails_progressbar_layout, 26);
    }
    // views
    public final android.widget.LinearLayout mContentLayout;

    public BookDetailsAltBinding(DataBindingComponent bindingComponent, View root) {
        // 27 slots: 0 to 3 plus the 23 ids numbered 4 to 26.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, viewIdMap));
    }
    private BookDetailsAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not the slot order. For example,
        // slot 24 (add_new_comment) comes first and slot 0, the root ConstraintLayout, is the
        // seventh argument.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (rs.laguna.edenbooks.ui.view.components.expandable_label_view.ExpandableLabelComponent) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent) bindings[15]
            , (rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent) bindings[25]
            , (rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent) bindings[2]
            , (android.widget.RelativeLayout) bindings[26]
            , (rs.laguna.edenbooks.ui.view.components.categories_view.CategoriesComponent) bindings[14]
            , (rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent) bindings[10]
            , (rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent) bindings[21]
            , (rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent) bindings[17]
            , (rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent) bindings[18]
            , (rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent) bindings[8]
            , (rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent) bindings[20]
            , (rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (rs.laguna.edenbooks.ui.view.components.stars_rating_view.StarsRatingComponent) bindings[6]
            , (rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent) bindings[16]
            );
        // Once the lookup is done, the tags on the views that take part in binding are cleared;
        // mContentLayout, slot 1, is cleared the same way below.
        this.bookDetailsRecyclerView.setTag(null);
        this.container.setTag(null);
        this.detailsAudiobooksCastSection.setTag(null);
        this.mContentLayout = (android.widget.LinearLayout) bindings[1];
        this.mContentLayout.setTag(null);
        // Stores this binding on the root view under the library's dataBinding id, so the binding
        // can be found from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field initializer has already set every flag bit. This call narrows the flags to bit
        // 1 and schedules the first full rebind.
        invalidateAll();
    }

    @Override
    public void setBookDetails(rs.laguna.edenbooks.model.network_models.BookDetailsResponseModel BookDetails) {
        // The model is written outside the lock; only the flag update is synchronized.
        this.mBookDetails = BookDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 3, then schedules a rebind that will find bit 0 set.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Non-zero flags mean a rebind is still owed. Right after setBookDetails the flags hold at
        // least 0x1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any earlier bits are replaced by bit 1, which
                // executeBindings treats as a request to rebind everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under one lock. A setter that runs after this point
            // sets its bit again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so both views get the list from the same model even if
        // setBookDetails runs during this pass.
        rs.laguna.edenbooks.model.network_models.BookDetailsResponseModel bookDetails = mBookDetails;
        java.util.ArrayList<rs.laguna.edenbooks.model.network_models.LatestReviewsModel> latestReviews = null;

        // Mask 0x3 covers bit 0 (model changed) and bit 1 (full rebind). After construction the
        // flags are 0x2, and 0x2 & 0x3 = 2, so the first pass reads the reviews.
        if ((dirtyFlags & 0x3L) != 0) {
                // If no model has been set, latestReviews stays null and that null goes to both
                // views.
                if (bookDetails != null) {
                    // read bookDetails.latestReviews
                    latestReviews = bookDetails.getLatestReviews();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One review list goes to two views through the same adapter method; how null or an
            // empty list is shown is up to CommentsBindingAdapter.
            app.ui.comments.CommentsBindingAdapter.bindLatestReviews(this.bookDetailsRecyclerView, latestReviews);
            app.ui.comments.CommentsBindingAdapter.bindLatestReviews(this.detailsAudiobooksCastSection, latestReviews);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so changes inside the model never trigger a rebind;
        // only setBookDetails or invalidateAll do.
        return false;
    }

    // dirty flags: bit 0 = bookDetails changed, bit 1 = full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
