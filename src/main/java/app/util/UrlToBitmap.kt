package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL

/** Downloads and decodes the image at url; null when it can't be read. Blocks: call it off the main thread. */
fun urlToBitmap(url: String): Bitmap? = try {
    URL(url).openStream().use { BitmapFactory.decodeStream(it) }
} catch (e: Exception) {
    null
}
