/*
 * Binds one grid row of up to three books into three card slots, showing each book's cover,
 * reading progress, completed mark and downloaded indicator, and clearing slots past the end of
 * the list. Covers are fetched remotely with rounded corners. A successful load starts a
 * background task that writes the cover as a PNG into private storage and records it in a JSON
 * list in shared preferences. A failed load reads that list and shows the saved file, or the
 * default cover if there is none. bind must run first because it sets books and imageSharedPrefs,
 * which the load callbacks read.
 */
package app.ui.viewholders

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewIds
import app.ui.adapter.BaseViewHolder
import app.util.ImageSharedPrefs
import app.util.UrlHelper
import app.util.dpToPx
import com.google.gson.Gson
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.ImageSharedPrefsModel
import rs.laguna.edenbooks.model.network_models.BookResponseModel
import rs.laguna.edenbooks.ui.view.components.empty_grid.EmptyGridComponent
import unnamed.DownloadBookClickListener
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * The lateinit fields are assigned only in bind, so reading them before the first bind throws
 * UninitializedPropertyAccessException.
 */
class MyBookGridHolder(view: View) : BaseViewHolder(view) {
    
    /**
     * The three cards map to book indices 0, 1 and 2, the same indices given to their click
     * listeners.
     */
    lateinit var first: CardView
    lateinit var second: CardView
    lateinit var third: CardView
    
    /**
     * Created anew on each bind from the item view's context, then shared with the load callbacks
     * and every SaveBookImageTask started from them.
     */
    lateinit var imageSharedPrefs: ImageSharedPrefs
    /**
     * Replaced with a fresh read each time a cover fails to load; nothing else reads it.
     */
    private var imageSharedPrefsModels = ArrayList<ImageSharedPrefsModel>()
    
    private lateinit var emptyGridComponent: EmptyGridComponent
    /**
     * Only indices 0 to 2 are shown; any later elements are ignored.
     */
    lateinit var books: ArrayList<BookResponseModel>
    
