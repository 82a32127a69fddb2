/*
 * Converts dp to whole pixels by scaling with display density, dropping any fraction.
 */
package app.util

import android.content.Context

fun dpToPx(context: Context, dp: Float): Int {
    return (dp * context.resources.displayMetrics.density).toInt()
}

@JvmName("dpToPxOf")
fun Context.dpToPx(dp: Float): Int {
    return dpToPx(this, dp)
}
