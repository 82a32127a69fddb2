package rs.laguna.edenbooks.ui.view.components.image_button

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * A tappable frame holding one image; screens set the picture through getButtonImage().
 */
class ImageButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val buttonImage = ImageView(context)

    init {
        addView(buttonImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun getButtonImage(): ImageView = buttonImage
}
