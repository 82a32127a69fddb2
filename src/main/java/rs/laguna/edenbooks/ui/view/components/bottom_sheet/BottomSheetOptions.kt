/*
 * Builds a list of option rows from BottomSheetItemModel items and shows a check image on the row
 * whose id equals selectedId. Clicking a row notifies the hosting context's listener and stores
 * the row's id in selectedId. It then clears the layout and re-inflates every row from the stored
 * list, so the check moves to the new row.
 */
package rs.laguna.edenbooks.ui.view.components.bottom_sheet

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.BottomSheetItemModel

class BottomSheetOptions(context: Context, val attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private var callback: IBottomSheetClickListener? = null
    private var refreshItems : ArrayList<BottomSheetItemModel> = ArrayList()
    /**
     * Id of the checked row. Set it before setOptionsData for the first check to show; with the
     * default 0, a row whose id is 0 starts checked.
     */
    var selectedId = 0

    interface IBottomSheetClickListener {
        fun onItemSelected(itemModel: BottomSheetItemModel)
    }

    init {
        // This is a plain cast, so the hosting context must implement IBottomSheetClickListener or
        // construction throws ClassCastException.
        callback = context as IBottomSheetClickListener?
    }

    fun setOptionsData(items: ArrayList<BottomSheetItemModel>) {
        // The list is kept by reference so clicks can rebuild rows from it; rows are appended
        // without clearing views already added.
        refreshItems = items
        items.forEach {
            addItem(it)
        }
    }

    @SuppressLint("InflateParams")
    private fun addItem(itemModel: BottomSheetItemModel) {
        // Passing this as the parent with attachToRoot false gives the row this layout's params;
        // the addView call below attaches it.
        val item: View = inflater.inflate(R.layout.custom_bottom_sheet_item, this, false)
        val title: TextView = item.findViewById(R.id.title)
        val checkedImg: ImageView = item.findViewById(R.id.checked_img)
        if (itemModel.id == selectedId) {
            checkedImg.visibility = View.VISIBLE
        }
        title.text = itemModel.title

        // Selecting an item rebuilds the list so only the new selection is checked
        item.setOnClickListener {
            // The listener runs before selectedId changes, so reading selectedId inside the
            // callback still gives the previous id.
            callback?.onItemSelected(itemModel)
            checkedImg.visibility = View.VISIBLE
            selectedId = itemModel.id
            this.removeAllViews()
            refreshItems.forEach {
                addItem(it)
            }
        }

        addView(item)

    }
}
