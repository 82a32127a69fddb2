/*
 * A compound view that shows a shared book as a cover image, an author line and a title inside a
 * styled container. The constructor inflates chat_book_details_component into this layout and
 * caches its four child views. After that, setComponentData can be called any number of times to
 * refill and restyle the same views.
 */
package rs.laguna.edenbooks.ui.view.components.chat_component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.util.AppPreferences
import rs.laguna.edenbooks.R

class ChatBookDetailsComponent(context: Context, val attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    private var bookImage: ImageView
    private var authorText: TextView
    private var bookTitle: TextView
    private var detailsContainer: ConstraintLayout
    init {
        LayoutInflater.from(context).inflate(R.layout.chat_book_details_component, this, true)

        bookImage = findViewById(R.id.chat_book_details_image)
        authorText = findViewById(R.id.chat_book_details_authors)
        bookTitle = findViewById(R.id.chat_details_book_title)
        detailsContainer = findViewById(R.id.chat_book_details_container)

    }

    /**
     * Loads the cover from the media base URL with the image path appended, reading through the
     * disk cache but never the memory cache. A null backgroundShape removes the container's
     * background.
     */
    fun setComponentData(
        image: String,
        authorValue: String,
        bookName: String,
        authorTextColor: Int,
        bookTitleColor: Int,
        backgroundShape: Drawable?
    ) {
        // The application context
        Glide.with(AppPreferences.appContext)
            .asBitmap()
            .load(app.util.UrlHelper.mediaUrl("https://app.reading.example/") + image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .into(BookImageTarget(bookImage))
        authorText.text = authorValue
        authorText.setTextColor(authorTextColor)
        bookTitle.text = bookName
        bookTitle.setTextColor(bookTitleColor)
        detailsContainer.background = backgroundShape
    }

}
