/*
 * Records the country picked in the edit-profile spinner on the activity, by its name.
 */
package app.profile.listener

import android.view.View
import android.widget.AdapterView
import rs.laguna.edenbooks.model.network_models.CountryResponseModel
import rs.laguna.edenbooks.ui.view.profile.EditProfileActivity

class EditProfileCountrySelectionListener(val activity: EditProfileActivity,val list:ArrayList<CountryResponseModel>) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position is used as an index into list, so list must match the spinner's item order; an
        // entry with id -1 is skipped and leaves the previously selected country unchanged.
        if (list[position].id != -1) activity.selectedCountry = list[position].name
    }
}
