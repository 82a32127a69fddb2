/*
 * Declares the abstract binding for the book details layout. It holds typed references to three of
 * that layout's views and the book-details variable, and offers a static inflate entry point.
 * Callers get an instance through inflate, which returns the subclass the data binding library
 * registers for activity_book_details, and then push data in through setBookDetails. The
 * constructor hands the binding component, root and local field count to ViewDataBinding, which
 * owns the rebinding cycle.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.BookDetailsResponseModel;

/**
 * Abstract so that the layout-specific subclass supplies setBookDetails and the binding logic
 * behind it.
 */
public abstract class ActivityBookDetailsBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and final, so it points at the same view for the life of
     * the binding.
     */
    public final androidx.recyclerview.widget.RecyclerView bookDetailsRecyclerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent detailsAudiobooksCastSection;
    /**
     * Book-details variable of this binding; nothing in this class assigns it, so it stays null
     * unless a subclass or caller sets it.
     */
    public BookDetailsResponseModel mBookDetails;

    public ActivityBookDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton abBuyAudioBook
        , androidx.appcompat.widget.AppCompatButton abBuyEBook
        , de.hdodenhof.circleimageview.CircleImageView audiobookAudiobookNarratorAvatar
        , android.view.View bookDetailsDivider
        , androidx.recyclerview.widget.RecyclerView bookDetailsRecyclerView
        , rs.laguna.edenbooks.ui.view.components.expandable_label_view.ExpandableLabelComponent bookDetailsSynopsis
        , androidx.constraintlayout.widget.ConstraintLayout container
        , rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent detailsAudiobookDuration
        , rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent detailsAudiobookTabbar
        , rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent detailsAudiobooksCastSection
        , android.widget.RelativeLayout detailsCoverLayout
        , rs.laguna.edenbooks.ui.view.components.categories_view.CategoriesComponent detailsDisplayCategory
        , rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent detailsDisplayName
        , rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent detailsInfoTitleSection
        , rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent detailsIsbn
        , rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent detailsLanguage
        , android.widget.LinearLayout detailsNavigationBtnsContainer
        , rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent detailsNumberOfPages
        , rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent detailsPrice
        , rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent detailsPublishDate
        , rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent detailsReviewsTitleSection
        , androidx.recyclerview.widget.RecyclerView detailsSimilarBooks
        , android.widget.LinearLayout detailsSimilarBooksSection
        , androidx.recyclerview.widget.RecyclerView detailsTabbarPager
        , rs.laguna.edenbooks.ui.view.components.stars_rating_view.StarsRatingComponent reviewStarsRating
        , rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent writtenReviewCount
    ) {
        // ViewDataBinding keeps the component, root and local field count; the view fields are
        // stored only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.bookDetailsRecyclerView = bookDetailsRecyclerView;
        this.container = container;
        this.detailsAudiobooksCastSection = detailsAudiobooksCastSection;
    }
    public abstract void setBookDetails(@Nullable BookDetailsResponseModel BookDetails);
    /**
     * Inflates activity_book_details with no parent and without attaching it, using the library's
     * default binding component. The cast relies on the library returning the subclass registered
     * for that layout. The caller must add the root view to its own container or window.
     */
    @NonNull
    public static ActivityBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return (ActivityBookDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_details, null, false, DataBindingUtil.getDefaultComponent());
    }
}
