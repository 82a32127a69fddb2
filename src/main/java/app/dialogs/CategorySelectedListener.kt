/*
 * Stores the spinner position chosen by the user in the dialog's sortingIndex; when nothing is
 * selected, the previous index is kept.
 */
package app.dialogs

import android.view.View
import android.widget.AdapterView

class CategorySelectedListener(val dialog: SearchFilterDialog) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        dialog.sortingIndex = pos
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
    
}
