/*
 * A custom bottom tab bar view. It inflates four tabs plus a continue-reading thumbnail,
 * highlights one tab at a time and shows how far a downloaded book has been read. Construction
 * wires click indexes 0–4, loads the stored continue-reading book, and finally applies the stored
 * tab index. Thumbnail and percentage updates happen only when checkIfBookExists finds the book's
 * epub file. addEditBookProgress updates or appends a locator entry in a caller-supplied list,
 * then saves the whole list as JSON.
 */
package rs.laguna.edenbooks.ui.view.components.tabbar_view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.ViewIds
import app.util.AppPreferences
import app.util.BookProgressFileStore
import app.util.UrlHelper
import app.util.dpToPx
import java.io.File
import java.util.ArrayList
import java.util.Collections
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import org.json.JSONArray
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.BookWithLastReadLocator
import rs.laguna.edenbooks.model.network_models.BookResponseModel
import unnamed.BookOpenClickListener

/**
 * The JvmOverloads constructor gives the Java constructors that layout inflation needs, with a
 * null attribute set and a zero default style when they are omitted.
 */
class TabbarComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * JvmField exposes this as a plain public field to Java callers, without getter or setter. It
     * stays null until setOnTabClickListener assigns it.
     */
    @JvmField
    var tabSelectedListener: ClickedTabListener? = null

    /**
     * Holds the tabs in the order home, my books, book store, options, the same order as click
     * indexes 0 to 3.
     */
    var tabs = ArrayList<LinearLayout>()
    /**
     * Holds the tab labels in the same order as tabs. Every setXSelected method loops over it to
     * reset all four colours before marking one active.
     */
    var texts = ArrayList<TextView>()
    var homeTab: LinearLayout
    var myBooksTab: LinearLayout
    var bookStoreTab: LinearLayout
    var optionsTab: LinearLayout

    /**
     * Starts as the book that AppPreferences stores for the current user id.
     * setContinueReadingBookData replaces it only when the new book's file exists.
     * addEditBookProgress attaches it to any new progress entry.
     */
    var selectedBook: BookResponseModel

    init {
        // attachToRoot is true, so the inflated children become children of this view. Every
        // findViewById below depends on that.
        LayoutInflater.from(context).inflate(R.layout.tab_bar_component, this, true)
        val styledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.TabbarComponent)
        // Reads index 0 of the TabbarComponent styleable and defaults to true when the attribute
        // is absent. The array is recycled right after this single read.
        val isContinueReadingActive = styledAttributes.getBoolean(0, true)
        styledAttributes.recycle()
        // On tablets the shadow image is swapped for a different drawable.
        if (resources.getBoolean(R.bool.isTablet)) {
            findViewById<ImageView>(ViewIds.shadow_imageview)
                .setImageResource(R.drawable.top_rounded_transparent_bottom_white)
        }
        homeTab = findViewById(ViewIds.home)
        myBooksTab = findViewById(ViewIds.my_books)
        bookStoreTab = findViewById(ViewIds.book_store)
        optionsTab = findViewById(ViewIds.options)
        // The four tabs share child ids, so each label and icon must be looked up inside its own
        // tab view rather than from this root.
        Collections.addAll(tabs, homeTab, myBooksTab, bookStoreTab, optionsTab)
        Collections.addAll(
            texts,
            findViewById<View>(ViewIds.home).findViewById<TextView>(ViewIds.tab_textview),
            findViewById<View>(ViewIds.my_books).findViewById<TextView>(ViewIds.tab_textview),
            findViewById<View>(ViewIds.book_store).findViewById<TextView>(ViewIds.tab_textview),
            findViewById<View>(ViewIds.options).findViewById<TextView>(ViewIds.tab_textview)
        )
        // The styleable flag decides only the home icon and home label colour; the other three
        // icons start inactive.
        if (isContinueReadingActive) {
            findViewById<View>(ViewIds.home)
                .findViewById<ImageView>(ViewIds.tab_image)
                .setImageResource(R.mipmap.ico_pocetna_active)
        } else {
            findViewById<View>(ViewIds.home)
                .findViewById<ImageView>(ViewIds.tab_image)
                .setImageResource(R.mipmap.ico_pocetna_inactive)
        }
        findViewById<View>(ViewIds.my_books)
            .findViewById<ImageView>(ViewIds.tab_image).setImageResource(R.mipmap.ico_mojeknjige_inactive)
        findViewById<View>(ViewIds.book_store)
            .findViewById<ImageView>(ViewIds.tab_image).setImageResource(R.mipmap.ico_knjizara_inactive)
        findViewById<View>(ViewIds.options)
            .findViewById<ImageView>(ViewIds.tab_image).setImageResource(R.mipmap.ico_opcije_inactive)
        if (isContinueReadingActive) {
            findViewById<View>(ViewIds.home)
                .findViewById<TextView>(ViewIds.tab_textview).setTextColor(context.getColor(R.color.tabBarComponentActiveColor))
        }
        homeTab.findViewById<TextView>(ViewIds.tab_textview).text = context.getString(R.string.menu_home)
        myBooksTab.findViewById<TextView>(ViewIds.tab_textview).text =
            context.getString(R.string.menu_myBooks)
        bookStoreTab.findViewById<TextView>(ViewIds.tab_textview).text =
            context.getString(R.string.menu_bookstore)
        optionsTab.findViewById<TextView>(ViewIds.tab_textview).text =
            context.getString(R.string.my_profile)
        // Each tab gets a listener built with its index and this view. The thumbnail gets index 4,
        // which has no matching tab in setThisPositionActive.
        homeTab.setOnClickListener(BookOpenClickListener(0, this))
        myBooksTab.setOnClickListener(BookOpenClickListener(1, this))
        bookStoreTab.setOnClickListener(BookOpenClickListener(2, this))
        optionsTab.setOnClickListener(BookOpenClickListener(3, this))
        findViewById<ImageView>(ViewIds.book_percentage_image).setOnClickListener(
            BookOpenClickListener(4, this))
        // The user id is converted to a string to build the lookup key for the stored book.
        selectedBook = AppPreferences.getContinueReadingBook(AppPreferences.getUserId().toString())
        // The thumbnail is loaded only when the book's epub is on disk. setContinueReadingBookData
        // checks again and reloads it if the title is non-null.
        if (checkIfBookExists(selectedBook.id)) {
            loadRoundedCornersImage(findViewById(ViewIds.book_percentage_image), selectedBook.thumb)
        }
        setContinueReadingBookData(selectedBook)
        // This runs last, so the stored index overrides the icons and label colour chosen from the
        // styleable flag. For example, with the flag true and a stored index of 2, the book store
        // ends up active and home inactive.
        setThisPositionActive(AppPreferences.getSelectedTabbarIndex())
    }

    /**
     * When the book's file exists, it becomes selectedBook. A null title hides the percentage
     * label; otherwise the label shows the percentage (42 becomes "42%") and the thumbnail
     * reloads. If the file is missing, both the view and selectedBook stay unchanged. The lint
     * suppression covers the concatenated label text.
     */
    @SuppressLint("SetTextI18n")
    fun setContinueReadingBookData(book: BookResponseModel) {
        book.id
        try {
            if (checkIfBookExists(book.id)) {
                selectedBook = book
                selectedBook.id
                if (selectedBook.title == null) {
                    (findViewById<TextView>(ViewIds.book_percentage_textview)).visibility = INVISIBLE
                } else {
                    (findViewById<TextView>(ViewIds.book_percentage_textview)).visibility = VISIBLE
                    book.readPercantage
                    (findViewById<TextView>(ViewIds.book_percentage_textview)).text = book.readPercantage.toString() + "%"
                    loadRoundedCornersImage((findViewById(ViewIds.book_percentage_image)), book.thumb)
                }
            }
        } catch (exception: Exception) {
            // Any exception is recorded to Crashlytics and not rethrown, so view changes made
            // before the failure stay in place.
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    /**
     * Tab clicks reach the host through this listener; before this call they only select the tab.
     */
    fun setOnTabClickListener(parentListener: ClickedTabListener) {
        tabSelectedListener = parentListener
    }

    /**
     * Resets every label to the inactive colour, then marks only the book store label and icon
     * active. Here the options icon comes from a drawable resource, not the mipmap used during
     * construction.
     */
    fun setBookStoreSelected() {
        for (view in texts) {
            view.setTextColor(context.getColor(R.color.tabBarComponentInactiveColor))
        }
        findViewById<View>(ViewIds.book_store)
            .findViewById<TextView>(ViewIds.tab_textview).setTextColor(context.getColor(R.color.tabBarComponentActiveColor))
        findViewById<View>(ViewIds.home)
            .findViewById<ImageView>(ViewIds.tab_image).setImageResource(R.mipmap.ico_pocetna_inactive)
        findViewById<View>(ViewIds.my_books)
            .findViewById<ImageView>(ViewIds.tab_image).setImageResource(R.mipmap.ico_mojeknjige_inactive)
        findViewById<View>(ViewIds.book_store)
            .findViewById<ImageView>(ViewIds.tab_image).setImageResource(R.mipmap.ico_knjizara_active)
        findViewById<View>(ViewIds.options)
            .findViewById<ImageView>(ViewIds.tab_image).setImageResource(R.drawable.ic_action_ico_opcije_mojprofil_inactive)
    }

    /**
     * Same pattern as setBookStoreSelected, with home as the only active label and icon.
     */
    fun setHomeSelected() {
        for (view in texts) {
            view.setTextColor(context.getColor(R.color.tabBarComponentInactiveColor))
        }
        findViewById<View>(ViewIds.home)
            .findViewById<TextView>(ViewIds.tab_textview).setTextColor(context.getColor(R.color.tabBarComponentActiveColor))
        findViewById<View>(ViewIds.home)
            .findViewById<ImageView>(ViewIds.tab_image).setImageResource(R.mipmap.ico_pocetna_active)
        findViewById<View>(ViewIds.my_books)
            .findViewById<ImageView>(ViewIds.tab_image).setImageResource(R.mipmap.ico_mojeknjige_inactive)
        findViewById<View>(ViewIds.book_store)
            .findViewById<ImageView>(ViewIds.tab_image).setImageResource(R.mipmap.ico_knjizara_inactive)
        findViewById<View>(ViewIds.options)
            .findViewById<ImageView>(ViewIds.tab_image).setImageResource(R.drawable.ic_action_ico_opcije_mojprofil_inactive)
    }

    /**
     * Same pattern, with my books as the only active label and icon.
     */
    fun setMyBooksSelected() {
        for (view in texts) {
            view.setTextColor(context.getColor(R.color.tabBarComponentInactiveColor))
        }
        findViewById<View>(ViewIds.my_books)
            .findViewById<TextView>(ViewIds.tab_textview).setTextColor(context.getColor(R.color.tabBarComponentActiveColor))
        findViewById<View>(ViewIds.home)
            .findViewById<ImageView>(ViewIds.tab_image).setImageResource(R.mipmap.ico_pocetna_inactive)
        findViewById<View>(ViewIds.my_books)
            .findViewById<ImageView>(ViewIds.tab_image).setImageResource(R.mipmap.ico_mojeknjige_active)
        findViewById<View>(ViewIds.book_store)
            .findViewById<ImageView>(ViewIds.tab_image).setImageResource(R.mipmap.ico_knjizara_inactive)
        findViewById<View>(ViewIds.options)
            .findViewById<ImageView>(ViewIds.tab_image).setImageResource(R.drawable.ic_action_ico_opcije_mojprofil_inactive)
    }

    /**
     * Same pattern, with options active, using the active drawable variant of the options icon.
     */
    fun setOptionsSelected() {
        for (view in texts) {
            view.setTextColor(context.getColor(R.color.tabBarComponentInactiveColor))
        }
        findViewById<View>(ViewIds.options)
            .findViewById<TextView>(ViewIds.tab_textview).setTextColor(context.getColor(R.color.tabBarComponentActiveColor))
        findViewById<View>(ViewIds.home)
            .findViewById<ImageView>(ViewIds.tab_image).setImageResource(R.mipmap.ico_pocetna_inactive)
        findViewById<View>(ViewIds.my_books)
            .findViewById<ImageView>(ViewIds.tab_image).setImageResource(R.mipmap.ico_mojeknjige_inactive)
        findViewById<View>(ViewIds.book_store)
            .findViewById<ImageView>(ViewIds.tab_image).setImageResource(R.mipmap.ico_knjizara_inactive)
        findViewById<View>(ViewIds.options)
            .findViewById<ImageView>(ViewIds.tab_image).setImageResource(R.drawable.ic_action_ico_opcije_mojprofil_active)
    }

    /**
     * Maps indexes 0 to 3 to the four tabs. Any other value, such as -1 or 4, falls back to home.
     */
    fun setThisPositionActive(position: Int) {
        when (position) {
            0 -> setHomeSelected()
            1 -> setMyBooksSelected()
            2 -> setBookStoreSelected()
            3 -> setOptionsSelected()
            else -> setHomeSelected()
        }
    }

    /**
     * Loads in two steps. The first request builds the address with UrlHelper.buildBookUrl, rounds
     * the corners by 5.5 dp and delivers the result to a SimpleTarget. That target then loads the
     * finished drawable into img. The no_book_logo view is hidden on success and shown on failure.
     */
    fun loadRoundedCornersImage(img: ImageView, url: String) {
        if (context != null && img != null && url != null) {
            // Images are not loaded into a destroyed or finishing activity
            var canLoad = false
            if (context != null) {
                // Contexts that are not an Activity are always allowed to load.
                if (context is Activity) {
                    if (!(context as Activity).isDestroyed && !(context as Activity).isFinishing) canLoad = true
                } else {
                    canLoad = true
                }
            }
            if(canLoad)
                Glide.with(context)
                    .load(UrlHelper.buildBookUrl(url))
                    .apply(RequestOptions().transform(RoundedCorners(dpToPx(context, 5.5f))))
                    .into(object : SimpleTarget<Drawable>() {
                        // The drawable arriving here already has rounded corners, so the second
                        // Glide call only places it into img.
                        override fun onResourceReady(
                            resource: Drawable,
                            glideAnimation: Transition<in Drawable>?
                        ) {
                            Glide
                                .with(context)
                                .load(resource)
                                .into(img)
                            // no_book_logo is looked up inside this tab bar's own hierarchy.
                            findViewById<ImageView>(ViewIds.no_book_logo).visibility = GONE
                        }

                        // On failure the bundled default book image is shown with the same 5.5 dp
                        // corners.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            Glide
                                .with(context)
                                .load(R.mipmap.img_default_book).apply(RequestOptions().transform(RoundedCorners(dpToPx(context, 5.5f))))
                                .into(img)
                            findViewById<ImageView>(ViewIds.no_book_logo).visibility = VISIBLE
                        }
                    })
        }
    }

    // Downloaded books are stored per user as <bookId>_<userId>_secured.epub
    fun checkIfBookExists(bookId: Int): Boolean {
        // Only the file's existence is checked, not its contents. For example, book 17 for user 5
        // resolves to books/17_5_secured.epub under the app's external files directory.
        val baseFolder = context.getExternalFilesDir("books")
        val bookFile: File =
            File(baseFolder.toString() + File.separator + bookId.toString() + "_" + AppPreferences.getUserId() + "_secured.epub")
        return bookFile.exists()
    }

    /**
     * Finds the first entry whose bookID equals bookId and replaces its readLocatorJson in place.
     * If there is none, it appends a new entry pairing bookId, the locator and the current
     * selectedBook. The caller's list is mutated, and when duplicates exist only the first match
     * changes.
     */
    fun addEditBookProgress(
        bookId: String,
        booksWithProgresList: ArrayList<BookWithLastReadLocator>,
        readLocator: String
    ) {
        var progresList: BookWithLastReadLocator? = null
        try {
            // An empty list yields null here, which leads to the append branch.
            progresList = booksWithProgresList.filter { it.bookID == bookId }.firstOrNull()
        } catch (ignored: Exception) {
        }
        if (progresList != null) {
            progresList =
                booksWithProgresList.firstOrNull { it.bookID == bookId }
            if (progresList != null)
                progresList.readLocatorJson = readLocator
        } else {
            booksWithProgresList.add(
                BookWithLastReadLocator(
                    bookId, readLocator, selectedBook
                )
            )
        }
        // The whole list is serialized through Gson and JSONArray and saved on every call, not
        // only the changed entry.
        BookProgressFileStore.saveProgressJson(this.context!!, JSONArray(Gson().toJson(booksWithProgresList)).toString())
    }

    /**
     * Callback type held by tabSelectedListener; position is the int index of the clicked item.
     */
    interface ClickedTabListener {
        fun onTabClicked(position: Int)
    }
}
