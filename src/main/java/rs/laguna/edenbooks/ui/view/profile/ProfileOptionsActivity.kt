/*
 * Builds the account settings screen and keeps its state. onCreate reads the profile and the
 * stored language, gives every row a ProfileOptionsClickListener with a fixed index and fills each
 * row through setRow. It also sets up the dark-mode switch, scroll tracking, the tab bar and the
 * LiveData observers, then requests the currency list. A currency change comes back as a
 * CurrencySelectionEvent over EventBus while the screen is started. The companion's static helpers
 * take the activity as an argument, so outside code can show the currency, open the logout and
 * language dialogs, or sign out of Google.
 */
package rs.laguna.edenbooks.ui.view.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.ViewIds
import app.dialogs.CurrencySelectDialog
import app.network.api.ApiServiceFactory
import app.profile.listener.DismissDialogListener
import app.profile.listener.ProfileOptionsCurrencyObserver
import app.profile.listener.ProfileOptionsDarkModeListener
import app.profile.listener.ProfileOptionsDarkModeRunnable
import app.profile.listener.ProfileOptionsLanguageClickListener
import app.profile.listener.ProfileOptionsLoadingObserver
import app.profile.listener.ProfileOptionsLogoutListener
import app.profile.listener.ProfileOptionsProfileObserver
import app.profile.listener.ProfileOptionsScrollListener
import app.profile.listener.ProfileOptionsScrollRestorer
import app.profile.listener.ProfileOptionsTabListener
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import app.viewmodel.GetCurrenciesCallback
import app.viewmodel.SetCurrencyCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.event_models.CurrencySelectionEvent
import rs.laguna.edenbooks.model.network_models.CurrencyResponseModel
import rs.laguna.edenbooks.model.network_models.SetCurrencyRequestModel
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.util.getSignInOptions
import rs.laguna.edenbooks.viewmodel.profile.ProfileOptionsViewModel
import unnamed.ProfileOptionsClickListener

/**
 * Settings of the signed-in user, opened from the profile tab's wheel. Each row is handled by
 * ProfileOptionsClickListener with the row's index.
 */
class ProfileOptionsActivity : BaseActivity() {

    /**
     * Set in onCreate through obtainViewModel; lateinit, so it cannot be used before then.
     */
    private lateinit var viewModel: ProfileOptionsViewModel

    @JvmField
    var profile: UserProfileMainResponseModel? = null

    @JvmField
    val PAYMENT_REQUEST_CODE = 1

    /**
     * Captured once from isDarkMode() in onCreate.
     */
    @JvmField
    var darkModeActive = false

    /**
     * Starts at 0, the top of the list; onResume posts ProfileOptionsScrollRestorer with this
     * activity.
     */
    @JvmField
    var scrollPositionVertical = 0

    /** The id of the currency prices are shown in; 0 until the currencies are loaded. */
    @JvmField
    var selectedCurrencyId = 0

    lateinit var currencySelectionDialog: CurrencySelectDialog

    /** 0 = Serbian, 1 = English: the stored language and the one picked in the sheet. */
    @JvmField
    var languageId: Int? = null

    /**
     * Reset to languageId whenever the language sheet opens, then set by the radio group.
     */
    @JvmField
    var newLanguageId: Int? = null

