/*
 * Runs on each new bookstore main response. A null response is ignored; otherwise it is stored on
 * the fragment and pushed into its adapters and banner views. The observer only reads and writes
 * the fragment's members, so the fragment's adapters must exist when a value arrives.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.BookstoreMainResponseModel
import rs.laguna.edenbooks.model.network_models.PromotionBannerResponseModel
import rs.laguna.edenbooks.ui.view.home.BookstoreFragment

/**
 * Fills the rest of the bookstore page from the whole response: the banner pager, the collection,
 * in-preparation, kids, talked-about, genre and foreign-book lists and the two promotion banners.
 */
class CollectionDataObserver(private val fragment: BookstoreFragment) : Observer<BookstoreMainResponseModel?> {
    override fun onChanged(response: BookstoreMainResponseModel?) {
        if (response == null) return
        fragment.bookstoreMainResponse = response
        // The banner adapter takes its list as a property, so it is told here to redraw. The other
        // adapters get their lists through setItems.
        fragment.bannerAdapter.banners = response.banners
        fragment.bannerAdapter.notifyDataSetChanged()
        fragment.collectionsAdapter.setItems(response.collections)
        fragment.inPreparationAdapter.setItems(response.inPreparation)
        fragment.littleLagunaAdapter.setItems(response.kids)
        fragment.booksToTalkAdapter.setItems(response.talkingAbout)
        fragment.popularGenresAdapter.setItems(response.popularCategories)
        // Only the books inside foreignBooks are listed.
        fragment.foreignBooksAdapter.setItems(response.foreignBooks.books)
        showBanner(R.id.top_banner_wrapper, R.id.bookstore_banner_top_card, R.id.promotion_banner_top_bookstore, response.bannerTop)
        showBanner(R.id.bottom_banner_wrapper, R.id.bookstore_banner_bottom_card, R.id.promotion_banner_bottom_bookstore, response.bannerBottom)
    }

    private fun showBanner(wrapper: Int, card: Int, image: Int, banner: PromotionBannerResponseModel?) {
        // Skipped when the fragment has no view or the response lacks this banner. The three ids
        // select the wrapper, card and image of the top or bottom banner.
        val view = fragment.view ?: return
        if (banner == null) return
        fragment.setBanner(view.findViewById(wrapper), view.findViewById(card), banner, view.findViewById(image),
            fragment.checkBannerParams(banner))
    }
}
