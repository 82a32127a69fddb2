/*
 * Shows a bottom-sheet menu of photo actions: take a photo, find a photo, delete and cancel. Each
 * row is wired to EditPhotoChoiceClickListener with codes 0 to 3 and this dialog. The showDelete
 * flag decides whether the delete row is visible.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import app.binding.ViewIds
import app.util2.UiHelpers

import rs.laguna.edenbooks.R

import unnamed.EditPhotoChoiceClickListener

class PhotoChoicesDialog(context: Context, var showDelete: Boolean) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requesting no title must happen before setContentView, or Android rejects the feature
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.photo_choices_dialog)
        val lp = WindowManager.LayoutParams()
        val window = window!!
        UiHelpers.applyWindowStyle(0, this.window!!, window, Gravity.BOTTOM, lp)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        findViewById<TextView>(ViewIds.photo_choice_take_photo).setOnClickListener(
            EditPhotoChoiceClickListener(0, this)
        )
        findViewById<TextView>(ViewIds.photo_choice_find_photo).setOnClickListener(
            EditPhotoChoiceClickListener(1, this)
        )
        // The delete listener is attached even when the row will be hidden. GONE both hides the
        // row and keeps it from being tapped, so no extra check is needed.
        findViewById<TextView>(ViewIds.photo_choice_delete_photo).setOnClickListener(
            EditPhotoChoiceClickListener(2, this)
        )
        findViewById<TextView>(ViewIds.photo_choice_cancel).setOnClickListener(
            EditPhotoChoiceClickListener(3, this)
        )
        // GONE, not INVISIBLE, removes the row's space, so the sheet shrinks when deleting is not
        // offered.
        if (showDelete) {
            findViewById<TextView>(ViewIds.photo_choice_delete_photo).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(ViewIds.photo_choice_delete_photo).visibility = View.GONE
        }
    }

}