    /**
     * Holds the sheet created most recently by showChangeLanguageDialog.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_options)
        profile = intent.getParcelableExtra("PROFILE_DATA_EXTRA")
        viewModel = obtainViewModel(this)
        darkModeActive = isDarkMode()
        // Example: a stored "sr", or no stored value at all since the default is "sr", gives 0;
        // "en" or any other value gives 1.
        languageId = if (getSharedPreferences("DELFI_SHP", MODE_PRIVATE).getString("LANGUAGE", "sr") == "sr") 0 else 1

        // Row index of ProfileOptionsClickListener for each row of the screen.
        val rows = listOf(
            R.id.change_password to 0, R.id.privacy_options to 1, R.id.payment_methods to 2,
            R.id.options_logout to 3, R.id.options_license to 4, R.id.options_terms_conditions to 5,
            R.id.options_wishlist to 6, R.id.options_my_friends to 7, R.id.options_notifications to 8,
            R.id.change_language to 9, R.id.options_currency_selection to 10, R.id.profile_options_back_icon to 11,
            R.id.edit_profile to 12, R.id.favorites to 13, R.id.membership to 14, R.id.payment_info to 15,
            R.id.device_management to 16
        )
        // Ids and indexes are paired in rows; changing an index changes which action the listener
        // runs for that row. options_dark_mode has no entry, because its switch carries its own
        // listener.
        for ((id, index) in rows) {
            findViewById<View>(id).setOnClickListener(ProfileOptionsClickListener(index, this))
        }
        // Each row contains its own icon, title and description views, so they are looked up
        // inside the row.
        setRow(R.id.edit_profile, R.drawable.ico_opcije_mojprofil, R.string.my_profile, R.string.settings_my_profile_subtitle)
        setRow(R.id.membership, R.drawable.ico_opcije_licence, R.string.options_membership, R.string.options_membership_subtitle)
        setRow(R.id.payment_info, R.drawable.ico_opcije_licence, R.string.options_payments, R.string.options_payments_subtitle)
        setRow(R.id.payment_methods, R.drawable.ico_opcije_licence, R.string.options_payment_methods, R.string.options_payment_methods_subtitle)
        setRow(R.id.device_management, R.drawable.ico_opcije_licence, R.string.options_devices, R.string.options_devices_subtitle)
        setRow(R.id.change_password, R.drawable.ico_opcije_mojprofil, R.string.options_change_password, R.string.options_change_password_subtitle)
        setRow(R.id.privacy_options, R.drawable.ico_opcije_mojprofil, R.string.options_privacy, R.string.options_privacy_subtitle)
        setRow(R.id.favorites, R.drawable.ico_opcije_mojiprijatelji, R.string.options_favorites, R.string.options_favorites_subtitle)
        setRow(R.id.options_notifications, R.drawable.ico_opcije_licence, R.string.notifications_title, R.string.options_notifications_subtitle)
        setRow(R.id.change_language, R.drawable.ico_opcije_licence, R.string.options_language, R.string.options_language_subtitle)
        // Has no subtitle; showCurrency later writes the selected currency into the description.
        setRow(R.id.options_currency_selection, R.mipmap.ico_podesavanja_valuta, R.string.currency_to_display_prices, null)
        setRow(R.id.options_dark_mode, R.drawable.ico_opcije_licence, R.string.options_dark_mode, R.string.options_dark_mode_subtitle)
        setRow(R.id.options_my_friends, R.drawable.ico_opcije_mojiprijatelji, R.string.my_friends, R.string.my_friends_options)
        setRow(R.id.options_wishlist, R.mipmap.ico_opcije_listazelja, R.string.my_wish_list, R.string.my_wish_list_subtitle)
        setRow(R.id.options_license, R.drawable.ico_opcije_licence, R.string.licenses, R.string.license_conditions_subtitle)
        setRow(R.id.options_terms_conditions, R.drawable.ico_opcije_licence, R.string.terms_conditions, R.string.terms_conditions_subtitle)
        setRow(R.id.options_logout, R.drawable.ic_action_log_out, R.string.logout_title, R.string.logout_subtitle_info)

        // Makes the dark-mode row's switch visible and sets its listener before the runnable is
        // posted, so the listener is already in place when the runnable runs.
        with(findViewById<View>(ViewIds.options_dark_mode).findViewById<SwitchCompat>(ViewIds.option_switch)) {
            visibility = View.VISIBLE
            setOnCheckedChangeListener(ProfileOptionsDarkModeListener(this@ProfileOptionsActivity))
            post(ProfileOptionsDarkModeRunnable(this@ProfileOptionsActivity))
        }

        findViewById<ScrollView>(ViewIds.profile_scroll).setOnScrollChangeListener(ProfileOptionsScrollListener(this))

        with(findViewById<TabbarComponent>(R.id.profile_options_tabbar)) {
            setThisPositionActive(AppPreferences.getSelectedTabbarIndex())
            setOnTabClickListener(ProfileOptionsTabListener(this@ProfileOptionsActivity))
        }

        // Attached before the currency request below, so its loading state and result reach the
        // screen.
        viewModel.repository.loading.observe(this, ProfileOptionsLoadingObserver(this))
        viewModel.currencyResponse.observe(this, ProfileOptionsCurrencyObserver(this))
        viewModel.repository.userProfileResult.observe(this, ProfileOptionsProfileObserver(this))

        val repository = viewModel.repository
        // Offline, a toast replaces the request, and the currency row keeps the empty description
        // that setRow gave it.
        if (!NetworkUtils.isNetworkAvailable(repository.application)) {
            Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show()
        } else {
            // loading is set before the call, and GetCurrenciesCallback gets the repository to
            // publish the result.
            repository.loading.value = true
            ApiServiceFactory.createApiService(null)
                .getCurrencies(AppPreferences.getBearerAuthToken())
                .enqueue(GetCurrenciesCallback(repository))
        }
    }

    /**
     * A null desc gives an empty description instead of a resource lookup.
     */
    private fun setRow(rowId: Int, icon: Int, title: Int, desc: Int?) {
        val row = findViewById<View>(rowId)
        row.findViewById<ImageView>(ViewIds.options_icon).setImageResource(icon)
        row.findViewById<TitleLabelComponent>(ViewIds.options_title).text = getString(title)
        row.findViewById<ContentLabelComponent>(ViewIds.options_desc).text = if (desc != null) getString(desc) else ""
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so onMessageEvent runs only then.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // post queues the restorer on the scroll view, so it runs after the work already queued on
        // the UI thread.
        findViewById<ScrollView>(ViewIds.profile_scroll).post(ProfileOptionsScrollRestorer(this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CurrencySelectionEvent) {
        // currencySelectionDialog must be assigned before any event arrives; otherwise the
        // lateinit access throws.
        currencySelectionDialog.dismiss()
        // The id and the row text change before the network check, so they show the pick even when
        // nothing is sent.
        selectedCurrencyId = event.selectedCurrency.id
        showCurrency(this, event.selectedCurrency)
        val repository = viewModel.repository
        if (!NetworkUtils.isNetworkAvailable(repository.application)) {
            Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show()
        } else {
            // SetCurrencyCallback gets the repository so it can report the outcome.
            repository.loadingLiveData.value = true
            ApiServiceFactory.createApiService(null)
                .setCurrency(AppPreferences.getBearerAuthToken(), SetCurrencyRequestModel(selectedCurrencyId))
                .enqueue(SetCurrencyCallback(repository))
        }
    }

    companion object {
        /**
         * ViewModelProvider keyed on the activity returns the same instance for repeated calls and
         * across configuration changes.
         */
        @JvmStatic
        fun obtainViewModel(activity: ProfileOptionsActivity): ProfileOptionsViewModel =
            ViewModelProvider(activity).get(ProfileOptionsViewModel::class.java)

        /**
         * Shows the first currency of the list in the currency row (the server lists the user's
         * display currency first) and makes the row usable once the list is there.
         */
        @JvmStatic
        fun setCurrenciesInfoOf(activity: ProfileOptionsActivity, currencies: ArrayList<CurrencyResponseModel>, clickable: Boolean) {
            // Prefers the entry whose id matches selectedCurrencyId, and falls back to the first
            // entry only when none matches. Example: with id 0 at first load and a list with ids 3
            // and 1, it picks 3 and stores it. Once 1 has been chosen, 1 is shown.
            val current = currencies.firstOrNull { it.id == activity.selectedCurrencyId } ?: currencies.firstOrNull()
            // An empty list shows nothing and keeps the current id.
            if (current != null) {
                activity.selectedCurrencyId = current.id
                showCurrency(activity, current)
            }
            // Enabled or disabled as the caller says, even when the list is empty.
            activity.findViewById<View>(R.id.options_currency_selection).isEnabled = clickable
        }

        @SuppressLint("SetTextI18n")
        private fun showCurrency(activity: ProfileOptionsActivity, currency: CurrencyResponseModel) {
            // The text is the name followed by the code in brackets; the lint suppression covers
            // building this text by concatenation.
            activity.findViewById<View>(R.id.options_currency_selection)
                .findViewById<ContentLabelComponent>(ViewIds.options_desc).text =
                "${currency.currencyName} (${currency.currencyCode})"
        }

        @JvmStatic
        fun googleSignOut(activity: ProfileOptionsActivity) {
            // Builds the client with the app's sign-in options and starts the sign-out; the
            // returned task is not waited on.
            GoogleSignIn.getClient(activity, activity.getSignInOptions()).signOut()
        }

        @JvmStatic
        fun showLogoutDialog(activity: ProfileOptionsActivity) {
            // Yes goes to ProfileOptionsLogoutListener and no to DismissDialogListener.
            AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.logout))
                .setMessage(activity.getString(R.string.are_you_sure_logout))
                .setPositiveButton(activity.getString(R.string.yes), ProfileOptionsLogoutListener(activity))
                .setNegativeButton(activity.getString(R.string.no), DismissDialogListener)
                .show()
        }

        /** Bottom sheet with the two languages; confirming applies the picked one. */
        @JvmStatic
        fun showChangeLanguageDialog(activity: ProfileOptionsActivity) {
            val sheet = BottomSheetDialog(activity, R.style.CustomBottomSheetDialogTheme)
            sheet.setContentView(R.layout.change_language_dialog)
            // Starting from the stored language drops any pick from an earlier sheet that was not
            // confirmed.
            activity.newLanguageId = activity.languageId
            // The group holds one button per language, in the order of the language ids.
            val group = sheet.findViewById<RadioGroup>(R.id.radio_group)!!
            (group.getChildAt(activity.languageId ?: 0) as RadioButton).isChecked = true
            // The stored button, or the first one when languageId is null, is checked before this
            // listener is set, so that check leaves newLanguageId alone. A later tap updates it;
            // for example, the second button gives 1.
            group.setOnCheckedChangeListener { g, checkedId ->
                activity.newLanguageId = g.indexOfChild(g.findViewById(checkedId))
            }
            // The confirm listener gets the activity, which holds newLanguageId and the sheet.
            sheet.findViewById<View>(R.id.dialog_button)?.setOnClickListener(ProfileOptionsLanguageClickListener(activity))
            // Kept so code holding the activity can reach the open sheet.
            activity.bottomSheetDialog = sheet
            sheet.show()
        }
    }
}
