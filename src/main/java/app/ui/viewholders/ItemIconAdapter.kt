/*
 * Shows a list of books as fixed-size cover images. Each holder is a bare ImageView built in code,
 * and binding hands Glide's load of the book's thumb to BookImageTarget along with that holder.
 */
package app.ui.viewholders

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.UrlHelper
import app.util.dpToPx
import com.bumptech.glide.Glide
import rs.laguna.edenbooks.model.network_models.BookResponseModel

/**
 * Row of book cover icons; each cover goes through BookImageTarget.
 */
class ItemIconAdapter(var items: ArrayList<BookResponseModel>) : RecyclerView.Adapter<ItemIconAdapter.ItemIconHolder>() {

    class ItemIconHolder(val itemIcon: ImageView) : RecyclerView.ViewHolder(itemIcon)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemIconHolder {
        val icon = ImageView(parent.context)
        /**
         * The size is 60 by 90 dp, a 2:3 cover; at density 2.0 this gives 120 by 180 px.
         */
        icon.layoutParams = ViewGroup.LayoutParams(dpToPx(parent.context, 60f), dpToPx(parent.context, 90f))
        return ItemIconHolder(icon)
    }

    override fun onBindViewHolder(holder: ItemIconHolder, position: Int) {
        val context = holder.itemIcon.context
        Glide.with(context).load(UrlHelper.buildBookUrl(items[position].thumb)).into(BookImageTarget(holder, context))
    }

    /**
     * items is a var, so after replacing it the adapter must be notified before the size is
     * trusted.
     */
    override fun getItemCount() = items.size
}