    @SuppressLint("SetTextI18n")
    override fun bind(row: Any, position: Int) {
        imageSharedPrefs = ImageSharedPrefs(itemView.context)
        // Unchecked cast: a row that is not an ArrayList throws ClassCastException, and the
        // element type is not checked at runtime.
        books = row as ArrayList<BookResponseModel>
        first = rootView.findViewById(R.id.first_book_in_row)
        second = rootView.findViewById(R.id.second_book_in_row)
        third = rootView.findViewById(R.id.third_book_in_row)
        
        val gridContainer = rootView.findViewById<LinearLayout>(R.id.grid_container)
        emptyGridComponent = rootView.findViewById(R.id.test_grid_container)
        
        // Listeners are attached to every slot, even empty ones, each with its fixed slot index.
        first.setOnClickListener(DownloadBookClickListener(0, this))
        second.setOnClickListener(DownloadBookClickListener(1, this))
        third.setOnClickListener(DownloadBookClickListener(2, this))
        
        // The empty-grid component is visible only for a row with no books; any non-empty row
        // hides it.
        if (books.isEmpty()) {
            emptyGridComponent.visibility = View.VISIBLE
        } else {
            emptyGridComponent.visibility = View.GONE
        }
        
        // Slot 0 is filled when the row has at least one book.
        if (books.size > 0) {
            val thumb = books[0].thumb
            val img = first.findViewById<ImageView>(ViewIds.grid_book_image)
            loadRoundedCornersImage(thumb, img, 0)
            val progressBar = first.findViewById<ProgressBar>(ViewIds.grid_book_progressbar)
            progressBar.progress = books[0].readPercantage
            // Bar and mark follow the percentage: 0 hides both, 100 hides the bar and shows the
            // mark, and 37 shows the bar at 37 and hides the mark.
            if (books[0].readPercantage == 0 || books[0].readPercantage == 100) {
                progressBar.visibility = View.GONE
                val constraintLayout = first.findViewById<ConstraintLayout>(
                    ViewIds.my_books_grid_completed_mark
                )
                if (books[0].readPercantage == 100) {
                    constraintLayout.visibility = View.VISIBLE
                } else {
                    constraintLayout.visibility = View.GONE
                }
            } else {
                val progressBar = first.findViewById<ProgressBar>(ViewIds.grid_book_progressbar)
                progressBar.visibility = View.VISIBLE
                val completedMark = first.findViewById<ConstraintLayout>(
                    ViewIds.my_books_grid_completed_mark
                )
                completedMark.visibility = View.GONE
            }
            val indicatorBackground = first.findViewById<View>(ViewIds.indicator_background)
            // The background and the icon both follow the downloaded flag, so they are always
            // shown or hidden together.
            indicatorBackground.visibility = if (books[0].downloaded) View.VISIBLE else View.GONE
            val indicatorIcon = first.findViewById<ImageView>(ViewIds.indicator_download_icon)
            indicatorIcon.visibility = if (books[0].downloaded) View.VISIBLE else View.GONE
        } else {
            // An empty slot hides every overlay and drops its image, so a recycled view keeps no
            // cover or progress from an earlier row.
            val progressBar = first.findViewById<ProgressBar>(ViewIds.grid_book_progressbar)
            progressBar.visibility = View.GONE
            val constraintLayout = first.findViewById<ConstraintLayout>(ViewIds.my_books_grid_completed_mark)
            constraintLayout.visibility = View.GONE
            val indicatorBackground = first.findViewById<View>(ViewIds.indicator_background)
            indicatorBackground.visibility = View.GONE
            val indicatorIcon = first.findViewById<ImageView>(ViewIds.indicator_download_icon)
            indicatorIcon.visibility = View.GONE
            val img = first.findViewById<ImageView>(ViewIds.grid_book_image)
            // Clears any Glide request loaded into this view before the drawable is set to null.
            Glide.with(itemView.context).clear(img)
            img.setImageDrawable(null)
        }
        
        // Slot 1 follows the same rules at index 1; a row of two books fills slots 0 and 1 and
        // clears slot 2.
        if (books.size > 1) {
            val thumb = books[1].thumb
            val img = second.findViewById<ImageView>(ViewIds.grid_book_image)
            loadRoundedCornersImage(thumb, img, 1)
            val progressBar = second.findViewById<ProgressBar>(ViewIds.grid_book_progressbar)
            progressBar.progress = books[1].readPercantage
            if (books[1].readPercantage == 0 || books[1].readPercantage == 100) {
                progressBar.visibility = View.GONE
                val constraintLayout = second.findViewById<ConstraintLayout>(
                    ViewIds.my_books_grid_completed_mark
                )
                if (books[1].readPercantage == 100) {
                    constraintLayout.visibility = View.VISIBLE
                } else {
                    constraintLayout.visibility = View.GONE
                }
            } else {
                val progressBar = second.findViewById<ProgressBar>(ViewIds.grid_book_progressbar)
                progressBar.visibility = View.VISIBLE
                val completedMark = second.findViewById<ConstraintLayout>(
                    ViewIds.my_books_grid_completed_mark
                )
                completedMark.visibility = View.GONE
            }
            val indicatorBackground = second.findViewById<View>(ViewIds.indicator_background)
            indicatorBackground.visibility = if (books[1].downloaded) View.VISIBLE else View.GONE
            val indicatorIcon = second.findViewById<ImageView>(ViewIds.indicator_download_icon)
            indicatorIcon.visibility = if (books[1].downloaded) View.VISIBLE else View.GONE
        } else {
            val progressBar = second.findViewById<ProgressBar>(ViewIds.grid_book_progressbar)
            progressBar.visibility = View.GONE
            val constraintLayout = second.findViewById<ConstraintLayout>(ViewIds.my_books_grid_completed_mark)
            constraintLayout.visibility = View.GONE
            val indicatorBackground = second.findViewById<View>(ViewIds.indicator_background)
            indicatorBackground.visibility = View.GONE
            val indicatorIcon = second.findViewById<ImageView>(ViewIds.indicator_download_icon)
            indicatorIcon.visibility = View.GONE
            val img = second.findViewById<ImageView>(ViewIds.grid_book_image)
            Glide.with(itemView.context).clear(img)
            img.setImageDrawable(null)
        }
        
        // Slot 2 is filled only when the row holds three or more books.
        if (books.size > 2) {
            val thumb = books[2].thumb
            val img = third.findViewById<ImageView>(ViewIds.grid_book_image)
            loadRoundedCornersImage(thumb, img, 2)
            val progressBar = third.findViewById<ProgressBar>(ViewIds.grid_book_progressbar)
            progressBar.progress = books[2].readPercantage
            if (books[2].readPercantage == 0 || books[2].readPercantage == 100) {
                progressBar.visibility = View.GONE
                val constraintLayout = third.findViewById<ConstraintLayout>(
                    ViewIds.my_books_grid_completed_mark
                )
                if (books[2].readPercantage == 100) {
                    constraintLayout.visibility = View.VISIBLE
                } else {
                    constraintLayout.visibility = View.GONE
                }
            } else {
                val progressBar = third.findViewById<ProgressBar>(ViewIds.grid_book_progressbar)
                progressBar.visibility = View.VISIBLE
                val completedMark = third.findViewById<ConstraintLayout>(
                    ViewIds.my_books_grid_completed_mark
                )
                completedMark.visibility = View.GONE
            }
            val indicatorBackground = third.findViewById<View>(ViewIds.indicator_background)
            indicatorBackground.visibility = if (books[2].downloaded) View.VISIBLE else View.GONE
            val indicatorIcon = third.findViewById<ImageView>(ViewIds.indicator_download_icon)
            indicatorIcon.visibility = if (books[2].downloaded) View.VISIBLE else View.GONE
        } else {
            val progressBar = third.findViewById<ProgressBar>(ViewIds.grid_book_progressbar)
            progressBar.visibility = View.GONE
            val constraintLayout = third.findViewById<ConstraintLayout>(ViewIds.my_books_grid_completed_mark)
            constraintLayout.visibility = View.GONE
            val indicatorBackground = third.findViewById<View>(ViewIds.indicator_background)
            indicatorBackground.visibility = View.GONE
            val indicatorIcon = third.findViewById<ImageView>(ViewIds.indicator_download_icon)
            indicatorIcon.visibility = View.GONE
            val img = third.findViewById<ImageView>(ViewIds.grid_book_image)
            Glide.with(itemView.context).clear(img)
            img.setImageDrawable(null)
        }
    }
    
