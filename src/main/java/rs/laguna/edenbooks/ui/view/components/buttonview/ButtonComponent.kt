package rs.laguna.edenbooks.ui.view.components.buttonview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The app's button: its label comes from android:text and its look from the background the
 * layout or the screen gives it.
 */
class ButtonComponent(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs)
