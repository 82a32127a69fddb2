package app.util

import kotlin.math.roundToInt

object CornerRadius {

    // Falls back to 9 when the ratio is NaN and cannot be rounded.
    fun fromScreenSize(height: Int, width: Int): Int {
        return try {
            val part = (height * width).toFloat()
            // Integer division. For 3 and 40 this is 120f / 12, which rounds to 10.
            val whole = height * width / 10
            val percent = part / whole
            percent.roundToInt()
        } catch (e: Exception) {
            9
        }
    }
}
