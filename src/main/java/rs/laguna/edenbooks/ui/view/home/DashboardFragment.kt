/*
 * Builds and drives the home dashboard screen. onViewCreated obtains the view model, sets up the
 * banner pager with a timer that turns its pages, and sets up four book lists and a vote-able
 * activity list. It also draws a masked background bitmap and attaches LiveData observers and
 * click listeners, each of which is handed this fragment. onResume asks the view model to refresh
 * home, notification and order data, and the observers receive the results. Between onStart and
 * onStop, EventBus delivers cart, follow, vote and reading-progress events on the main thread, and
 * these are passed to the repository. bindBanner shows or hides a promotion banner and prepares
 * the intent or page flag its click listener acts on.
 */
package rs.laguna.edenbooks.ui.view.home

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayout

import kotlin.jvm.internal.Ref

import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rs.laguna.edenbooks.R
import app.databinding.AbstractDashboardBinding as FragmentDashboardBinding
import rs.laguna.edenbooks.model.event_models.ActivityVoteEvent
import rs.laguna.edenbooks.model.event_models.AddBookToCartEvent
import rs.laguna.edenbooks.model.event_models.FollowAuthorEvent
import rs.laguna.edenbooks.model.event_models.UpdateContinueReadingEvent
import rs.laguna.edenbooks.model.network_models.BannerHomeCollectionResponseModel
import rs.laguna.edenbooks.model.network_models.BooksByCollectionResponseModel
import rs.laguna.edenbooks.model.network_models.HomeCollectionResponseModel
import rs.laguna.edenbooks.model.network_models.PromotionBannerResponseModel
import app.ui.adapter.SelectionAdapter as Adapter
import app.ui.adapter.BannerPagerAdapter
import app.ui.adapter.ActivitiesAdapter
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity
import rs.laguna.edenbooks.ui.view.books_by_collection.BooksByCollectionActivity
import rs.laguna.edenbooks.ui.view.components.dashboard_header_view.HeaderComponent
import rs.laguna.edenbooks.ui.view.components.search_bar_view.SearchBarListComponent
import rs.laguna.edenbooks.ui.view.components.switcher_view.SwitcherComponent
import rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent
import app.util.UrlHelper.buildBookUrl
import app.util.dpToPx
import rs.laguna.edenbooks.viewmodel.home.DashboardFragmentViewModel

import app.ui.callbacks.DashboardBackgroundTarget
import app.ui.callbacks.DashboardObserver
import app.ui.callbacks.DashboardSwitchListener
import app.ui.callbacks.NotificationObserver
import app.ui.callbacks.OrderAddedObserver
import app.ui.callbacks.OrderBadgeObserver
import app.ui.callbacks.PageObserver
import app.ui.callbacks.SearchTextWatcher2 as DashboardSearchWatcher
import app.ui.callbacks.DashboardClickListener as PromotionBannerClickListener
import unnamed.DashboardClickListener
import unnamed.DashboardClickListener2 as DashboardExtraClickListener
import unnamed.IndexedObserver

class DashboardFragment : Fragment() {

    @JvmField
    var isSubscriptionActive: Boolean = false
    @JvmField
    var chatNumber      : Int = 0

    //adapters
    lateinit var bannerAdapter     : BannerPagerAdapter
    /**
     * The four list adapters share one adapter class and differ only in cell layout and the last
     * constructor argument. All lateinit fields here are assigned in onViewCreated, and reading
     * one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var recommendedAdapter: Adapter
    lateinit var bestSellerAdapter : Adapter
    lateinit var resumeReadingAdapter: Adapter
    lateinit var collectionsAdapter: Adapter
    /**
     * Despite its name, this holds the RecyclerView itself; the vote handler reaches the real
     * adapter through its adapter property.
     */
    private lateinit var activitiesAdapter: RecyclerView

    lateinit var homeMainResponse: HomeCollectionResponseModel
    lateinit var viewModel: DashboardFragmentViewModel
    /**
     * Starts as an empty list.
     */
    var bestsellerData = ArrayList<BooksByCollectionResponseModel>()
    /**
     * Set to true on the first onResume and never cleared in this class.
     */
    var onResumeActivated: Boolean = false
    lateinit var binding: FragmentDashboardBinding
    /**
     * Created in onViewCreated and cancelled in onDestroyView, so a timer lives exactly as long as
     * its view.
     */
    private lateinit var timer: Timer

