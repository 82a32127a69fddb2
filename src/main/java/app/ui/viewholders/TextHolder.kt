/*
 * Pairs a row view with a String; assign text before reading it.
 */
package app.ui.viewholders

import android.view.View
import app.ui.adapter.BaseViewHolder

class TextHolder(view: View) : BaseViewHolder(view) {
    lateinit var text : String
}
