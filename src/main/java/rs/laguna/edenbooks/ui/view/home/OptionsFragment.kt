/*
 * Builds an options screen of seven rows: currency, logout, license, profile, terms, wish list and
 * friends. Each row is an included layout holding its own icon, title and description views.
 * onViewCreated fills those views, gives each row an OptionsClickListener, observes the view
 * model's logout and currency results, and asks for the currency list when the network is up. A
 * currency picked in CurrencySelectDialog comes back as a CurrencySelectionEvent over EventBus.
 * The handler updates the row and sends the choice to the server. The companion object holds
 * Google sign-out and the logout confirmation dialog.
 */
package rs.laguna.edenbooks.ui.view.home

import app.util2.UiHelpers
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import app.binding.ViewIds
import app.ui.callbacks.ConfirmLogoutListener
import app.ui.callbacks.CurrencyObserver
import app.ui.callbacks.DialogDismissListener
import app.ui.callbacks.LogoutObserver
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import rs.laguna.edenbooks.util.getSignInOptions
import app.viewmodel.CurrencyCallback
import app.viewmodel.SetCurrencyCallback2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rs.laguna.edenbooks.R
import app.databinding.OptionsFragmentBinding as FragmentOptionsBinding
import rs.laguna.edenbooks.model.event_models.CurrencySelectionEvent
import rs.laguna.edenbooks.model.network_models.SetCurrencyRequestModel
import app.dialogs.CurrencySelectDialog
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent
import rs.laguna.edenbooks.viewmodel.OptionsFragmentViewmodel
import unnamed.OptionsClickListener

class OptionsFragment : Fragment() {
    /**
     * Created once, on first access, and kept for the fragment's whole lifetime, so every
     * onCreateView call returns this same root view.
     */
    private val fragment: FragmentOptionsBinding by lazy {
        FragmentOptionsBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in onViewCreated; onMessageEvent reads its repository, so it relies on
     * onViewCreated having run first.
     */
    lateinit var viewModel: OptionsFragmentViewmodel

    /**
     * Starts at -1 and is overwritten with the chosen currency id on each selection event; the
     * handler then reads it back with !!.
     */
    var selectedCurrencyId: Int? = -1
    /**
     * Must be assigned before a CurrencySelectionEvent arrives, because the handler dismisses it
     * first and reading an unset lateinit property throws.
     */
    lateinit var currencySelectionDialog: CurrencySelectDialog

    override fun onStart() {
        super.onStart()
        // Each register here is paired with the unregister in onStop, so events reach this
        // fragment only while it is started.
        EventBus.getDefault().register(this);
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this);
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return fragment.root
    }

