/*
 * Shows up to three new books in fixed slots inflated from a layout, sizing each slot from the
 * screen dimensions and filling it with a rating text and a rounded thumbnail. The init block has
 * to finish before setItems, because setItems relies on the layouts list and the three slot views
 * it fills. setItems binds books to slots by index, loads each thumbnail through Glide into a
 * ThumbnailTarget, and attaches an ItemClickListener per slot that opens the matching book.
 */
package rs.laguna.edenbooks.ui.view.components.new_books_view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.util.Collections
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.BookResponseModel
import app.util.ScreenSize
import app.util.CornerRadius
import app.util.UrlHelper
import app.util.dpToPx

class NewBooksComponent(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs, 0) {

    lateinit var firstItem: ConstraintLayout
    lateinit var secondItem: ConstraintLayout
    lateinit var thirdItem: ConstraintLayout

    /**
     * Holds the three slots in display order, so a book's index in setItems selects its slot.
     */
    private val layouts = ArrayList<ConstraintLayout>()

    init {
        LayoutInflater.from(context).inflate(R.layout.new_books_component, this, true)

        firstItem = findViewById(R.id.new_book_item1)
        secondItem = findViewById(R.id.new_book_item2)
        thirdItem = findViewById(R.id.new_book_item3)

        Collections.addAll(layouts, firstItem, secondItem, thirdItem)

        // BOOK ITEM WIDTH
        val width = ScreenSize.width
        val height = ScreenSize.height
        CornerRadius.fromScreenSize(height, width)

        // Example: on a 1080 by 1920 screen, width/4 = 270, height/5 = 384 and margin 1080/50 = 21
        // after integer division, so each slot's layout params become 249 by 363.
        val bookItemWidth = width / 4
        val bookItemHeight = height / 5
        val margin = width / 50

        context?.let {
            // Items are only resized on screens smaller than the large size class
            if ((it.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {
                firstItem.layoutParams.width = bookItemWidth - margin
                firstItem.layoutParams.height = bookItemHeight - margin
                firstItem.requestLayout()

                secondItem.layoutParams.width = bookItemWidth - margin
                secondItem.layoutParams.height = bookItemHeight - margin
                secondItem.requestLayout()

                thirdItem.layoutParams.width = bookItemWidth - margin
                thirdItem.layoutParams.height = bookItemHeight - margin
                thirdItem.requestLayout()
            }
        }
    }

    fun setItems(items: ArrayList<BookResponseModel>) {

        var i = 0

        // Books past the third fail the size check and are skipped while the index still advances.
        // Slots with no book are not cleared and keep whatever they showed before.
        items.forEach { b ->
            if (layouts.size > i) {
                layouts[i].findViewById<TextView>(R.id.new_book_rating).text = b.rating
                val url = b.thumb
                // 9.95dp converted to pixels gives the corner radius for the rounded thumbnail.
                val count = dpToPx(context, 9.95f)
                Glide.with(context).load(UrlHelper.buildBookUrl(url)).apply(RequestOptions().transform(RoundedCorners(count))).into(ThumbnailTarget(this, layouts[i].findViewById<ImageView>(R.id.new_book_image)))
            }

            i++
        }

        // Each listener keeps the passed list itself, so the book is looked up at click time, and
        // a slot with no matching book ignores clicks.
        firstItem.setOnClickListener(ItemClickListener(0, this, items))
        secondItem.setOnClickListener(ItemClickListener(1, this, items))
        thirdItem.setOnClickListener(ItemClickListener(2, this, items))
    }
}