    /**
     * position is the slot index and must be below books.size when called. It is used here to read
     * the book id and again in the callbacks to check that the slot still holds that book.
     */
    private fun loadRoundedCornersImage(url: String, img: ImageView, position: Int) {
        // The id is captured now so each callback can compare it with whatever book the holder
        // shows when the load ends.
        val bookId = books[position].id
        // The corner radius is 9.95 dp converted to pixels. The target is a SimpleTarget, so
        // nothing reaches the view until a callback calls Glide with img.
        Glide.with(itemView.context).load(UrlHelper.buildBookUrl(url))
            .apply(
                RequestOptions().transform(RoundedCorners(dpToPx(itemView.context, 9.95f)))
            ).into(object : SimpleTarget<Drawable>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // getOrNull avoids an index error if the holder was rebound with a shorter
                    // list. A different id means the result is stale and is dropped.
                    if (books.getOrNull(position)?.id != bookId) return
                    var hasImages = false
                    
                    // The saved-cover list is read again on every failure, so entries written by
                    // earlier save tasks are seen.
                    imageSharedPrefsModels = imageSharedPrefs.getBookImages()
                   
                    // Every entry with this book's id is tried; if several match, each loads into
                    // img and the last load wins.
                    for (i in imageSharedPrefsModels.indices) {
                        if (bookId == imageSharedPrefsModels[i].bookId) {
                            val path = imageSharedPrefsModels[i].bookImage
                            val imageName = imageSharedPrefsModels[i].imageName
                            
                            if (path.isNotEmpty()) {
                                try {
                                    // The directory and file name are joined the same way
                                    // SaveBookImageTask stored them.
                                    val f = File(path, imageName)
                                    // use closes the stream once decoding returns.
                                    val b = FileInputStream(f).use { BitmapFactory.decodeStream(it) }
                                    // The saved bitmap is shown without the rounded-corner
                                    // transform used for the network load.
                                    Glide.with(itemView.context).load(b).into(img)
                                    // This is set only when the cached file was opened, so an entry
                                    // with an empty path or a missing file gets the default cover.
                                    hasImages = true
                                    
                                } catch (e: FileNotFoundException) {
                                    // Only a missing file is caught and printed; any other
                                    // exception from decoding or loading passes on.
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    
                    // No cached cover for this book: show the default one
                    if (!hasImages) {
                        // Shown when no entry matched, or when every matching entry had an empty
                        // path or a missing file.
                        Glide.with(itemView.context).load(R.mipmap.img_default_book).into(img)
                    }
                    
                }
                
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // Same stale-slot check as onLoadFailed, made before saving or showing
                    // anything.
                    if (books.getOrNull(position)?.id != bookId) return
                    run {
                        // A task starts on every successful load. It writes nothing if an entry
                        // for this id already exists.
                        SaveBookImageTask(
                            bookId,
                            resource,
                            url,
                            imageSharedPrefs,
                            itemView.context
                        ).execute()
                    }
                    
                    // The drawable already has rounded corners from the transform applied to the
                    // request.
                    Glide.with(itemView.context).load(resource).into(img)
                }
                
            })
    }
    
    /**
     * Nested, not inner, so it holds no reference to the holder, only the context and prefs passed
     * in.
     */
    @Suppress("DEPRECATION")
    class SaveBookImageTask(
        private var bookId: Int,
        private var resource: Drawable,
        private var uri: String,
        private val imageSharedPrefs: ImageSharedPrefs,
        private val context: Context
    ) : AsyncTask<Void, Any, Any>() {
        
        override fun doInBackground(vararg params: Void): Any? {
            // Reads the list on the background thread to check whether this book already has a
            // saved cover.
            val imageSharedPrefsModels = imageSharedPrefs.getBookImages()
            var hasImages = false
            
            // Any entry with a matching id counts, whatever its path or file name.
            for (i in imageSharedPrefsModels.indices) {
                if (imageSharedPrefsModels[i].bookId == bookId) {
                    hasImages = true
                }
            }
            
            // Only books with no recorded entry are saved. A drawable that is not a BitmapDrawable
            // ends the task without saving.
            if (!hasImages) {
                // Get the image from drawable resource as drawable object
                val drawable = resource
                
                // Get the bitmap from drawable object
                val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: return null
                
                // getDir returns the private directory for this name and creates it if it is
                // missing.
                val cw = ContextWrapper(context)
                // Initializing a new file
                // The bellow line return a directory in internal storage
                // The Mode Private here is
                // File creation mode: the default mode, where the created file can only
                // be accessed by the calling application (or all applications sharing the
                // same user ID).
                val directory = cw.getDir("bookImages", Context.MODE_PRIVATE)
                
                // Create the storage directory if it does not exist
                if (!directory.exists()) {
                    directory.mkdir()
                }
                
                // Create a file to save the image
                val imageName = "$bookId.png"
                // The file name comes from the id, e.g. book 42 gives "42.png", so a later save
                // for the same book overwrites the file.
                val file = File(directory, imageName)
                
                // Stays false unless the bitmap was written and the stream closed, and it gates
                // the preferences update below.
                var saved = false
                // PNG is lossless, so the quality value 100 does not change the output.
                try {
                    // Get the file output stream
                    val stream: OutputStream = FileOutputStream(file)
                    
                    // Compress bitmap
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    
                    // Close stream
                    stream.close()
                    // Set only after compress and close both returned without throwing.
                    saved = true
                } catch (e: Exception) { // Catch the exception
                    // A failed write is only logged. No entry is added below, so a later
                    // successful load tries to save the cover again.
                    Log.e("SAVE_IMAGE", e.message, e)
                }
                
                // The entry stores the directory, not the full file path; onLoadFailed joins it
                // with imageName.
                if (saved && directory.absolutePath.isNotEmpty()) {
                    // The list is read again just before appending, so entries written since the
                    // check at the top are kept.
                    val arr = imageSharedPrefs.getBookImages()
                    arr.add(
                        ImageSharedPrefsModel(
                            bookId, directory.absolutePath, uri, imageName
                        )
                    )
                    
                    val arrJson = Gson().toJson(arr)
                    
                    val prefsEditor: SharedPreferences.Editor = imageSharedPrefs.sharedPreferences.edit()
                    // The whole list is stored as one JSON string under this key, replacing the
                    // previous value.
                    prefsEditor.putString("BOOK_IMAGES", arrJson)
                    // apply commits to memory at once and writes to disk asynchronously.
                    prefsEditor.apply()
                }
            }
            
            // Returns null on every path, including the early return for a drawable that is not a
            // BitmapDrawable.
            return null
        }
    }
}
