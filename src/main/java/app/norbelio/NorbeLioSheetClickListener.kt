package app.norbelio

import android.view.View
import rs.laguna.edenbooks.ui.view.norbelio.NorbeLioListActivity

/**
 * Click listener for bottom sheet. Set selected page in NorbeLio model. Dismiss sheet.
 */
class NorbeLioSheetClickListener(private val activity: NorbeLioListActivity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // The selection is written to the model before the sheet closes.
        activity.getNorbeLio().selectedPage = activity.selectedPage
        activity.bottomSheetDialog.dismiss()
    }
}
