/*
 * Builds a bookstore home screen: a banner pager that a timer advances every five seconds, a
 * search bar, and several book lists, each backed by its own SelectionAdapter. onViewCreated
 * creates every adapter with an empty list and hooks lists, title sections, the switcher and the
 * search field to callback objects that receive this fragment. It then registers LiveData
 * observers on the view lifecycle and only after that asks the view model to load the main data.
 * The timer lives from onViewCreated to onDestroyView, while the EventBus subscription lives from
 * onStart to onStop and passes follow-author and add-to-cart events to the view model's
 * repository. setBanner turns a promotion banner model into visibility, a rounded image sized for
 * tablet or phone, and a click target chosen from the banner's type and value.
 */
package rs.laguna.edenbooks.ui.view.home

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.Ref
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rs.laguna.edenbooks.R
import app.binding.ViewIds
import rs.laguna.edenbooks.model.event_models.AddBookToCartEvent
import rs.laguna.edenbooks.model.event_models.FollowAuthorEvent
import rs.laguna.edenbooks.model.network_models.BannerHomeCollectionResponseModel
import rs.laguna.edenbooks.model.network_models.BooksByCollectionResponseModel
import rs.laguna.edenbooks.model.network_models.BookstoreMainResponseModel
import rs.laguna.edenbooks.model.network_models.PromotionBannerResponseModel
import app.ui.adapter.BannerPagerAdapter
import app.ui.adapter.SelectionAdapter
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity
import rs.laguna.edenbooks.ui.view.books_by_collection.BooksByCollectionActivity
import rs.laguna.edenbooks.ui.view.components.search_bar_view.SearchBarListComponent
import rs.laguna.edenbooks.ui.view.components.switcher_view.SwitcherComponent
import rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent
import app.util.UrlHelper
import app.util.dpToPx
import rs.laguna.edenbooks.viewmodel.home.BookstoreFragmentViewModel
import app.ui.callbacks.BannerImageRequestListener
import app.ui.callbacks.BestSellerDataObserver
import app.ui.callbacks.BookstoreClickListener as BannerClickListener
import app.ui.callbacks.CollectionDataObserver
import app.ui.callbacks.NewTitlesDataObserver
import app.ui.callbacks.PageObserver
import app.ui.callbacks.RecommendedDataObserver
import app.ui.callbacks.SearchTextWatcher2 as SearchTextWatcher
import app.ui.callbacks.SwitcherChangeListener
import unnamed.BookstoreClickListener

class BookstoreFragment: Fragment() {

    /**
     * Set in onViewCreated from the screen size class and read by setBanner to pick the tablet or
     * mobile thumbnail; stays false if the context is null at that point.
     */
    private var isTablet = false
    var bestsellerData = ArrayList<BooksByCollectionResponseModel>()

    /**
     * Assigned at the start of onViewCreated; event handlers can use it because events only arrive
     * between onStart and onStop, which come after the view is created.
     */
    lateinit var viewModel: BookstoreFragmentViewModel
    /**
     * All adapters are lateinit and assigned in onViewCreated, so any code that touches them must
     * run after that method has set them.
     */
    lateinit var bestSellerAdapter: SelectionAdapter
    lateinit var recommendedAdapter: SelectionAdapter
    lateinit var newTitlesAdapter: SelectionAdapter
    lateinit var inPreparationAdapter: SelectionAdapter
    lateinit var littleLagunaAdapter: SelectionAdapter
    lateinit var collectionsAdapter: SelectionAdapter
    lateinit var booksToTalkAdapter: SelectionAdapter
    lateinit var popularGenresAdapter: SelectionAdapter
    lateinit var foreignBooksAdapter: SelectionAdapter
    lateinit var bookstoreMainResponse: BookstoreMainResponseModel
    lateinit var bannerAdapter: BannerPagerAdapter
    private lateinit var timer: Timer
    @JvmField
    var bestSellerSelected = 0
    /**
     * Index of the next pager item the timer moves to; it is only read and changed inside
     * runOnUiThread, so all access is on the main thread.
     */
    private var page = 0
    private var maxPages = 4


