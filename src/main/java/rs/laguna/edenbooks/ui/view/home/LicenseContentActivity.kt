/*
 * Shows the licence text under the shared tab bar, with a back icon that closes the screen; all
 * the wiring happens once in onCreate.
 */
package rs.laguna.edenbooks.ui.view.home

import android.os.Bundle
import android.widget.ImageView
import app.ui.callbacks.CloseActivityClickListener
import app.ui.callbacks.TabbarListener
import app.util.AppPreferences
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent

/**
 * Shows the licence text; the twin of TermsConditionsActivity.
 */
class LicenseContentActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_license_content)

        with(findViewById<TabbarComponent>(R.id.license_tabbar)) {
            // Highlights the tab whose index is saved in AppPreferences; tab taps go to
            // TabbarListener with this activity.
            this.setThisPositionActive(AppPreferences.getSelectedTabbarIndex())
            this.setOnTabClickListener(TabbarListener(this@LicenseContentActivity))
        }

        // getText keeps any styling spans in the string resource, which getString would drop.
        findViewById<ContentLabelComponent>(R.id.license_text).text = resources.getText(R.string.license_content)

        findViewById<ImageView>(R.id.license_back_icon)
            .setOnClickListener(CloseActivityClickListener(this))
    }
}
