/*
 * Shows the terms and conditions text on a screen with a tab bar and a back icon. The tab bar is
 * first marked at the position stored in AppPreferences. The back icon closes this activity, and
 * tab clicks go to a TabbarListener bound to this activity.
 */
package rs.laguna.edenbooks.ui.view.home

import android.os.Bundle
import android.widget.ImageView
import app.binding.ViewIds
import app.ui.callbacks.CloseActivityClickListener
import app.ui.callbacks.TabbarListener
import app.util.AppPreferences
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent

class TermsConditionsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_conditions)

        with(findViewById<TabbarComponent>(ViewIds.terms_conditions_tabbar)) {
            this.setThisPositionActive(AppPreferences.getSelectedTabbarIndex())
        }

        with(findViewById<ContentLabelComponent>(ViewIds.terms_text)) {
            // getText keeps any styling in the string resource, which getString would drop.
            this.text = resources.getText(R.string.terms_and_conditions_content)
        }

        with(findViewById<ImageView>(ViewIds.terms_conditions_back_icon)) {
            this.setOnClickListener(CloseActivityClickListener(this@TermsConditionsActivity))
        }

        with(findViewById<TabbarComponent>(ViewIds.terms_conditions_tabbar)) {
            this.setOnTabClickListener(TabbarListener(this@TermsConditionsActivity))
        }
    }
}
