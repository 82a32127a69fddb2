/*
 * Pages the home banners. Each page inflates a banner layout, starts a Glide load of the banner's
 * wide thumbnail with rounded corners into a BannerImageTarget, and sets a click that opens either
 * a book or a collection. The corner radius is derived once from screen size and shared by the
 * load and its fallback. Pages are their own keys, so destroyItem and isViewFromObject rely on
 * instantiateItem returning the inflated view. No pager state is saved or restored.
 */
package app.ui.adapter

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.util.ScreenSize
import app.util.CornerRadius
import app.util.UrlHelper
import app.util.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.util.ArrayList
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.BannerHomeCollectionResponseModel
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity
import rs.laguna.edenbooks.ui.view.books_by_collection.BooksByCollectionActivity

class BannerPagerAdapter(
    val context: Context,
    var banners: ArrayList<BannerHomeCollectionResponseModel>
) : PagerAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Screen size is read once at construction; radius, derived from it, is used as a dp value
     * both for the request here and for the fallback in BannerImageTarget.
     */
    var height = ScreenSize.height
    var width = ScreenSize.width
    var radius = CornerRadius.fromScreenSize(height, width)

    override fun isViewFromObject(view: View, `object`: Any): Boolean
            = view == `object`

    override fun getCount(): Int
            = banners.size

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any)
            = container.removeView(`object` as View)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without attaching so the page is added explicitly below, after its image load
        // has started.
        val view = inflater.inflate(R.layout.banner_item_layout, container, false)!!
        val bannerImageView = view.findViewById<View>(R.id.banner_image) as ImageView


        val targetModel = banners[position]

        val imageUrl = targetModel.wideThumb
        val bookImageUrl = UrlHelper.buildBookUrl(imageUrl)
        Glide.with(context)
            .load(bookImageUrl)
            .apply(
                RequestOptions().transform(
                    RoundedCorners((dpToPx(context, radius.toFloat())))
                )
            )
            .into(BannerImageTarget(this, bannerImageView, radius))

        container.addView(view, 0)

        bannerImageView.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                val intent: Intent

                // The banner is read from the list at click time, not captured. A non-null bookId
                // opens book details, otherwise the banner's id opens its collection.
                if (banners[position].bookId != null) {
                    intent = Intent(context, BookDetailsActivity::class.java)
                    intent.putExtra("BOOK_ID", banners[position].bookId!!)
                } else {
                    intent = Intent(context, BooksByCollectionActivity::class.java)
                    intent.putExtra("CLICKED_COLLECTION", banners[position].id)
                }

                context.startActivity(intent)
            }
        })

        return view
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

    override fun saveState(): Parcelable?
        = null
}
