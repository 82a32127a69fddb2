/*
 * Maps the checked button of the gender radio group to a numeric gender on the edit-profile
 * activity.
 */
package app.profile.listener

import android.widget.RadioGroup
import app.binding.ViewIds
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.profile.EditProfileActivity

class EditProfileGenderListener(val activity: EditProfileActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val radioGroup: RadioGroup = activity.findViewById(ViewIds.radio_group)
        val selectedOption: Int = radioGroup.checkedRadioButtonId
        // The female button gives 1, and any other checked button, or none (checked id -1), gives
        // 2.
        activity.gender = if (selectedOption == R.id.female_radio) 1 else 2
    }

}
