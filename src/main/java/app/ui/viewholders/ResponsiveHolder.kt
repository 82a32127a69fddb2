/*
 * Holder carrying the Glide RequestOptions that CategoryBackgroundTarget applies to its fallback
 * image, plus a large-screen test.
 */
package app.ui.viewholders

import android.content.Context
import android.content.res.Configuration
import android.view.View
import app.ui.adapter.BaseViewHolder
import com.bumptech.glide.request.RequestOptions

class ResponsiveHolder(view: View) : BaseViewHolder(view) {

    var lastPosition = -1
    var requestOptions: RequestOptions = RequestOptions()
    /**
     * Masking screenLayout keeps only the size bits, so large and xlarge layouts return true while
     * small and normal ones return false.
     */
    fun isLargeScreen(context: Context)
            = context.resources
        .configuration.screenLayout
        .and(Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE
}
