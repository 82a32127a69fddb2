package app.categories.ui

import android.content.Intent
import rs.laguna.edenbooks.ui.view.all_categories.AllCategoriesActivity
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.home.HomeActivity

 /**
     * Called when the user selects a tab from the tab bar component
     * Opens the home activity with the selected tab open and closes this activity
     */
    class AllCategoriesTabListener(private val activity: AllCategoriesActivity) : TabbarComponent.ClickedTabListener {
        
        override fun onTabClicked(index: Int) {
            Intent(activity.applicationContext, HomeActivity::class.java).apply {
                // CLEAR_TOP with SINGLE_TOP reuses a running HomeActivity, clearing screens above
                // it, and hands it the new intent instead of recreating it.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("CLICKED_TAB", index)
                activity.startActivity(this)
            }
            activity.finish()
        }
    }