    /**
     * Delivered on the main thread because the handler writes to views. For a currency named Euro
     * with code EUR, the row shows "Euro (EUR)".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun onMessageEvent(event: CurrencySelectionEvent) {
        currencySelectionDialog.dismiss()
        selectedCurrencyId = event.selectedCurrency.id
        // The label changes before any network check, so the new choice is shown even when it
        // cannot be sent.
        with(
            requireView().findViewById<View>(ViewIds.currency_selection)
                .findViewById<ContentLabelComponent>(ViewIds.options_desc)
        ) {
            this.text =
                "${event.selectedCurrency.currencyName} (${event.selectedCurrency.currencyCode})"
        }

        val currencyId = selectedCurrencyId!!
        val repository = viewModel.repository
        // The selected currency is sent only when a network connection is available
        if (!NetworkUtils.isNetworkAvailable(repository.application)) {
            Toast.makeText(
                repository.application,
                AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // enqueue returns at once; the reply goes to SetCurrencyCallback2, and
            // repository.showProgressbar is the LiveData handed in as the progress flag.
            UiHelpers.createRequestWithFlag(true, repository.showProgressbar)
                .setCurrency(AppPreferences.getBearerAuthToken(), SetCurrencyRequestModel(currencyId))
                .enqueue(SetCurrencyCallback2(repository))
        }
    }

    /**
     * The view exists by now, so requireView() does not throw. Each row is found by its own id
     * first, and the shared child id is then looked up inside it, because every row reuses
     * options_icon, options_title and options_desc.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(OptionsFragmentViewmodel::class.java)

        with(
            requireView().findViewById<View>(ViewIds.currency_selection)
                .findViewById<ImageView>(ViewIds.options_icon)
        ) {
            this.setImageResource(R.mipmap.ico_podesavanja_valuta)
        }

        with(
            requireView().findViewById<View>(ViewIds.license)
                .findViewById<ImageView>(ViewIds.options_icon)
        ) {
            // The license row and the terms row use the same icon.
            this.setImageResource(R.drawable.ico_opcije_licence)
        }

        with(
            requireView().findViewById<View>(ViewIds.my_profile_section)
                .findViewById<ImageView>(ViewIds.options_icon)
        ) {
            this.setImageResource(R.drawable.ico_opcije_mojprofil)
        }

        with(
            requireView().findViewById<View>(ViewIds.my_friends)
                .findViewById<ImageView>(ViewIds.options_icon)
        ) {
            this.setImageResource(R.drawable.ico_opcije_mojiprijatelji)
        }

        with(
            requireView().findViewById<View>(ViewIds.terms_conditions)
                .findViewById<ImageView>(ViewIds.options_icon)
        ) {
            this.setImageResource(R.drawable.ico_opcije_licence)
        }

        with(
            requireView().findViewById<View>(ViewIds.logout)
                .findViewById<ImageView>(ViewIds.options_icon)
        ) {
            this.setImageResource(R.drawable.ic_action_log_out)
        }

        with(
            requireView().findViewById<View>(ViewIds.wishlist)
                .findViewById<ImageView>(ViewIds.options_icon)
        ) {
            this.setImageResource(R.mipmap.ico_opcije_listazelja)
        }

        // Only the titles are set here; the currency row gets no description in this method, since
        // onMessageEvent writes that one.
        with(
            requireView().findViewById<View>(ViewIds.currency_selection)
                .findViewById<TitleLabelComponent>(ViewIds.options_title)
        ) {
            this.text = getString(R.string.currency_to_display_prices)
        }

        with(
            requireView().findViewById<View>(ViewIds.logout)
                .findViewById<TitleLabelComponent>(ViewIds.options_title)
        ) {
            this.text = getString(R.string.logout_title)
        }

        with(
            requireView().findViewById<View>(ViewIds.license)
                .findViewById<TitleLabelComponent>(ViewIds.options_title)
        ) {
            this.text = getString(R.string.licenses)
        }

        with(
            requireView().findViewById<View>(ViewIds.my_friends)
                .findViewById<TitleLabelComponent>(ViewIds.options_title)
        ) {
            this.text = getString(R.string.my_friends)
        }

        with(
            requireView().findViewById<View>(ViewIds.my_profile_section)
                .findViewById<TitleLabelComponent>(ViewIds.options_title)
        ) {
            this.text = getString(R.string.my_profile)
        }

        with(
            requireView().findViewById<View>(ViewIds.terms_conditions)
                .findViewById<TitleLabelComponent>(ViewIds.options_title)
        ) {
            this.text = getString(R.string.terms_conditions)
        }

        with(
            requireView().findViewById<View>(ViewIds.wishlist)
                .findViewById<TitleLabelComponent>(ViewIds.options_title)
        ) {
            this.text = getString(R.string.my_wish_list)
        }




        with(
            requireView().findViewById<View>(ViewIds.logout)
                .findViewById<ContentLabelComponent>(ViewIds.options_desc)
        ) {
            this.text = getString(R.string.logout_subtitle_info)
        }
        with(
            requireView().findViewById<View>(ViewIds.my_profile_section)
                .findViewById<ContentLabelComponent>(ViewIds.options_desc)
        ) {
            this.text = getString(R.string.settings_my_profile_subtitle)
        }

        with(
            requireView().findViewById<View>(ViewIds.terms_conditions)
                .findViewById<ContentLabelComponent>(ViewIds.options_desc)
        ) {
            this.text = getString(R.string.terms_conditions_subtitle)
        }

        with(
            requireView().findViewById<View>(ViewIds.my_friends)
                .findViewById<ContentLabelComponent>(ViewIds.options_desc)
        ) {
            this.text = getString(R.string.my_friends_options)
        }

        with(
            requireView().findViewById<View>(ViewIds.wishlist)
                .findViewById<ContentLabelComponent>(ViewIds.options_desc)
        ) {
            this.text = getString(R.string.my_wish_list_subtitle)
        }

        with(
            requireView().findViewById<View>(ViewIds.license)
                .findViewById<ContentLabelComponent>(ViewIds.options_desc)
        ) {
            this.text = getString(R.string.license_conditions_subtitle)
        }



        // Each row gets a distinct index from 0 to 6 together with this fragment; changing an
        // index changes which row it is passed for.
        requireView().findViewById<View>(ViewIds.currency_selection).setOnClickListener(OptionsClickListener(0, this))
        // Not clickable until CurrencyObserver has the currency list (setOnClickListener made it
        // clickable).
        requireView().findViewById<View>(ViewIds.currency_selection).isClickable = false

        requireView().findViewById<View>(ViewIds.logout).setOnClickListener(OptionsClickListener(1, this))

        requireView().findViewById<View>(ViewIds.license).setOnClickListener(OptionsClickListener(2, this))

        requireView().findViewById<View>(ViewIds.my_profile_section).setOnClickListener(OptionsClickListener(3, this))

        requireView().findViewById<View>(ViewIds.terms_conditions).setOnClickListener(OptionsClickListener(4, this))

        requireView().findViewById<View>(ViewIds.wishlist).setOnClickListener(OptionsClickListener(5, this))

        requireView().findViewById<View>(ViewIds.my_friends).setOnClickListener(OptionsClickListener(6, this))

        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed. They are also registered before the currency request below is enqueued.
        viewModel.logoutResult.observe(viewLifecycleOwner, LogoutObserver(this))

        viewModel.currencyResult.observe(viewLifecycleOwner, CurrencyObserver(this))

        val repository = viewModel.repository
        // The current currency is loaded only when a network connection is available
        if (!NetworkUtils.isNetworkAvailable(repository.application)) {
            Toast.makeText(
                repository.application,
                AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The loading flag passed here is repository.loadingLiveData, unlike the setCurrency
            // call, which uses showProgressbar. CurrencyCallback handles the reply.
            UiHelpers.createRequestWithFlag(true, repository.loadingLiveData)
                .getCurrencies(AppPreferences.getBearerAuthToken())
                .enqueue(CurrencyCallback(repository))
        }
    }

    companion object {
        @JvmStatic
        fun googleSignOut(fragment: OptionsFragment) {
            // context is null when the fragment is not attached, and then no sign-out happens. The
            // task that signOut returns is not awaited, so the method returns before sign-out
            // finishes.
            fragment.context?.let {
                val signInOptions = it.getSignInOptions()
                val signInClient = GoogleSignIn.getClient(it, signInOptions)
                signInClient.signOut();
            }
        }

        @JvmStatic
        fun showLogoutDialog(fragment: OptionsFragment) {
            // requireActivity throws if the fragment is not attached to an activity.
            val builder = AlertDialog.Builder(fragment.requireActivity())
            builder.setTitle(fragment.getString(R.string.logout))
            builder.setMessage(fragment.getString(R.string.are_you_sure_logout))
            // Only the positive button leads to ConfirmLogoutListener; the negative button uses
            // the shared DialogDismissListener object.
            builder.setPositiveButton(
                fragment.getString(R.string.yes),
                ConfirmLogoutListener(fragment)
            )
            builder.setNegativeButton(
                fragment.getString(R.string.no),
                DialogDismissListener
            )
            builder.show()
        }
    }
}
