/*
 * Shows the trophies list through data binding, a tab bar that leads back to home, and a progress
 * bar driven by the view model's loading LiveData. The only request is sent from onCreate, and its
 * answer goes to TrophiesCallback, which holds the same view model.
 */
package rs.laguna.edenbooks.ui.view.trophies

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.databinding.MyTrophiesListBinding
import app.network.api.ApiServiceFactory
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import app.viewmodel.TrophiesCallback
import app.viewmodel.TrophiesViewModel
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent
import rs.laguna.edenbooks.ui.view.home.HomeActivity

/** The user's trophies: the binding lists TrophiesViewModel.trophies once getTrophies answers. */
class MyTropiesListActivity : BaseActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate.
     */
    private val binding: MyTrophiesListBinding by lazy { MyTrophiesListBinding.inflate(layoutInflater) }
    /**
     * Built directly, so each creation of the activity gets a new instance and sends the request
     * again.
     */
    private val viewModel by lazy { TrophiesViewModel(application) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The binding needs a lifecycle owner to follow LiveData in its expressions; without it
        // the list would not update when the answer arrives.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        findViewById<ToolbarComponent>(R.id.trophies_list_toolbar).backButton.setOnClickListener { finish() }
        // The highlighted tab is the one saved in AppPreferences.
        findViewById<TabbarComponent>(R.id.profile_tabbar).setThisPositionActive(AppPreferences.getSelectedTabbarIndex())
        // Each tap returns to HomeActivity on that tab, reusing the existing instance, and closes
        // this screen.
        findViewById<TabbarComponent>(R.id.profile_tabbar).setOnTabClickListener(object : TabbarComponent.ClickedTabListener {
            override fun onTabClicked(tabNumber: Int) {
                val homeIntent = Intent(applicationContext, HomeActivity::class.java)
                homeIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
                homeIntent.putExtra("CLICKED_TAB", tabNumber)
                startActivity(homeIntent)
                finish()
            }
        })
        viewModel.loading.observe(this, Observer<Boolean> {
            findViewById<View>(R.id.progress_bar).visibility = if (it) View.VISIBLE else View.GONE
        })

        // With no network only the toast is shown and the progress bar stays in its initial state.
        if (!NetworkUtils.isNetworkAvailable(application)) {
            Toast.makeText(application, AppContextHolder.context?.getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show()
        } else {
            // Set before the request is sent, so the progress bar shows while it is pending.
            viewModel.loading.value = true
            ApiServiceFactory.createApiService(null)
                .getTrophies(AppPreferences.getBearerAuthToken())
                .enqueue(TrophiesCallback(viewModel))
        }
    }
}
