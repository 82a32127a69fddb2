package rs.laguna.edenbooks.helper

import android.view.ScaleGestureDetector
import rs.laguna.edenbooks.ui.view.norbelio.util.INorbeLioDetailsActivity
import kotlin.math.roundToInt

/**
 * Turns a pinch into a text size step from 0 (normal) to 4 and hands it to the screen; while the
 * pinch lasts the screen's parent may not take the touches for scrolling.
 */
class CustomScaleGestureListener : ScaleGestureDetector.OnScaleGestureListener {

    var scrollEnableListener: IScrollEnable? = null
    private var scale = 1f

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        scale = (scale * detector.scaleFactor).coerceIn(1f, 2f)
        (scrollEnableListener as? INorbeLioDetailsActivity)?.iRefreshTextSize(((scale - 1f) * 4).roundToInt())
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        scrollEnableListener?.iOnScrollEnable(true)
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        scrollEnableListener?.iOnScrollEnable(false)
    }

    interface IScrollEnable {
        fun iOnScrollEnable(boolean: Boolean)
    }
}
