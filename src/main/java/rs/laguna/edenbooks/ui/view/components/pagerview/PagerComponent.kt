/*
 * Inflates a tab strip linked to a pager, then stops tab taps from switching pages. Init binds the
 * tabs to the pager, disables touch on the tab views and clears the tab-selection listeners, so
 * the tabs still follow the pager's position but selecting a tab does nothing.
 */
package rs.laguna.edenbooks.ui.view.components.pagerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ViewIds
import com.google.android.material.tabs.TabLayout
import app.main.res.ui.view.components.pager.TouchListener
import rs.laguna.edenbooks.R

class PagerComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
   var tablayout: TabLayout
   var viewPager:UnScrollablePager
    init {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.pager_component, this,true)
        tablayout=findViewById(ViewIds.tab_layout)
        viewPager=this.findViewById(R.id.custom_view_pager)
        tablayout.setupWithViewPager(viewPager)
        toggleSelectedTabs(tablayout, false)
        // This also removes the listener that setupWithViewPager added, which moved the pager when
        // a tab was selected.
        tablayout.clearOnTabSelectedListeners()
    }
    private fun toggleSelectedTabs(tabLayout: TabLayout, isEnabled: Boolean) {
        for (view in tabLayout.touchables) {
            view.isEnabled = isEnabled
            view.setClickable(isEnabled)
        }
        // Treats the tab layout's first child as the strip holding the tab views and gives each
        // one the shared TouchListener instance.
        val tabStrips = tabLayout.getChildAt(0) as LinearLayout
        for (tabStripIdx in 0 until tabStrips.childCount) {
            tabStrips.getChildAt(tabStripIdx).setOnTouchListener(TouchListener.instance)
        }
    }
}
