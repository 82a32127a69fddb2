/*
 * Any click on the attached view confirms the current choice through the activity's
 * recipientSelector.
 */
package m.a.a.a.e.selectrecipient

import android.view.View
import rs.laguna.edenbooks.ui.view.select_recipient.SelectRecipientActivity

class RecipientClickListener(private val activity: SelectRecipientActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        activity.recipientSelector.confirm()
    }
}
