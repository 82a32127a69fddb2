package app.categories.ui

import android.view.View
import rs.laguna.edenbooks.ui.view.all_categories.AllCategoriesActivity

 /**
     * Called when the view is clicked. Closes the activity
     *
     * @property activity AllCategoriesActivity ui
     */
    class AllCategoriesCloseClickListener(private val activity: AllCategoriesActivity) : View.OnClickListener {
        
        override fun onClick(v: View?) {
            // Finishing drops this screen from the back stack, returning to the one below.
            activity.finish()
        }
    }
