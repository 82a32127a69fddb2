/*
 * Fills the book details screen from a BookDetailsMainResponseModel emitted through LiveData.
 * onChanged first closes the activity when the model or its book is missing. It then stores the
 * response and its flags on the activity and feeds both related-book adapters. Next it starts
 * Glide loads for the background, cover and author avatar through this package's targets. Last it
 * fills the price area, title, authors, description, categories and more-info rows. The premium
 * block has to run before the price block, because the price block reads the flag it sets.
 */
package app.bookdetails

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.binding.ViewIds
import app.util.UrlHelper
import app.util.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import de.hdodenhof.circleimageview.CircleImageView
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.BookDetailsMainResponseModel
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity
import rs.laguna.edenbooks.ui.view.components.categories_view.CategoriesComponent
import rs.laguna.edenbooks.ui.view.components.expandable_label_view.ExpandableLabelComponent
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent
import rs.laguna.edenbooks.ui.view.components.stars_rating_view.StarsRatingComponent

class BookDetailsDataObserver(val activity: BookDetailsActivity) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // The cast accepts null, but an emitted value of any other type throws ClassCastException.
        val model = t as BookDetailsMainResponseModel?

        val book = model?.book
        // A null model or book shows the generic error toast and finishes the screen. Nothing
        // below runs, and bookDetailsMainResponse keeps its previous value.
        if (model == null || book == null) {
            Toast.makeText(activity, activity.getString(R.string.common_alert_error_title), Toast.LENGTH_SHORT).show()
            activity.finish()
            return
        }
        activity.bookDetailsMainResponse = model
        if (!model.book.authors.isEmpty()) {
            val author = model.book.authors[0]
            // Only the first author's id is kept; an empty author list leaves readTime unchanged.
            activity.readTime = author.id
        }
        // Each adapter is fed only when its list is non-null; a null list leaves the adapter's
        // previous items in place.
        if (model.book != null && model.book.authorBooks != null) {
            val sameAuthorBooks = model.book.authorBooks
            activity.sameAuthorAdapter.setItems(sameAuthorBooks as ArrayList<Any>)
        }
        if (model.book != null && model.book.similarBooks != null) {
            val similarBooks = model.book.similarBooks
            activity.similarBooksAdapter.setItems(similarBooks as ArrayList<Any>)
        }

        // Copies the response-level wishlist flag onto the book, so the book passed to
        // setBookDetails below carries it.
        book.onWishlist = model.onWishlist

        // This must run before the price block below. The free-book branch reads
        // activity.isPremiumUser, which only this block sets to true and which this observer never
        // resets.
        if (book.premiumUser) {
            val addToCartBtn = activity.findViewById<AppCompatButton>(ViewIds.add_to_cart)
            addToCartBtn.text = activity.getString(R.string.download)
            val price = activity.findViewById<TitleLabelComponent>(ViewIds.price_text)
            price.text = activity.getString(R.string.eden_premium)
            val addToCart = activity.findViewById<AppCompatButton>(ViewIds.add_to_cart)
            addToCart.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            activity.isPremiumUser = true
        }

        // Comparing with true treats a null flag like false, so the default icon stays.
        if (book.onWishlist == true) {
            activity.isBookOnWishList = true
            val wishIcon = activity.findViewById<AppCompatImageView>(ViewIds.add_to_wishlist_button)
            wishIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ico_bookdetail_addtofavorite_active))
        }

        activity.viewModel
        activity.activity.setBookDetails(book)

        var backgroundUrl = book.background
        // In dark mode darkBackground is requested instead of the light background.
        if (activity.isDarkMode()) backgroundUrl = book.darkBackground
        Glide.with(activity.applicationContext).load(UrlHelper.buildBookUrl(backgroundUrl)).into(BlurryBackgroundTarget(activity))

        //Image url
        val imgUrl = book.thumb
        val imageView = activity.findViewById<ImageView>(ViewIds.book_image)
        // The corner radius is 6.95 dp converted by dpToPx. The same options go to
        // BookImageTarget, so the placeholder shown on failure is rounded too.
        val requestOptions = RequestOptions().transform(RoundedCorners(activity.applicationContext.dpToPx(6.95f)))
        Glide.with(activity.applicationContext).load(UrlHelper.buildBookUrl(imgUrl)).apply(requestOptions).into(BookImageTarget(activity, imageView, R.mipmap.img_default_book, requestOptions))

        //Author avatar url
        if (!book.authors.isEmpty() && book.authors[0].thumb != null) {
            val authorBookUrl = book.authors[0].thumb!!
            val authorImageView = activity.findViewById<CircleImageView>(ViewIds.author_image)
            val profileRequestOptions = RequestOptions.circleCropTransform()
            Glide.with(activity.applicationContext).load(UrlHelper.buildBookUrl(authorBookUrl)).apply(profileRequestOptions).into(AuthorImageTarget(activity, authorImageView, R.mipmap.img_profile_default_f, profileRequestOptions))
        }
        // The rating string must parse as a number, e.g. "4.5" gives 4.5 stars. An empty string
        // skips the stars but is still written to the label below.
        if (book.rating.isNotEmpty()) {
            val rating = activity.findViewById<StarsRatingComponent>(ViewIds.stars_component)
            rating.setStarsNumber(book.rating.toDouble())
        }
        activity.findViewById<TitleLabelComponent>(ViewIds.rating_text).text = book.rating
        // A price containing "-1", e.g. "-1.00", means not yet on sale. The label then reads soon,
        // the sample and cart controls are dimmed to 30%, and the payment options are hidden.
        val unknownPrice = book.price.contains("-1")
        if (unknownPrice) {
            val price = activity.findViewById<TitleLabelComponent>(ViewIds.price_text)
            price.text = activity.getString(R.string.soon)
            val downloadSample = activity.findViewById<TitleLabelComponent>(ViewIds.download_sample)
            downloadSample.alpha = .3f
            val addToCart = activity.findViewById<AppCompatButton>(ViewIds.add_to_cart)
            addToCart.alpha = .3f
            val paymentOptions = activity.findViewById<LinearLayout>(ViewIds.payment_options_Container)
            paymentOptions.visibility = View.GONE
        } else if (book.free != null && book.free) {
            if (activity.isPremiumUser) {
                val price = activity.findViewById<TitleLabelComponent>(ViewIds.price_text)
                price.text = activity.getString(R.string.eden_premium)
                val addToCart = activity.findViewById<AppCompatButton>(ViewIds.add_to_cart)
                addToCart.text = activity.getString(R.string.download)
            } else {
                val price = activity.findViewById<TitleLabelComponent>(ViewIds.price_text)
                price.text = activity.getString(R.string.free)
                val addToCart = activity.findViewById<AppCompatButton>(ViewIds.add_to_cart)
                addToCart.text = activity.getString(R.string.downlad_for_free)
            }
            val addToCart = activity.findViewById<AppCompatButton>(ViewIds.add_to_cart)
            addToCart.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            // A paid book shows priceInCurrency, which replaces the premium label set earlier for
            // premium users.
            val price = activity.findViewById<TitleLabelComponent>(ViewIds.price_text)
            price.text = book.priceInCurrency
        }
        activity.findViewById<TitleLabelComponent>(ViewIds.book_name).text = book.title
        //Setting author name
        var authorName = ""
        // Names are joined by a comma and a line break, e.g. authors A and B give "A,\nB". No
        // authors gives an empty label.
        for (author in book.authors) {
            val authorNameBuilder = StringBuilder().append(authorName)
            if (authorName.isEmpty())
                authorNameBuilder.append(author.name)
            else
                authorNameBuilder.append(",\n").append(author.name)

            authorName = authorNameBuilder.toString()
        }
        activity.findViewById<TextView>(ViewIds.author_name).text = authorName
        //Book description
        val description = activity.findViewById<ExpandableLabelComponent>(ViewIds.book_description)
        description.setText(book.body)
        val categoriesComponent = activity.findViewById<CategoriesComponent>(ViewIds.category_component)
        categoriesComponent.setCategories(book.categories)
        //More info section
        val moreInfo = activity.findViewById<TitleLabelComponent>(ViewIds.book_details_more_info)
        // The header is hidden only when all five fields are empty, with a page count of 0
        // counting as empty. Any one present shows it.
        moreInfo.visibility = if (book.dateOfFirstIssue.isNullOrEmpty() && book.isbn.isNullOrEmpty()
                && book.thePriceOfThePrintEdition.isNullOrEmpty() && book.theNumberOfPagesOfThePrintEdition == 0
                && book.publisher.name.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        //year of first issue
        val year = activity.findViewById<ContentLabelComponent>(ViewIds.year_info)
        // Each row uses the same test as its part of the header condition, so a visible header
        // always has at least one visible row.
        year.visibility = if (book.dateOfFirstIssue.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        //isbn
        val isbn = activity.findViewById<ContentLabelComponent>(ViewIds.isbn_info)
        isbn.visibility = if (book.isbn.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        //price
        val price = activity.findViewById<ContentLabelComponent>(ViewIds.price_info)
        price.visibility = if (book.thePriceOfThePrintEdition.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        //pages number
        val pagesNumber = activity.findViewById<ContentLabelComponent>(ViewIds.pages_number_info)
        pagesNumber.visibility = if (book.theNumberOfPagesOfThePrintEdition == 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
        //publisher
        val publisher = activity.findViewById<ContentLabelComponent>(ViewIds.publisher_info)
        publisher.visibility = if (book.publisher.name.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Texts are set even on hidden rows; a missing value is formatted as an empty string into
        // the template.
        activity.findViewById<ContentLabelComponent>(ViewIds.year_info).text = activity.getString(R.string.year_of_first_publish, if (book.dateOfFirstIssue.isNullOrEmpty()) {
            ""
        } else {
            book.dateOfFirstIssue
        })
        activity.findViewById<ContentLabelComponent>(ViewIds.isbn_info).text = activity.getString(R.string.isbn_wdots, if (book.isbn.isNullOrEmpty()) {
            ""
        } else {
            book.isbn
        })
        activity.findViewById<ContentLabelComponent>(ViewIds.price_info).text = activity.getString(R.string.price_of_print_edition, if (book.thePriceOfThePrintEdition.isNullOrEmpty()) {
            ""
        } else {
            book.thePriceOfThePrintEdition
        })
        // The page count is formatted even when it is 0; the row is hidden above in that case.
        activity.findViewById<ContentLabelComponent>(ViewIds.pages_number_info).text = activity.getString(R.string.number_of_print_editions, book.theNumberOfPagesOfThePrintEdition)
        // The publisher row takes the bare name, with no template.
        activity.findViewById<ContentLabelComponent>(ViewIds.publisher_info).text = if (book.publisher.name.isNullOrEmpty()) {
            ""
        } else {
            book.publisher.name
        }
    }

}
