/*
 * Shows a bottom sheet where the user picks one of five sort orders for their books and a list or
 * grid layout. On creation it reads the saved sort position and layout type from AppPreferences,
 * then marks the matching check icons and sets selectedSortKey. Every row and the confirm button
 * share MyBooksFilterClickListener. Each listener carries a code from 0 to 7 and this dialog, so
 * it can call the select methods and read or change the public fields.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton

import app.binding.ViewIds
import app.util.AppPreferences
import app.util2.UiHelpers

import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent

import unnamed.MyBooksFilterClickListener

class MyBooksFilterDialog(context: Context) : Dialog(context) {

    /**
     * Stays empty unless the saved sort position is 0 to 4.
     */
    @JvmField
    var selectedSortKey = ""
    /**
     * Loaded from preferences in onCreate.
     */
    @JvmField
    var isGridView = false
    @JvmField
    var sortIndex = 0

    /**
     * Works like a radio group: all five sort check icons are hidden, then only the given one is
     * shown. Passing one of the five leaves exactly one visible.
     */
    fun selectSortIcon(view: ImageView) {
        findViewById<ImageView>(ViewIds.publish_date_desc_checked_img).visibility = View.INVISIBLE
        findViewById<ImageView>(ViewIds.publish_date_asc_checked_img).visibility = View.INVISIBLE
        findViewById<ImageView>(ViewIds.title_asc_checked_img).visibility = View.INVISIBLE
        findViewById<ImageView>(ViewIds.title_desc_checked_img).visibility = View.INVISIBLE
        findViewById<ImageView>(ViewIds.time_modified_desc_checked_img).visibility = View.INVISIBLE

        view.visibility = View.VISIBLE
    }

    /**
     * Does the same for the two layout icons: both are hidden, then the given one is shown.
     */
    fun selectViewTypeIcon(view: ImageView) {
        findViewById<ImageView>(ViewIds.list_type_image).visibility = View.INVISIBLE
        findViewById<ImageView>(ViewIds.grid_type_image).visibility = View.INVISIBLE

        view.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Window features must be requested before content is set, so the order of these two calls
        // matters.
        setContentView(R.layout.my_books_filter_dialog)
        val lp = WindowManager.LayoutParams()
        val window = window!!
        UiHelpers.applyWindowStyle(0, this.window!!, window, Gravity.BOTTOM, lp)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        isGridView =
            AppPreferences.isMyBooksListGridType()
        // The five labels come from string resources and line up with the saved sort positions 0
        // to 4 below.
        findViewById<ContentLabelComponent>(ViewIds.publish_date_desc_name).text =
            context.resources.getString(R.string.publishDateDesc)
        findViewById<ContentLabelComponent>(ViewIds.publish_date_asc_name).text =
            context.resources.getString(R.string.publishDateAsc)
        findViewById<ContentLabelComponent>(ViewIds.title_asc_name).text =
            context.resources.getString(R.string.titleAsc)
        findViewById<ContentLabelComponent>(ViewIds.title_desc_name).text =
            context.resources.getString(R.string.titleDesc)
        findViewById<ContentLabelComponent>(ViewIds.time_modified_desc_name).text =
            context.resources.getString(R.string.timeModified)
        // Maps the saved position to an icon and key; for example, 3 checks the title-descending
        // icon and sets "titleDesc". Any value outside 0 to 4 checks no icon and leaves
        // selectedSortKey empty.
        val defaultSortIndex =
            AppPreferences.getSelectedMyBooksSortOptionsPosition()
        if (defaultSortIndex == 0) {
            selectSortIcon(findViewById(ViewIds.publish_date_desc_checked_img))
            selectedSortKey = "boughtDateDesc"
        } else if (defaultSortIndex == 1) {
            selectSortIcon(findViewById(ViewIds.publish_date_asc_checked_img))
            selectedSortKey = "boughtDateAsc"
        } else if (defaultSortIndex == 2) {
            selectSortIcon(findViewById(ViewIds.title_asc_checked_img))
            selectedSortKey = "titleAsc"
        } else if (defaultSortIndex == 3) {
            selectSortIcon(findViewById(ViewIds.title_desc_checked_img))
            selectedSortKey = "titleDesc"
        } else if (defaultSortIndex == 4) {
            selectSortIcon(findViewById(ViewIds.time_modified_desc_checked_img))
            selectedSortKey = "timeModified"
        }
        // Grid type checks the grid icon; otherwise the list icon is checked.
        if (AppPreferences.isMyBooksListGridType()) {
            selectViewTypeIcon(findViewById(ViewIds.grid_type_image))
        } else {
            selectViewTypeIcon(findViewById(ViewIds.list_type_image))
        }
        // Codes 0 to 4 match the saved sort positions above row for row. Code 5 is list, 6 is grid
        // and 7 is confirm.
        findViewById<LinearLayout>(ViewIds.publish_date_desc_container).setOnClickListener(
            MyBooksFilterClickListener(
                0,
                this
            )
        )
        findViewById<LinearLayout>(ViewIds.publish_date_asc_container).setOnClickListener(
            MyBooksFilterClickListener(
                1,
                this
            )
        )
        findViewById<LinearLayout>(ViewIds.title_asc_container).setOnClickListener(
            MyBooksFilterClickListener(
                2,
                this
            )
        )
        findViewById<LinearLayout>(ViewIds.title_desc_container).setOnClickListener(
            MyBooksFilterClickListener(
                3,
                this
            )
        )
        findViewById<LinearLayout>(ViewIds.time_modified_container).setOnClickListener(
            MyBooksFilterClickListener(
                4,
                this
            )
        )
        findViewById<LinearLayout>(ViewIds.list_type_container).setOnClickListener(
            MyBooksFilterClickListener(
                5,
                this
            )
        )
        findViewById<LinearLayout>(ViewIds.grid_type_container).setOnClickListener(
            MyBooksFilterClickListener(
                6,
                this
            )
        )
        findViewById<AppCompatButton>(ViewIds.confirm_filter_button).setOnClickListener(
            MyBooksFilterClickListener(
                7,
                this
            )
        )
    }

}
