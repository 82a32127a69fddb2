/*
 * Feeds a spinner from a list of CountryResponseModel entries. The closed spinner shows the
 * selected country's name in the selected-item color. Dropdown rows and their parent get the
 * dropdown background and text colors.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.CountryResponseModel

class CountryAdapter(context: Context, resource: Int, val countries: ArrayList<CountryResponseModel>) : ArrayAdapter<CountryResponseModel>(context, resource, countries) {
    override fun getCount() = this.countries.size

    /**
     * The item id is the country's id, so a spinner's selected item id is that id rather than the
     * position.
     */
    override fun getItemId(position: Int): Long = this.countries[position].id.toLong()

    override fun getItem(position: Int) = this.countries[position]

    // This method gets called when a drop down cell is shown
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        (super.getDropDownView(position, convertView, parent) as TextView).also {
            // The parent is also colored so the area around the rows matches them.
            parent.setBackgroundColor(context.getColor(R.color.spinnerDropdownItemBackgroundColor))
            it.setTextColor(context.getColor(R.color.spinnerDropdownItemTextColor))
            it.setBackgroundColor(context.getColor(R.color.spinnerDropdownItemBackgroundColor))
            // The name is set explicitly, replacing the toString text that ArrayAdapter would
            // otherwise put in the TextView.
            it.text = this.countries[position].name

            return it
        }
    }

    // This method gets called when a spinner item is selected
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (super.getView(position, convertView, parent) as TextView).also {
            it.setTextColor(context.getColor(R.color.spinnerSelectedItemTextColor))
            it.text = this.countries[position].name
        }
    }
}
