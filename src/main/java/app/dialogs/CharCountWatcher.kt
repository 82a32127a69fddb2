/*
 * On every text change, updates the chars_left label of an EditProfileDialog with the current
 * length over a fixed 120.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import app.binding.ViewIds
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent

class CharCountWatcher(val dialog: EditProfileDialog) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    @SuppressLint("SetTextI18n")
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Text of 45 characters shows "45/120". The count is not clamped, so longer input shows
        // values above 120.
        if(s != null) {
            val resultText = s.length
            val charCountView: ContentLabelComponent = dialog.findViewById(ViewIds.chars_left)
            charCountView.text = "$resultText/120"
        }
    }
}
