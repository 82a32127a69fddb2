/*
 * Inflates the toolbar layout into this ConstraintLayout and keeps references to the back button,
 * title, profile image and right icon so hosts can change them directly. A click on the right icon
 * area forwards the current rightIconId to iOnRightIconClicked. That listener starts as the
 * hosting context when the context implements the interface, and it can be replaced afterwards. A
 * host that swaps the icon with setRightIconDrawable also sets rightIconId, so the listener knows
 * which action was tapped.
 */
package rs.laguna.edenbooks.ui.view.components.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.components.dashboard_header_view.BadgeIconComponent
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent

/**
 * The right icon's click reaches the hosting context only when it implements OnToolbarRightIconClick.
 */
class ToolbarComponent(context: Context, val attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    lateinit var backButton : BadgeIconComponent
    lateinit var titleLabelComponent : TitleLabelComponent
    var iOnRightIconClicked: OnToolbarRightIconClick? = null

    lateinit var toolbarRightIconContainer : BadgeIconComponent
    lateinit var toolbarRightIcon: ImageView

    lateinit var profileImage : ImageView

    private lateinit var toolbarChatName : TextView

    /**
     * Sent unchanged with every right icon click; a host showing another icon must update it, or
     * the listener keeps receiving NEW_MESSAGE_ICON.
     */
    var rightIconId : SecondIconId = SecondIconId.NEW_MESSAGE_ICON

    init {
        LayoutInflater.from(context).inflate(R.layout.toolbar_component, this, true)

        backButton = findViewById(R.id.back_icon)

        titleLabelComponent = findViewById(R.id.toolbar_title)
        profileImage = findViewById(R.id.toolbar_profile_image)
        toolbarChatName = findViewById<TitleLabelComponent>(R.id.toolbar_chat_name)

        toolbarRightIconContainer = findViewById(R.id.toolbar_right_icon)
        // The image is looked up inside the container's own view hierarchy, so its id only has to
        // be unique within that badge view.
        toolbarRightIcon = toolbarRightIconContainer.findViewById(R.id.icon_image)

        // The hosting context gets the click callback when it implements it
        iOnRightIconClicked = context as? OnToolbarRightIconClick

        // The default icon is tinted with the primary text color; setRightIconDrawable switches
        // the tint to black.
        toolbarRightIcon.setColorFilter(ContextCompat.getColor(context, R.color.primaryTextColor))
        toolbarRightIcon.setImageResource(R.mipmap.ico_pocetna_notifikacije)

        // The listener sits on the whole container rather than only the image; with no listener
        // set, the click does nothing.
        toolbarRightIconContainer.setOnClickListener {
            iOnRightIconClicked?.onRightIconClicked(rightIconId)
        }
    }

    fun setRightIconDrawable (drawable : Drawable?) {
        toolbarRightIcon.setColorFilter(ContextCompat.getColor(toolbarRightIcon.context, R.color.black))
        toolbarRightIcon.setImageDrawable(drawable)
    }

    interface OnToolbarRightIconClick {
        fun onRightIconClicked(iconId: SecondIconId)
    }

    enum class SecondIconId {
        OPTION_ICON,
        NEW_MESSAGE_ICON
    }


}