    // Advances the banner pager; wraps back to the first page after maxPages
    inner class RemindTask : TimerTask() {
        /**
         * Runs on the Timer's own background thread, so view work is posted to the UI thread;
         * activity and view are null-checked because ticks can fire while the fragment is detached
         * or its view is gone.
         */
        override fun run() {
            activity?.runOnUiThread {
                // Trace with maxPages 4: ticks show items 0, 1, 2, 3 while page climbs to 4; the
                // next tick only resets page to 0 without moving, and the tick after that shows
                // item 0 again.
                if(page == maxPages){
                    page = 0
                } else {
                    // page++ passes the current value to setCurrentItem and increments afterwards;
                    // true animates the scroll.
                    view?.findViewById<ViewPager>(ViewIds.banner_viewpager)?.setCurrentItem(page++, true)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means this fragment only receives events
        // while it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread regardless of which thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FollowAuthorEvent) {
        // Passes only the author's id to the repository; what the call does with it is decided
        // there.
        viewModel.repository.followUnfollowAuthor(event.author.id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AddBookToCartEvent) {
        // Passes only the book's id to the repository.
        viewModel.repository.addBookToCart(event.book.id)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Each view gets its own timer, so the old one stops with its view.
        timer.cancel()
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.bookstore_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoping the provider to this fragment returns the same view model instance when the view
        // is recreated, so its LiveData can still hold earlier results.
        viewModel = ViewModelProvider(this).get(BookstoreFragmentViewModel::class.java)

        requireView().findViewById<SearchBarListComponent>(ViewIds.searchbar).searchEditText.hint =
            getString(R.string.find_book)

        context?.let {
            // Masks out the size bits of screenLayout; LARGE or XLARGE screens count as tablet,
            // SMALL and NORMAL do not.
            isTablet = (it.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        }

        // The tab layout mirrors the pager, showing one tab indicator per banner page.
        requireView().findViewById<TabLayout>(ViewIds.tab_layout).setupWithViewPager(requireView().findViewById<ViewPager>(ViewIds.banner_viewpager))

        // ViewPager.setPageMargin takes pixels, so the gap between banners varies in dp with
        // screen density.
        requireView().findViewById<ViewPager>(ViewIds.banner_viewpager).setPageMargin(28)

        // Starts with an empty banner list; the pager shows nothing until the adapter gets data.
        bannerAdapter = BannerPagerAdapter(requireActivity(), ArrayList<BannerHomeCollectionResponseModel>())
        requireView().findViewById<ViewPager>(ViewIds.banner_viewpager).adapter = bannerAdapter

        timer = Timer()
        // Delay 0 runs the first tick at once, then every 5000 ms; at a fixed rate, ticks delayed
        // by a busy thread are run back to back to catch up.
        timer.scheduleAtFixedRate(RemindTask(), 0, 5 * 1000L)

        // The recommended row scrolls horizontally; the same layout manager, adapter and divider
        // pattern repeats for the other horizontal rows below.
        requireView().findViewById<RecyclerView>(ViewIds.bookstore_recommended_recyclerView).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        recommendedAdapter = SelectionAdapter(ArrayList(), R.layout.recommended_cell_layout, 4)
        requireView().findViewById<RecyclerView>(ViewIds.bookstore_recommended_recyclerView).apply {
            adapter = recommendedAdapter
        }

        // The divider takes its context from the RecyclerView it decorates, and HORIZONTAL draws
        // dividers between side-by-side items.
        val myDividerItemDecoration = DividerItemDecoration(
            requireView().findViewById<RecyclerView>(ViewIds.bookstore_recommended_recyclerView).context,
            RecyclerView.HORIZONTAL
        )
        // The custom drawable replaces the decoration's default divider only when it resolves;
        // otherwise the theme's list divider is used.
        context?.resources?.getDrawable( R.drawable.recycler_divider)?.let {
            myDividerItemDecoration.setDrawable(it)
        }
        requireView().findViewById<RecyclerView>(ViewIds.bookstore_recommended_recyclerView)
            .addItemDecoration(myDividerItemDecoration)

        requireView().findViewById<RecyclerView>(ViewIds.new_titles_recyclerView).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        newTitlesAdapter = SelectionAdapter(ArrayList(), R.layout.recommended_cell_layout, 4)
        requireView().findViewById<RecyclerView>(ViewIds.new_titles_recyclerView).apply {
            adapter = newTitlesAdapter
        }

        val newBooksDecorator = DividerItemDecoration(
            requireView().findViewById<RecyclerView>(ViewIds.new_titles_recyclerView).context,
            RecyclerView.HORIZONTAL
        )
        context?.resources?.getDrawable( R.drawable.recycler_divider)?.let {
            newBooksDecorator.setDrawable(it)
        }
        requireView().findViewById<RecyclerView>(ViewIds.new_titles_recyclerView)
            .addItemDecoration(newBooksDecorator)

        // Bestsellers use a vertical list with no divider decoration, unlike the horizontal rows.
        requireView().findViewById<RecyclerView>(ViewIds.bestseller_recyclerView).layoutManager =
            LinearLayoutManager(activity)
        bestSellerAdapter = SelectionAdapter(ArrayList(), R.layout.bestseller_cell_layout, 5)
        requireView().findViewById<RecyclerView>(ViewIds.bestseller_recyclerView).apply {
            adapter = bestSellerAdapter
        }

        requireView().findViewById<RecyclerView>(ViewIds.in_preparation_recyclerView).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        inPreparationAdapter = SelectionAdapter(ArrayList(), R.layout.recommended_cell_layout, 4)
        requireView().findViewById<RecyclerView>(ViewIds.in_preparation_recyclerView).apply {
            adapter = inPreparationAdapter
        }
        val inPreparationDecorator = DividerItemDecoration(
            requireView().findViewById<RecyclerView>(ViewIds.in_preparation_recyclerView).context,
            RecyclerView.HORIZONTAL
        )
        context?.resources?.getDrawable( R.drawable.recycler_divider)?.let {
            inPreparationDecorator.setDrawable(it)
        }
        requireView().findViewById<RecyclerView>(ViewIds.in_preparation_recyclerView)
            .addItemDecoration(inPreparationDecorator)

        requireView().findViewById<RecyclerView>(ViewIds.little_laguna_recyclerView).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        littleLagunaAdapter = SelectionAdapter(ArrayList(), R.layout.recommended_cell_layout, 4)
        requireView().findViewById<RecyclerView>(ViewIds.little_laguna_recyclerView).apply {
            adapter = littleLagunaAdapter
        }
        val littleLagunaDecorator = DividerItemDecoration(
            requireView().findViewById<RecyclerView>(ViewIds.little_laguna_recyclerView).context,
            RecyclerView.HORIZONTAL
        )
        context?.resources?.getDrawable( R.drawable.recycler_divider)?.let {
            littleLagunaDecorator.setDrawable(it)
        }
        requireView().findViewById<RecyclerView>(ViewIds.little_laguna_recyclerView)
            .addItemDecoration(littleLagunaDecorator)

        requireView().findViewById<RecyclerView>(ViewIds.featured_collection_recyclerView).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        collectionsAdapter = SelectionAdapter(ArrayList(), R.layout.featured_collection_cell_layout, 7)
        requireView().findViewById<RecyclerView>(ViewIds.featured_collection_recyclerView).apply {
            adapter = collectionsAdapter
        }
        val collectionsDecorator = DividerItemDecoration(
            requireView().findViewById<RecyclerView>(ViewIds.featured_collection_recyclerView).context,
            RecyclerView.HORIZONTAL
        )
        context?.resources?.getDrawable( R.drawable.recycler_divider)?.let {
            collectionsDecorator.setDrawable(it)
        }
        requireView().findViewById<RecyclerView>(ViewIds.featured_collection_recyclerView)
            .addItemDecoration(collectionsDecorator)

        requireView().findViewById<RecyclerView>(ViewIds.books_to_talk_about_recyclerView).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        booksToTalkAdapter = SelectionAdapter(ArrayList(), R.layout.recommended_cell_layout, 4)
        requireView().findViewById<RecyclerView>(ViewIds.books_to_talk_about_recyclerView)
            .apply {
                adapter = booksToTalkAdapter
            }
        val booksToTalkDecorator = DividerItemDecoration(
            requireView().findViewById<RecyclerView>(ViewIds.books_to_talk_about_recyclerView).context,
            RecyclerView.HORIZONTAL
        )
        context?.resources?.getDrawable( R.drawable.recycler_divider)?.let {
            booksToTalkDecorator.setDrawable(it)
        }
        requireView().findViewById<RecyclerView>(ViewIds.books_to_talk_about_recyclerView)
            .addItemDecoration(booksToTalkDecorator)

        // Popular genres are also a vertical list with no divider.
        requireView().findViewById<RecyclerView>(ViewIds.popular_genres_recyclerView).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        popularGenresAdapter = SelectionAdapter(ArrayList(), R.layout.popular_genres_list_item, 8)
        requireView().findViewById<RecyclerView>(ViewIds.popular_genres_recyclerView).apply {
            adapter = popularGenresAdapter
        }

        requireView().findViewById<RecyclerView>(ViewIds.foreign_books_recyclerView).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        foreignBooksAdapter = SelectionAdapter(ArrayList(), R.layout.recommended_cell_layout, 4)
        requireView().findViewById<RecyclerView>(ViewIds.foreign_books_recyclerView)
            .apply {
                adapter = foreignBooksAdapter
            }
        val foreignBooksDecorator = DividerItemDecoration(
            requireView().findViewById<RecyclerView>(ViewIds.foreign_books_recyclerView).context,
            RecyclerView.HORIZONTAL
        )
        context?.resources?.getDrawable( R.drawable.recycler_divider)?.let {
            foreignBooksDecorator.setDrawable(it)
        }
        requireView().findViewById<RecyclerView>(ViewIds.foreign_books_recyclerView)
            .addItemDecoration(foreignBooksDecorator)

        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so a
        // recreated view adds fresh observers without leaving duplicates behind.
        viewModel.bestsellerData.observe(viewLifecycleOwner, BestSellerDataObserver(this))
        viewModel.collectionData.observe(viewLifecycleOwner, CollectionDataObserver(this))
        viewModel.recommendedData.observe(viewLifecycleOwner, RecommendedDataObserver(this))
        viewModel.newTitlesData.observe(viewLifecycleOwner, NewTitlesDataObserver(this))
        viewModel.repository.pages.observe(viewLifecycleOwner, PageObserver<Any>(this))

        // The switcher's changes are delivered to a listener that holds this fragment.
        requireView().findViewById<SwitcherComponent>(ViewIds.switcher_fiction_nonfiction)
            .setOnChangeListener(SwitcherChangeListener(this))

        requireView().findViewById<SearchBarListComponent>(ViewIds.searchbar)
            .findViewById<EditText>(ViewIds.search_edittext)
            .addTextChangedListener(SearchTextWatcher(this))

        // Every clickable source gets its own integer in BookstoreClickListener, eleven distinct
        // values from 0 to 10, and the listener tells the sources apart by that value.
        requireView().findViewById<ImageView>(ViewIds.filter_button)
            .setOnClickListener(BookstoreClickListener(4, this))

        requireView().findViewById<View>(ViewIds.searchbar_clickview)
            .setOnClickListener(BookstoreClickListener(5, this))

        requireView().findViewById<TitleSectionComponent>(ViewIds.recommended_title)
            .setOnClickListener(BookstoreClickListener(6, this))

        requireView().findViewById<TitleSectionComponent>(ViewIds.new_titles_title)
            .setOnClickListener(BookstoreClickListener(7, this))

        requireView().findViewById<TitleSectionComponent>(ViewIds.bestseller_title)
            .setOnClickListener(BookstoreClickListener(8, this))

        requireView().findViewById<TitleSectionComponent>(ViewIds.in_the_preparation_title)
            .setOnClickListener(BookstoreClickListener(9, this))

        requireView().findViewById<TitleSectionComponent>(ViewIds.little_laguna_title)
            .setOnClickListener(BookstoreClickListener(10, this))

        requireView().findViewById<TitleSectionComponent>(ViewIds.books_to_talk_about_title)
            .setOnClickListener(BookstoreClickListener(0, this))

        requireView().findViewById<TitleSectionComponent>(ViewIds.new_books_title)
            .setOnClickListener(BookstoreClickListener(1, this))

        requireView().findViewById<TitleSectionComponent>(ViewIds.popular_genres_title)
            .setOnClickListener(BookstoreClickListener(2, this))

        requireView().findViewById<TitleSectionComponent>(ViewIds.foreign_books_title)
            .setOnClickListener(BookstoreClickListener(3, this))

        // The load is requested last, after every adapter, observer and listener has been set up.
        viewModel.getBookstoreMainData()
    }

    /**
     * Shows or hides a promotion banner; when visible it loads the thumbnail and, if both type and
     * value are present, installs a click listener built from them.
     */
    fun setBanner(mainLayout: ConstraintLayout, layout: CardView, banner: PromotionBannerResponseModel,
                          imageView: ImageView, isVisible: Boolean) {
        // Elevation is cleared on every call, visible or not.
        layout.cardElevation = 0f
        val visible = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The container, card and image always share one visibility; GONE removes them from layout
        // rather than leaving empty space.
        mainLayout.visibility = visible
        layout.visibility = visible
        imageView.visibility = visible

        // Hidden banners load no image and get no new click listener.
        if (isVisible) {
            // Tablets use tabletThumb and phones use mobileThumb; a null URL falls back to the
            // default image in loadRoundedCornersImage.
            if(isTablet){
                loadRoundedCornersImage(banner.tabletThumb, imageView)
            } else {
                loadRoundedCornersImage(banner.mobileThumb, imageView)
            }

            if (banner.type != null && banner.value != null) {
                var intentClass: Intent? = null
                var isPage = false
                val isValueString = banner.value is String
                var itemID: Int? = null
                // Numeric values become an Int id: 12 stays 12, 12.0 or 12.7 as Double becomes 12
                // by truncation, and a Long keeps only its low 32 bits; a String or any other type
                // leaves itemID null.
                if (banner.value is Int) {
                    itemID = (banner.value as Int)
                } else if (banner.value is Double) {
                    itemID = (banner.value as Double).toInt()
                } else if (banner.value is Long) {
                    itemID = (banner.value as Long).toInt()
                }

                // type is compared with lowercase enum names, so "book", "collection", "page" and
                // "url" select a branch, and any other value, including different casing, falls to
                // the empty else branch.
                when (banner.type) {
                    // A book banner needs a numeric value; a string value or an unconvertible type
                    // leaves intentClass null.
                    PromotionBannerResponseModel.PromotionType.BOOK.name.lowercase(Locale.getDefault()) -> {
                        if (!isValueString && itemID != null) {
                            intentClass = Intent(context, BookDetailsActivity::class.java)
                            intentClass.putExtra("BOOK_ID", itemID)
                        }
                    }
                    PromotionBannerResponseModel.PromotionType.COLLECTION.name.lowercase(Locale.ROOT) -> {
                        if (!isValueString && itemID != null) {
                            intentClass = Intent(context, BooksByCollectionActivity::class.java)
                            intentClass.putExtra("CLICKED_COLLECTION", itemID)
                        }
                    }
                    // Page banners create no intent; only the isPage flag records the choice for
                    // the click listener.
                    PromotionBannerResponseModel.PromotionType.PAGE.name.lowercase(Locale.getDefault()) -> {
                        isPage = true
                    }
                    // URL banners need a string value and open it with ACTION_VIEW; a numeric
                    // value leaves intentClass null.
                    PromotionBannerResponseModel.PromotionType.URL.name.lowercase(Locale.getDefault()) -> {
                        if (isValueString) {
                            intentClass = Intent(Intent.ACTION_VIEW)
                            intentClass.data = Uri.parse((banner.value) as String)
                        }
                    }
                    else -> {

                    }
                }
                // The intent, which may be null, and the page flag are wrapped in Ref holders and
                // handed to the listener together with the value's type flag and itemID.
                imageView.setOnClickListener(BannerClickListener(this, Ref.ObjectRef<Intent?>().also { it.element = intentClass }, Ref.BooleanRef().also { it.element = isPage }, isValueString, itemID))
            }
        }
    }

    /**
     * Loads a banner thumbnail with rounded corners, or the default book image when the URL is
     * null.
     */
    private fun loadRoundedCornersImage(url: String?, imageView: ImageView) {

        url?.let {
            // Glide.with(this) ties the request to the fragment's lifecycle; the URL goes through
            // UrlHelper.buildBookUrl, and the corner radius is 6.95 dp converted to pixels.
            Glide.with(this)
                .load(UrlHelper.buildBookUrl(it))
                .apply(RequestOptions().transform(RoundedCorners(dpToPx(requireActivity(), 6.95f))))
                .into(BannerImageRequestListener(this, imageView))
        } ?: run {
            // The run branch only handles a null url, since the let block returns the non-null
            // result of into.
            loadDefaultRoundedImage(imageView)
        }
    }

    /**
     * Uses the same corner radius as loadRoundedCornersImage so fallback and loaded banners look
     * the same; Glide is bound to the activity here rather than the fragment.
     */
    fun loadDefaultRoundedImage(imageView: ImageView) {
        Glide.with(requireActivity())
            .load(R.mipmap.img_default_book)
            .apply(RequestOptions().transform(RoundedCorners(dpToPx(requireActivity(), 6.95f))))
            .into(imageView)
    }

    /**
     * Returns true if at least one of mobileThumb, value or type is set; tabletThumb is not
     * checked, so a banner with only a tablet thumbnail yields false.
     */
    fun checkBannerParams(promotionBannerModel: PromotionBannerResponseModel): Boolean {
        return promotionBannerModel.mobileThumb != null || promotionBannerModel.value != null || promotionBannerModel.type != null
    }
}