    /**
     * Index of the next banner page the timer shows; RemindTask post-increments it after each page
     * change.
     */
    private var page = 0
    /**
     * Stays -1 until the first vote event arrives.
     */
    private var currentActivityPosition: Int = -1
    /**
     * When page reaches this value, RemindTask resets it to 0 instead of turning the pager.
     */
    private var maxPages = 4
    @JvmField
    var bestSellerSelected: Int = 0
    /**
     * Filled in onViewCreated from the screen size bucket; bindBanner uses it to choose between
     * tablet and mobile thumbnails.
     */
    private var isTablet: Boolean = false

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registering only while started means events posted while the fragment is stopped are not
        // delivered here. EventBus throws on register if the class has no @Subscribe methods, and
        // these methods keep that from happening.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each view gets its own timer, so the old one stops with its view.
        timer.cancel()
    }

    override fun onResume() {
        super.onResume()
        // viewModel is always set here, because onViewCreated runs before onResume. The refreshed
        // data reaches the screen through the observers attached in onViewCreated.
        viewModel.refreshHome()
        viewModel.refreshNotifications()
        onResumeActivated = true
        viewModel.refreshOrders()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AddBookToCartEvent) {
        // Runs on the main thread because of ThreadMode.MAIN; only the book id is passed on.
        viewModel.repository.addBooktoCart(event.book.id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FollowAuthorEvent) {
        viewModel.repository.followAuthor(event.author.id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ActivityVoteEvent) {
        // The position is stored so the row can be updated in the adapter below.
        currentActivityPosition = event.position
        // voted is the row's state before the tap: 0 (not liked yet) adds the vote, 1 removes it.
        if (event.voted == 0){
            viewModel.repository.voteActivity(event.id)
        }
        else {
            viewModel.repository.unvoteActivity(event.id)
        }
        (activitiesAdapter.adapter as? ActivitiesAdapter)?.voted(currentActivityPosition, if (event.voted == 0) 1 else 0)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateContinueReadingBook(event: UpdateContinueReadingEvent){
        // A linear scan by book id. If several entries share the id, the last match wins.
        var position: Int = -1
        viewModel.homeData.value?.continueReading?.forEachIndexed { index, bookResponseModel ->
            if(bookResponseModel.id == event.book.id)
                position = index
        }
        // If the home data is null or no entry matches, nothing is saved.
        if(position != -1){
            // The value is read again from LiveData on the main thread; it is non-null here
            // because a match was found in it just above.
            val updatedModelList = viewModel.homeData.value!!
            // Changes the cached model in place and then saves the whole home model. No new
            // LiveData value is posted here.
            updatedModelList.continueReading[position].readPercantage = event.book.readPercantage
            viewModel.repository.continueReadingCache.save(updatedModelList)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping the view model to this fragment keeps it across configuration changes.
        viewModel = ViewModelProvider(this)[DashboardFragmentViewModel::class.java]
        // The infix `and` binds tighter than `>=`, so the mask isolates the size bucket first.
        // LARGE and XLARGE both count as a tablet.
        context?.let { isTablet = it.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE}
       requireView().findViewById<SearchBarListComponent>(R.id.searchbar).apply{
            this.searchEditText.setHint(getString(R.string.find_book))
        }

        //activities
        activitiesAdapter = view.findViewById<RecyclerView>(R.id.activities_recyclerView)


        // The tab strip acts as the page indicator and follows the pager's pages.
        requireView().findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(requireView().findViewById(R.id.banner_viewpager))
        // ViewPager takes this margin in pixels, not dp.
        view.findViewById<ViewPager>(R.id.banner_viewpager).pageMargin = 28
        // The adapter starts with an empty list of banners.
        bannerAdapter = BannerPagerAdapter(
            requireActivity(),
            ArrayList<BannerHomeCollectionResponseModel>()
        )
        view.findViewById<ViewPager>(R.id.banner_viewpager).adapter = bannerAdapter


        timer = Timer()
        // The first run is immediate, then one runs every 5000 ms on the Timer's own thread, which
        // is why RemindTask moves its work to the UI thread.
        timer.scheduleAtFixedRate(RemindTask(), 0, 5*1000)

        //------------------------
        //RV RECOMMENDED
        //------------------------
        requireView().findViewById<RecyclerView>(R.id.recommended_recyclerView).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // A horizontal list. The three other horizontal lists below repeat the same manager,
        // adapter and divider set-up.
        recommendedAdapter = Adapter(ArrayList(), R.layout.recommended_cell_layout, 4)

        requireView().findViewById<RecyclerView>(R.id.recommended_recyclerView).adapter = recommendedAdapter
        // If there is no context, the drawable is null and the decoration keeps its default
        // divider.
        val decoration = DividerItemDecoration(requireView().findViewById<RecyclerView>(R.id.recommended_recyclerView).context, DividerItemDecoration.HORIZONTAL)
        val drawable = context?.resources?.getDrawable(R.drawable.recycler_divider)
        drawable?.let { decoration.setDrawable(it) }
        requireView().findViewById<RecyclerView>(R.id.recommended_recyclerView).addItemDecoration(decoration)

        //BESTSELLERS
        requireView().findViewById<RecyclerView>(R.id.bestseller_recyclerView).layoutManager = LinearLayoutManager(activity)
        // The only vertical list, and it gets no divider decoration.
        bestSellerAdapter = Adapter(ArrayList(), R.layout.bestseller_cell_layout, 5)
        requireView().findViewById<RecyclerView>(R.id.bestseller_recyclerView).adapter = bestSellerAdapter


        //resume reading
        requireView().findViewById<RecyclerView>(R.id.resume_reading_recyclerView).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        resumeReadingAdapter = Adapter(ArrayList(), R.layout.current_progress_cell_layout, 6)
        requireView().findViewById<RecyclerView>(R.id.resume_reading_recyclerView).adapter = resumeReadingAdapter
        val resumeReadingDecoration = DividerItemDecoration(requireView().findViewById<RecyclerView>(R.id.resume_reading_recyclerView).context, DividerItemDecoration.HORIZONTAL)
        val resumeReadingDrawable = context?.resources?.getDrawable(R.drawable.recycler_divider)
        resumeReadingDrawable?.let { resumeReadingDecoration.setDrawable(it) }
        requireView().findViewById<RecyclerView>(R.id.resume_reading_recyclerView).addItemDecoration(resumeReadingDecoration)

        //FEATURED COLLECTIONS
        requireView().findViewById<RecyclerView>(R.id.featured_collection_recyclerView).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        collectionsAdapter = Adapter(ArrayList(), R.layout.featured_collection_cell_layout, 7)
        requireView().findViewById<RecyclerView>(R.id.featured_collection_recyclerView).adapter = collectionsAdapter
        val collectionDecoration = DividerItemDecoration(requireView().findViewById<RecyclerView>(R.id.featured_collection_recyclerView).context, DividerItemDecoration.HORIZONTAL)
        val collectionDrawable = context?.resources?.getDrawable(R.drawable.recycler_divider)
        collectionDrawable?.let { collectionDecoration.setDrawable(it) }
        requireView().findViewById<RecyclerView>(R.id.featured_collection_recyclerView).addItemDecoration(collectionDecoration)

        //set norbelio view
        var myIcon = BitmapFactory.decodeResource(resources, R.mipmap.norbelio)

        // decodeResource returns null when the resource can't be decoded. In that case the
        // norbelio background is never set.
        if (myIcon != null) {
            var glide = Glide.with(this@DashboardFragment)
            // An empty ARGB bitmap the same size as the icon, used first as a mask and then as the
            // result.
            var imageBitmap = Bitmap.createBitmap(myIcon.width, myIcon.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(imageBitmap)
            val paint = Paint()
            var rect:Rect = Rect(0,0,myIcon.width,myIcon.height)
            var rectF:RectF = RectF(rect)
            paint.isAntiAlias = true

            // Clears the canvas to fully transparent, so pixels outside the mask stay empty.
            canvas.drawARGB(0, 0, 0, 0)
            paint.color = -0xbdbdbe
            // Draws the mask as a rounded rectangle with a 75 px corner radius.
            canvas.drawRoundRect(rectF, 75f, 75f, paint)
            // This rectangle and the next fill the right half of the mask, squaring off its right
            // corners so that only the left corners stay rounded. For a 400×300 icon they cover
            // (200,0,400,150) and (200,150,400,300).
            canvas.drawRect((myIcon.width/2).toFloat(),0f,myIcon.width.toFloat(),(myIcon.height/2).toFloat(),paint)
            canvas.drawRect ((myIcon.width/2).toFloat(),(myIcon.height/2).toFloat(),myIcon.width.toFloat(),myIcon.height.toFloat(),paint)
            // With SRC_IN, the icon is drawn only where the mask already has alpha, so the icon
            // takes the mask's shape. The paint colour only shapes the mask.
            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
            canvas.drawBitmap(myIcon, rect, rect, paint)

            // Glide hands the finished bitmap to a target that is given this fragment.
            glide.load(imageBitmap).into(DashboardBackgroundTarget(this))
        }


        //observe the data
        viewModel.homeData.observe(viewLifecycleOwner, DashboardObserver<Any>(this))
        viewModel.pageData.observe(viewLifecycleOwner, PageObserver<Any>(this))
        viewModel.bestSellers.observe(viewLifecycleOwner, IndexedObserver(0, this))
        viewModel.recommended.observe(viewLifecycleOwner, IndexedObserver(1, this))
        // Passed as an object with no fragment reference, unlike the other observers.
        viewModel.notifications.observe(viewLifecycleOwner,
            NotificationObserver
        )
        viewModel.resumeReading.observe(viewLifecycleOwner, IndexedObserver(2, this))
        viewModel.orderAdded.observe(viewLifecycleOwner, OrderAddedObserver(this))
        viewModel.orderBadge.observe(viewLifecycleOwner, OrderBadgeObserver(this))


        //register click listeners
        requireView().findViewById<ImageView>(R.id.premium_banner).setOnClickListener(DashboardClickListener(1, this))
        // The safe call skips this listener if the wrapper is not in the inflated layout.
        requireView().findViewById<ConstraintLayout>(R.id.open_all_activities_wrapper)?.setOnClickListener(DashboardClickListener(2, this))

        requireView().findViewById<SwitcherComponent>(R.id.switcher_fiction_nonfiction).setOnChangeListener(DashboardSwitchListener(this))
        // The watcher is attached to the EditText inside the search bar component, not to the
        // component itself.
        requireView().findViewById<SearchBarListComponent>(R.id.searchbar).findViewById<EditText>(R.id.search_edittext).addTextChangedListener(DashboardSearchWatcher(this))
        requireView().findViewById<View>(R.id.searchbar_clickview).setOnClickListener(DashboardClickListener(3, this))

        requireView().findViewById<TitleSectionComponent>(R.id.recommended_title).findViewById<LinearLayout>(R.id.action_container).setOnClickListener(DashboardClickListener(4, this))
        requireView().findViewById<TitleSectionComponent>(R.id.bestseller_title).findViewById<LinearLayout>(R.id.action_container).setOnClickListener(DashboardClickListener(5, this))
        requireView().findViewById<TitleSectionComponent>(R.id.new_books_title).findViewById<LinearLayout>(R.id.action_container).setOnClickListener(DashboardClickListener(6, this))
        requireView().findViewById<HeaderComponent>(R.id.header_view).secondIcon.setOnClickListener(DashboardClickListener(7, this))
        requireView().findViewById<HeaderComponent>(R.id.header_view).profile_picture.setOnClickListener(DashboardClickListener(0, this))
        requireView().findViewById<LinearLayout>(R.id.bookmaker_button).setOnClickListener(DashboardExtraClickListener(0, this))
        requireView().findViewById<HeaderComponent>(R.id.header_view).firstIcon.setOnClickListener(DashboardExtraClickListener(1, this))

        // Uses the resource qualifier flag, which is separate from the isTablet field computed
        // from screenLayout.
        if(resources.getBoolean(R.bool.isTablet)){
            requireView().findViewById<ImageView>(R.id.premium_banner).setImageResource(R.mipmap.img_banner_postani_pretplatnik)
        }
    }

    // Advances the banner pager on the UI thread, wrapping back to the first page after the last one
    inner class RemindTask : TimerTask() {
        override fun run() {
            activity?.runOnUiThread(object : Runnable {
                override fun run() {
                    // Traced with maxPages 4: ticks show pages 0, 1, 2 and 3, then page equals 4
                    // and resets to 0 without turning, and the next tick shows page 0 again.
                    if (page == maxPages) {
                        page = 0
                    } else {
                        // Once the view is destroyed, view is null and the tick does nothing; an
                        // activity?. above covers a fragment that has been detached.
                        if (view?.findViewById<ViewPager>(R.id.banner_viewpager) != null)
                            view!!.findViewById<ViewPager>(R.id.banner_viewpager)!!.setCurrentItem(page++, true)
                    }
                }
            })
        }
    }

    /**
     * True if at least one of thumb, value or type is non-null; false only when all three are
     * null.
     */
    fun isBannerValid(bannerResponse: PromotionBannerResponseModel): Boolean {
        return bannerResponse.thumb != null || bannerResponse.value != null || bannerResponse.type != null
    }

    fun bindBanner(
        bannerWrapper: ConstraintLayout,
        bannerCard: CardView,
        bannerResponse: PromotionBannerResponseModel,
        banner: ImageView,
        isVisible: Boolean
    ) {
        // The wrapper, card and image are shown or hidden together.
        bannerCard.elevation = 0f
        bannerWrapper.visibility = if (isVisible) View.VISIBLE else View.GONE
        bannerCard.visibility = if (isVisible) View.VISIBLE else View.GONE
        banner.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            // Tablets use tabletThumb and phones use mobileThumb; a null thumbnail falls back to
            // the default book image.
            if (isTablet) {
                val tabletThumb = bannerResponse.tabletThumb
                if (tabletThumb != null) {
                    loadRoundedCornersImage(tabletThumb, banner)
                } else {
                    loadDefaultRoundedImage(banner)
                }
            } else {
                val mobileThumb = bannerResponse.mobileThumb
                if (mobileThumb != null) {
                    loadRoundedCornersImage(mobileThumb, banner)
                } else {
                    loadDefaultRoundedImage(banner)
                }
            }
            // A click listener is attached only when both type and value are present.
            if (bannerResponse.type != null && bannerResponse.value != null) {
                // shared with the click listener, which opens the intent or the page
                val intentRef = Ref.ObjectRef<Intent?>()
                intentRef.element = null
                val openPageRef = Ref.BooleanRef()
                openPageRef.element = false
                // A String value is treated as a URL. Numeric values are cut to Int, so 42.0 gives
                // 42, and any other kind gives null.
                val isUrl = bannerResponse.value is String
                val bannerId: Int? = when (val value = bannerResponse.value) {
                    is Int -> value
                    is Double -> value.toInt()
                    is Long -> value.toInt()
                    else -> null
                }
                val type = bannerResponse.type
                // Only the enum name is lower-cased, so the type "book" matches BOOK but "Book"
                // does not. A book banner needs a numeric id.
                if (type == PromotionBannerResponseModel.PromotionType.BOOK.name.toLowerCase(Locale.getDefault())) {
                    if (!isUrl && bannerId != null) {
                        val detailsIntent = Intent(context, BookDetailsActivity::class.java)
                        intentRef.element = detailsIntent
                        detailsIntent.putExtra("BOOK_ID", bannerId)
                    }
                } else if (type == PromotionBannerResponseModel.PromotionType.COLLECTION.name.toLowerCase(Locale.ROOT)) {
                    if (!isUrl && bannerId != null) {
                        val collectionIntent = Intent(context, BooksByCollectionActivity::class.java)
                        intentRef.element = collectionIntent
                        collectionIntent.putExtra("CLICKED_COLLECTION", bannerId)
                    }
                } else if (type == PromotionBannerResponseModel.PromotionType.PAGE.name.toLowerCase(Locale.getDefault())) {
                    // A page banner sets only the flag and builds no intent.
                    openPageRef.element = true
                } else if (type == PromotionBannerResponseModel.PromotionType.URL.name.toLowerCase(Locale.getDefault()) && isUrl) {
                    val urlIntent = Intent(Intent.ACTION_VIEW)
                    intentRef.element = urlIntent
                    urlIntent.data = Uri.parse(bannerResponse.value as String)
                }
                // If no branch matched, the listener gets a null intent and a false page flag.
                banner.setOnClickListener(PromotionBannerClickListener(this, intentRef, openPageRef, isUrl, bannerId))
            }
        }
    }

    /**
     * Uses two requests. The first fetches the URL built by buildBookUrl and rounds its corners by
     * 6.95 dp into a SimpleTarget, and the second puts the resulting drawable into img. If loading
     * fails, the default image is shown instead.
     */
    fun loadRoundedCornersImage(url: String, img: ImageView) {
        Glide.with(this)
                .load(buildBookUrl(url))
                .apply(RequestOptions().transform(RoundedCorners(dpToPx(requireActivity(), 6.95f))))
                .into(object : SimpleTarget<Drawable?>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        loadDefaultRoundedImage(img)
                    }

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                        // requireActivity throws IllegalStateException if the fragment has been
                        // detached by the time the image arrives; the catch drops that case.
                        try{
                            Glide.with(this@DashboardFragment.requireActivity())
                                .load(resource)
                                .into(img)
                        }catch (e: Exception){ }

                    }
                })
    }

    /**
     * Uses the same 6.95 dp corner radius, so the fallback image matches loaded thumbnails.
     */
    private fun loadDefaultRoundedImage(img: ImageView) = Glide
            .with(requireActivity())
            .load(R.mipmap.img_default_book)
            .apply(RequestOptions().transform(RoundedCorners(dpToPx(requireActivity(), 6.95f))))
            .into(img)

}
