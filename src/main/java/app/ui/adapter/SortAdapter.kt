/*
 * Feeds a spinner from a list of strings, styled the same way as the country spinner: the
 * selected-item color when closed, and dropdown colors for the rows and their parent. The adapter
 * reads count and items from its own sortItem list.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import rs.laguna.edenbooks.R

class SortAdapter(context: Context, resource: Int, val sortItem: ArrayList<String>) : ArrayAdapter<String>(context, resource, sortItem) {

    override fun getCount() = this.sortItem.size

    // This method gets called when a drop down cell is shown
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        (super.getDropDownView(position, convertView, parent) as TextView).also {
            // The parent is colored too, so the dropdown area matches its rows.
            parent.setBackgroundColor(context.getColor(R.color.spinnerDropdownItemBackgroundColor))
            it.setTextColor(context.getColor(R.color.spinnerDropdownItemTextColor))
            it.setBackgroundColor(context.getColor(R.color.spinnerDropdownItemBackgroundColor))
            it.text = this.sortItem[position]

            return it
        }
    }

    override fun getItem(position: Int): String {
        return sortItem[position]
    }

    // This method gets called when a spinner item is selected
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (super.getView(position, convertView, parent) as TextView).also {
            it.setTextColor(context.getColor(R.color.spinnerSelectedItemTextColor))
            // The text is reassigned from sortItem so the shown label always matches getItem for
            // that position.
            it.text = this.sortItem[position]
        }
    }
}
