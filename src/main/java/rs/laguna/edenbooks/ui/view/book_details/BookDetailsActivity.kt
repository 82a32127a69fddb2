/*
 * Shows the details screen for one book. In onCreate it sets up two horizontal recommendation
 * lists, LiveData observers from two ViewModels and numbered click listeners, and onResume
 * requests the book again using the BOOK_ID intent extra. bookDetailsMainResponse holds the
 * current book, and the sample reader, the full download, the share image and the comment screen
 * all read it. Storage permission is requested with code 101. permissionAskedForShareImage and
 * isSampleBookClicked then send a granted result to sharing, to opening or fetching a sample, or
 * to a full download. Sample and book files are named from the book id and the user id, and
 * comment votes arrive over EventBus only between onStart and onStop.
 */
package rs.laguna.edenbooks.ui.view.book_details

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.folioreader.Config
import com.folioreader.FolioReader
import com.google.firebase.analytics.FirebaseAnalytics

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.ArrayList

import rs.laguna.edenbooks.R
import app.binding.ViewIds
import app.bookdetails.BookDetailsDataObserver
import app.bookdetails.CategoryClickListener
import app.bookdetails.OrderResultObserver
import app.bookdetails.PremiumFlagObserver
import app.bookdetails.TabbarClickListener
import app.databinding.ActivityBookDetailsBinding
import rs.laguna.edenbooks.model.ProfileIdModel
import rs.laguna.edenbooks.model.event_models.CommentVoteEvent
import rs.laguna.edenbooks.model.network_models.BookCategoryResponseModel
import rs.laguna.edenbooks.model.network_models.BookDetailsMainResponseModel
import rs.laguna.edenbooks.model.network_models.BookDetailsPublisherResponseModel
import rs.laguna.edenbooks.model.network_models.BookDetailsResponseModel
import rs.laguna.edenbooks.model.network_models.BookResponseModel
import rs.laguna.edenbooks.model.network_models.LatestReviewsModel
import rs.laguna.edenbooks.model.network_models.SearchResultFiltersResponseModel
import rs.laguna.edenbooks.model.network_models.SortOptions
import app.util2.UiHelpers
import app.viewmodel.BookDetailsCallback
import rs.laguna.edenbooks.ui.adapter.Adapter
import app.dialogs.SingleButtonDialog
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.book_details.util.IBookDetailsActivity
import rs.laguna.edenbooks.ui.view.book_rate.BookRateActivity
import rs.laguna.edenbooks.ui.view.components.categories_view.CategoriesComponent
import rs.laguna.edenbooks.ui.view.components.customtoast.CustomToast
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent
import rs.laguna.edenbooks.ui.view.membership.SelectMembershipActivity
import rs.laguna.edenbooks.ui.view.profile.ProfileActivity
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import app.util.UrlHelper
import rs.laguna.edenbooks.util.readFileBytes
import rs.laguna.edenbooks.viewmodel.book_details.BookDetailsActivityViewmodel
import rs.laguna.edenbooks.viewmodel.cart.CommentVoteViewmodel

import unnamed.BookDetailsClickListener
import unnamed.BookDownloadObserver
import unnamed.LiveDataObserver

/**
 * This activity passes itself as the listener to the screen callbacks, the custom toast and the
 * single-button dialog, so clicks in those come back to methods here.
 */
