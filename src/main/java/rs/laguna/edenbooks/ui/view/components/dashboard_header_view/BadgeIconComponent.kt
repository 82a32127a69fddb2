/*
 * Icon with a badge text view, inflated from its own layout, whose image is chosen by an XML
 * attribute when the view is built.
 */
package rs.laguna.edenbooks.ui.view.components.dashboard_header_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ImageView
import rs.laguna.edenbooks.R

class BadgeIconComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var badgeNumber: TextView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.badge_icon_component, this, true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BadgeIconComponent)
        // Index 0 is the first BadgeIconComponent attribute. Without it, the bundled default
        // mipmap is shown.
        val imgSrc = typedArray.getResourceId(0, R.mipmap.ico_pocetna_notifikacije)
        typedArray.recycle()

        badgeNumber = findViewById(R.id.badge_number)
        val icon = findViewById<ImageView>(R.id.icon_image)
        icon.setImageResource(imgSrc)
    }
}