class BookDetailsActivity : BaseActivity(), IBookDetailsActivity, CustomToast.ICustomToastClicked,
    SingleButtonDialog.ISingleButtonDialogClicked {

    /**
     * Activity-scoped ViewModel created on first access. Its repository also supplies the
     * wishlist, delete and progress-bar state that onCreate and refreshBookDetails use.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[BookDetailsActivityViewmodel::class.java]
    }

    /**
     * The binding is inflated on its first use, which is setContentView in onCreate. Every later
     * findViewById searches this inflated tree.
     */
    val activity by lazy {
        ActivityBookDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Loaded in onCreate and overwritten field by field in downloadBook before a download starts.
     */
    private lateinit var selectedBook: BookResponseModel
    /**
     * Chooses the branch in onRequestPermissionsResult. True shares the image; false goes to the
     * sample or full-book path. downloadBook resets it to false before asking for permission.
     */
    @JvmField
    var permissionAskedForShareImage = false

    lateinit var bookDetailsMainResponse: BookDetailsMainResponseModel
    private lateinit var shareViewToBeInflated: View
    /**
     * A second ViewModel from the same provider, used for comment votes and comments. Both of its
     * LiveData sources are observed from onCreate.
     */
    private val review: CommentVoteViewmodel by lazy {
        ViewModelProvider(this)[CommentVoteViewmodel::class.java]
    }
    lateinit var sameAuthorAdapter: Adapter
    lateinit var similarBooksAdapter: Adapter
    /**
     * Holds the comments RecyclerView found in onCreate, not an adapter object.
     */
    private lateinit var bookCommentAdapter: RecyclerView
    @JvmField
    var isBookOnWishList = false
    /**
     * Read after storage permission is granted, to choose between the sample path and a full
     * download.
     */
    @JvmField
    var isSampleBookClicked = false
    @JvmField
    var isPremiumUser = false
    /**
     * Position carried by the last vote event received in onMessageEvent.
     */
    private var position = 0
    @JvmField
    var readTime = -1

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(activity.root)

        // The continue-reading entry is looked up with the user id converted to a string.
        // downloadBook later reuses this object for the book shown here.
        selectedBook = AppPreferences.getContinueReadingBook(AppPreferences.getUserId().toString())

        bookCommentAdapter = findViewById(R.id.book_comments_recyclerView)

        // Hides the status bar for this screen by setting the fullscreen window flag.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN
        )

        // Restores the tab index stored in preferences as the active tab.
        findViewById<TabbarComponent>(ViewIds.book_details_tabbar).setThisPositionActive(
            AppPreferences.getSelectedTabbarIndex()
        )

        // Both recommendation lists get the same setup: a horizontal LinearLayoutManager, an empty
        // Adapter using the recommended cell layout, and a divider drawn from recycler_divider.
        findViewById<RecyclerView>(ViewIds.same_author_recyclerView).layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        sameAuthorAdapter = Adapter(ArrayList(), R.layout.recommended_cell_layout, 4)

        findViewById<RecyclerView>(ViewIds.same_author_recyclerView).adapter = sameAuthorAdapter
        val sameAuthorDivider = DividerItemDecoration(
            findViewById<RecyclerView>(ViewIds.same_author_recyclerView).context,
            DividerItemDecoration.HORIZONTAL
        )
        sameAuthorDivider.setDrawable(applicationContext.resources.getDrawable(R.drawable.recycler_divider))
        findViewById<RecyclerView>(ViewIds.same_author_recyclerView).addItemDecoration(sameAuthorDivider)

        findViewById<RecyclerView>(ViewIds.similar_books_recyclerView).layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        similarBooksAdapter = Adapter(ArrayList(), R.layout.recommended_cell_layout, 4)

        findViewById<RecyclerView>(ViewIds.similar_books_recyclerView).adapter = similarBooksAdapter
        val similarBooksDivider = DividerItemDecoration(
            findViewById<RecyclerView>(ViewIds.similar_books_recyclerView).context,
            DividerItemDecoration.HORIZONTAL
        )
        similarBooksDivider.setDrawable(applicationContext.resources.getDrawable(R.drawable.recycler_divider))
        findViewById<RecyclerView>(ViewIds.similar_books_recyclerView).addItemDecoration(similarBooksDivider)

        // Each observer gets this activity. The indexed ones also get a distinct number per
        // source: LiveDataObserver takes 0 to 4, and BookDownloadObserver takes 0 for the sample
        // and 1 for the full book.
        viewModel.bookDetailsLiveData.observe(this, LiveDataObserver(0, this))
        review.voteLiveData.observe(this, LiveDataObserver(1, this))
        review.commentsLiveData.observe(this, LiveDataObserver(2, this))
        viewModel.repository.wishlistAddResult.observe(this, LiveDataObserver(3, this))
        viewModel.bookDetailsDataLiveData.observe(this, BookDetailsDataObserver(this))
        viewModel.repository.deleteResult.observe(this, LiveDataObserver(4, this))
        viewModel.downloadLiveData.observe(this, BookDownloadObserver(1, this))
        viewModel.sampleDownloadLiveData.observe(this, BookDownloadObserver(0, this))
        viewModel.orderResultLiveData.observe(this, OrderResultObserver(this))
        viewModel.premiumFlagLiveData.observe(this, PremiumFlagObserver(this))

        // Each tappable view gets a BookDetailsClickListener with its own number, using each of 0
        // through 9 once, plus this activity.
        findViewById<AppCompatImageView>(ViewIds.back_icon).setOnClickListener(
            BookDetailsClickListener(
                3,
                this
            )
        )

        // The click target is the action container inside the title section, not the whole title
        // component.
        findViewById<TitleSectionComponent>(ViewIds.book_details_title).findViewById<View>(ViewIds.action_container).setOnClickListener(
            BookDetailsClickListener(
                4,
                this
            )
        )

        findViewById<TabbarComponent>(ViewIds.book_details_tabbar).setOnTabClickListener(
            TabbarClickListener(this)
        )

        findViewById<TextView>(ViewIds.author_name).setOnClickListener(
            BookDetailsClickListener(
                5,
                this
            )
        )


        // Category changes go to a CategoryClickListener that holds this activity.
        findViewById<CategoriesComponent>(ViewIds.category_component).setOnChangeListener(CategoryClickListener(this))

        findViewById<TitleSectionComponent>(ViewIds.from_same_author_title).findViewById<View>(ViewIds.action_container).setOnClickListener(
            BookDetailsClickListener(
                6,
                this
            )
        )

        findViewById<TitleLabelComponent>(ViewIds.download_sample).setOnClickListener(
            BookDetailsClickListener(
                7,
                this
            )
        )

        findViewById<AppCompatImageView>(ViewIds.add_to_wishlist_button).setOnClickListener(
            BookDetailsClickListener(
                8,
                this
            )
        )

        findViewById<AppCompatButton>(ViewIds.add_to_cart).setOnClickListener(
            BookDetailsClickListener(
                9,
                this
            )
        )

        findViewById<AppCompatImageView>(ViewIds.rate_book_button).setOnClickListener(
            BookDetailsClickListener(
                0,
                this
            )
        )

        findViewById<AppCompatButton>(ViewIds.add_new_comment).setOnClickListener(
            BookDetailsClickListener(
                1,
                this
            )
        )

        findViewById<AppCompatImageView>(ViewIds.share_book_button).setOnClickListener(
            BookDetailsClickListener(
                2,
                this
            )
        )

        // Gives the lateinit property a value at the end of onCreate: a default book, empty
        // category and publisher lists, blank sort options and false. From then on, the
        // isInitialized check in gotoCommentDetailsScreen passes and reads of book do not throw.
        bookDetailsMainResponse = BookDetailsMainResponseModel(
            BookDetailsResponseModel(), SearchResultFiltersResponseModel(
                ArrayList<BookCategoryResponseModel>(), ArrayList<BookDetailsPublisherResponseModel>(),
                SortOptions("", "", "", "", "")
            ), false
        )
    }

    /**
     * Delivered on the main thread while the activity is registered with EventBus.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommentVoteEvent) {
        // The position is kept for every event, even one that sends no vote.
        position = event.position
        // A request goes out only when voted is 0. thumbUp chooses voteUp or voteDown; any other
        // voted value sends nothing.
        if (event.thumbUp) {
            if (event.voted == 0) {
                review.voteUp(event.comment.id)
            }
        } else {
            if (event.voted == 0) {
                review.voteDown(event.comment.id)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Code 101 matches the request made in downloadBook. A denied or empty result does
        // nothing, so the user has to tap again to be asked again.
        if (requestCode == 101 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (permissionAskedForShareImage) {
                shareBookAsImage()
            } else {
                // A sample already on disk is opened, a missing one is fetched. downloadBook() checks
                // the permission again and skips the download if the book file already exists.
                if (!isSampleBookClicked) {
                    downloadBook()
                } else if (checkIfBookSampleExists(bookDetailsMainResponse.book.id)) {
                    openSampleBookOnEreader(bookDetailsMainResponse.book.id)
                } else {
                    viewModel.downloadSample(bookDetailsMainResponse.book.id)
                }
            }
        }
    }

    /**
     * Runs on the first show and again after returning from any screen started here, so the
     * details are reloaded each time.
     */
    override fun onResume() {
        super.onResume()
        refreshBookDetails()
    }

    /**
     * Logs a bookDetails analytics event, then requests the book. The call is enqueued, and
     * BookDetailsCallback handles the response asynchronously with the repository.
     */
    fun refreshBookDetails() {
        val params = Bundle()
        // A missing BOOK_ID extra gives -1, and that value is used for both the analytics
        // parameter and the request.
        params.putString("book_id", intent.getIntExtra("BOOK_ID", -1).toString())
        params.putString("user_id", AppPreferences.getUserId().toString())
        FirebaseAnalytics.getInstance(this).logEvent("bookDetails", params)
        val bookId = intent.getIntExtra("BOOK_ID", -1)
        val repository = viewModel.repository
        // With no network, the request is skipped and only a short toast is shown.
        if (!NetworkUtils.isNetworkAvailable(repository.application)) {
            Toast.makeText(
                repository.application,
                AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            UiHelpers.createRequestWithFlag(true, repository.showProgressbar, null, false, 2)
                .getBookDetails(AppPreferences.getBearerAuthToken(), bookId)
                .enqueue(BookDetailsCallback(repository))
        }
    }

    /**
     * Registration in onStart and removal in onStop keep each register paired with an unregister,
     * so vote events reach this activity only while it is visible.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Configures FolioReader for horizontal paging in the primary colour. It copies the sample
     * from the external samples directory into the cache directory and opens that copy.
     */
    fun openSampleBookOnEreader(bookId: Int) {
        val readerBuilder: FolioReader = FolioReader.get()

        val readerConfig = Config()
        readerConfig.setAllowedDirection(Config.AllowedDirection.ONLY_HORIZONTAL)
        readerConfig.setDirection(Config.Direction.HORIZONTAL)
        readerConfig.setThemeColorInt(applicationContext.getColor(R.color.colorPrimary))
        readerBuilder.setConfig(readerConfig, true)

        // For example, book 42 and user 7 give 42_7_secured, the same name that
        // checkIfBookSampleExists looks for.
        val fileName = "${bookId}_${AppPreferences.getUserId()}_secured"

        val outputFile = File(
            cacheDir,
            "$fileName.epub"
        )

        // The stream is opened before the try, so the cache file is created or truncated even when
        // the sample read then fails.
        val fos = FileOutputStream(outputFile)
        try {
            fos.write(
                readFileBytes(
                    getExternalFilesDir("samples").toString() + File.separator +
                            "$fileName.epub"
                )
            )
            fos.close()
        } catch (e: FileNotFoundException) {
            // A missing sample ends the method here, so the reader is not opened.
            Log.e("openbook", "File not found!")
            return
        }

        // The author is the first author's name. A null or empty authors list gives an empty
        // string. The cover path is the thumb appended to the media URL.
        readerBuilder.setBookInfo(
            bookDetailsMainResponse.book.title,
            if (bookDetailsMainResponse.book.authors != null) {
                if (bookDetailsMainResponse.book.authors.isNotEmpty()) {
                    bookDetailsMainResponse.book.authors[0].name
                } else {
                    ""
                }
            } else {
                ""
            },
            app.util.UrlHelper.mediaUrl("https://app.reader.example/") + bookDetailsMainResponse.book.thumb
        )
        readerBuilder.openBook(outputFile.absolutePath)
    }

    /**
     * Builds a share card from a layout filled with the current book's title, author and cover,
     * renders it to a JPEG in the media store, and opens the share chooser with it.
     */
    fun shareBookAsImage() {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The view is inflated once and reused on later shares. The container is passed for layout
        // parameters only, because attachToRoot is false.
        if (!::shareViewToBeInflated.isInitialized) {
            shareViewToBeInflated = inflater.inflate(
                R.layout.share_book_white_layout,
                findViewById(ViewIds.book_details_main_container),
                false
            )
        }

        // With no authors, the author text is not set and keeps whatever it held before.
        if (bookDetailsMainResponse.book != null && bookDetailsMainResponse.book.authors.isNotEmpty()) {
            shareViewToBeInflated.findViewById<TextView>(R.id.text_book_author).text =
                bookDetailsMainResponse.book.authors[0].name
        }

        shareViewToBeInflated.findViewById<TextView>(R.id.text_book_title).text =
            bookDetailsMainResponse.book.title

        shareViewToBeInflated.requestLayout()

        // Glide loads the cover asynchronously, so the image may arrive after this method returns.
        Glide.with(this).load(UrlHelper.buildBookUrl(bookDetailsMainResponse.book.thumb))
            .into(shareViewToBeInflated.findViewById<ImageView>(R.id.image_book))

        // Removing all children first detaches the reused view if it is already there; adding a
        // view that still has a parent throws IllegalStateException.
        findViewById<LinearLayout>(ViewIds.share_inflation).removeAllViews()
        findViewById<LinearLayout>(ViewIds.share_inflation).addView(shareViewToBeInflated)

        // Render the share view to a JPEG in the media store and offer it through the share sheet.
        Handler().postDelayed({
            // This runs one second after the view is attached, which gives layout time to assign
            // its size and the cover load time to finish.
            val bitmap = shareViewToBeInflated.getBitmapFromView(isBook = true)
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "image/jpeg"
            val values = ContentValues()
            values.put(MediaStore.Images.Media.TITLE, "title")
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // The double-bang makes a null insert result throw instead of sharing an empty stream.
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
            try {
                val outputStream = contentResolver.openOutputStream(uri)!!
                // JPEG at quality 100. A failed write is only printed, and the chooser still opens
                // with the inserted uri.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.close()
            } catch (e: Exception) {
                System.err.println(e.toString())
            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            startActivity(Intent.createChooser(shareIntent, "Share Image"))
        }, 1000)
    }

    /**
     * The current book's id, authors, price, rating, read percentage, thumb and title are copied
     * into selectedBook before the permission check, so the download uses the book shown here.
     */
    fun downloadBook() {
        selectedBook.id = bookDetailsMainResponse.book.id
        selectedBook.authors = bookDetailsMainResponse.book.authors
        selectedBook.price = bookDetailsMainResponse.book.price
        selectedBook.rating = bookDetailsMainResponse.book.rating
        selectedBook.readPercantage = bookDetailsMainResponse.book.readPercantage
        selectedBook.thumb = bookDetailsMainResponse.book.thumb
        selectedBook.title = bookDetailsMainResponse.book.title

        // Without READ_EXTERNAL_STORAGE, it asks with code 101 and stops. A granted result comes
        // back through onRequestPermissionsResult and, when no sample was clicked, calls this
        // method again.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED) {
            permissionAskedForShareImage = false
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                101
            )
        } else {
            // The full book is looked for in the external books directory under the same
            // id_user_secured.epub naming. A file already there stops the download and shows a
            // long toast.
            if (File(
                    getExternalFilesDir("books").toString() + File.separator +
                            "${selectedBook.id}_${AppPreferences.getUserId()}_secured.epub"
                ).exists()
            ) {
                Toast.makeText(
                    this, getString(R.string.book_already_downloaded), Toast.LENGTH_LONG
                ).show()
            } else {
                viewModel.repository.downloadBook(selectedBook.id)
            }
        }
    }

    /**
     * The dialog id is ignored, so any SingleButtonDialog reporting to this activity opens the
     * membership screen.
     */
    override fun onButtonClicked(dialogId: Int) {
        // Nothing happens unless trialDataSet is true and trialAvailable is non-null; the non-null
        // value is then passed as the extra.
        if (!trialDataSet || trialAvailable == null) return
        startActivity(Intent(this, SelectMembershipActivity::class.java).apply {
            putExtra("IS_TRIAL_AVAILABLE_EXTRA", trialAvailable!!)
        })
    }

    /**
     * Opens the rate screen in comment-edit mode for the given review. Nothing happens if
     * bookDetailsMainResponse has never been assigned.
     */
    override fun gotoCommentDetailsScreen(model: LatestReviewsModel) {
        if (::bookDetailsMainResponse.isInitialized) {
            startActivity(Intent(this, BookRateActivity::class.java).also {
                it.putExtra("EDIT_COMMENT_ACTIVE", true)
            })
            // startActivity only schedules the launch, so these shared instances are already set
            // when the new activity is created.
            BookDetailsResponseModel.setInstance(bookDetailsMainResponse.book)
            LatestReviewsModel.setInstance(model)
        }
    }

    /**
     * Uses the same file name and samples directory as openSampleBookOnEreader.
     */
    fun checkIfBookSampleExists(bookId: Int): Boolean {
        val fileName = "${bookId}_${AppPreferences.getUserId()}_secured"
        return File(getExternalFilesDir("samples").toString() + File.separator + "$fileName.epub").exists()
    }

    companion object {
        /**
         * Draws the view's background and then the view into a bitmap the size of the view, scales
         * it to 1200x630 for a book or 1080x1350 otherwise, and recycles the unscaled bitmap. The
         * view must already be laid out with non-zero size, because createBitmap rejects zero
         * dimensions.
         */
        private fun View.getBitmapFromView(isBook: Boolean): Bitmap {
            val bitmap =
                Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The background is dereferenced directly, so the view needs a background drawable.
            this.background.draw(canvas)

            this.draw(canvas)
            val targetWidth = if (isBook) {
                1200
            } else {
                1080
            }
            val targetHeight = if (isBook) {
                630
            } else {
                1350
            }

            val width = bitmap.width

            val height = bitmap.height

            val matrix = Matrix()

            // Each axis is scaled on its own, so the aspect ratio can change. A 600x315 view gives
            // factors 2.0 and 2.0 and becomes 1200x630, while 800x400 gives 1.5 and 1.575.
            matrix.postScale(
                targetWidth.toFloat() / width.toFloat(),
                targetHeight.toFloat() / height.toFloat()
            )

            // filter is false, so scaling uses nearest-neighbour sampling.
            val resizedBitmap = Bitmap.createBitmap(
                bitmap,

                0,
                0,

                width,
                height,
                matrix,
                false
            )

            // The source bitmap is no longer needed once the scaled copy exists, so its pixel
            // memory is released.
            bitmap.recycle()

            return resizedBitmap


        }
    }

    /**
     * Shows the inactive-subscription dialog with id 1 and this activity as the listener. Its
     * button leads to onButtonClicked.
     */
    override fun onCustomToastClicked() {
        SingleButtonDialog().showDialog(
            this,
            resources.getString(R.string.dialog_inactive_subscription_title),
            resources.getString(R.string.dialog_inactive_subscription_description),
            resources.getString(R.string.dialog_inactive_subscription_button),
            1,
            this
        )
    }

    /**
     * A review with no user, or a missing current user id, opens nothing.
     */
    override fun gotoUserProfile(model: LatestReviewsModel) {
        if (model.user == null) return
        if (AppPreferences.getUserId() != null) {
            // Compares the stored user id, converted to Int, with the review author. For the
            // user's own review, the plain profile opens; otherwise the author's id is stored in
            // ProfileIdModel and the friend-profile flag is set.
            if (AppPreferences.getUserId()!!.toInt() == model.user.id) {
                startActivity(
                    Intent(this, ProfileActivity::class.java)
                )
            } else {
                ProfileIdModel.setInstance(
                    ProfileIdModel(
                        model.user.id
                    )
                )
                startActivity(
                    Intent(this, ProfileActivity::class.java).also {
                        it.putExtra("IS_FOR_FRIENDPROFILE", true)
                    }
                )
            }
        }

    }
}
