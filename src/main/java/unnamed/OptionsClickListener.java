/*
 * Click handler for the options screen. Code 0 opens a currency picker preselected on the user's
 * currency, and code 1 shows the logout dialog. Codes 2 to 6 each start one activity from the
 * fragment: license, profile, terms, wishlist or friend list. The currency branch needs the
 * fragment's context, view model and selected currency id, and it keeps the dialog it creates in
 * the fragment's currencySelectionDialog field.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.dialogs.CurrencySelectDialog;
import rs.laguna.edenbooks.viewmodel.OptionsFragmentViewmodel;
import rs.laguna.edenbooks.model.network_models.CurrencyMainResponseModel;
import rs.laguna.edenbooks.model.network_models.CurrencyResponseModel;
import rs.laguna.edenbooks.ui.view.friends.FriendListActivity;
import rs.laguna.edenbooks.ui.view.home.LicenseContentActivity;
import rs.laguna.edenbooks.ui.view.home.OptionsFragment;
import rs.laguna.edenbooks.ui.view.home.TermsConditionsActivity;
import rs.laguna.edenbooks.ui.view.profile.ProfileActivity;
import rs.laguna.edenbooks.ui.view.wishlist.WishlistActivity;

public final class OptionsClickListener implements View.OnClickListener {
    // Selects which options entry this listener handles
    public final int action;
    public final Object target;

    public OptionsClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OptionsFragment optionsFragment = (OptionsFragment) this.target;
                Context context = ((OptionsFragment) this.target).getContext();
                // Each missing prerequisite ends in throw null: no context, no view model, or no
                // selected currency id, checked in that order.
                if (context != null) {
                    OptionsFragmentViewmodel viewModel = ((OptionsFragment) this.target).viewModel;
                    if (viewModel != null) {
                        CurrencyMainResponseModel currencyModel = viewModel.currencyResponse.getValue();
                        // The currencies come from the view model's last currency response. They
                        // are null when that response is null, and then null is passed on to the
                        // dialog and the loop below is skipped.
                        ArrayList currencies = currencyModel != null ? currencyModel.getCurrencies() : null;
                        Integer selectedCurrencyId = ((OptionsFragment) this.target).getSelectedCurrencyId();
                        if (selectedCurrencyId != null) {
                            // The new dialog is stored on the fragment before it is shown, so the
                            // fragment keeps a reference to the dialog it opened.
                            // The dialog marks a list position, so the selected id is turned into its position.
                            int selectedPosition = -1;
                            // The scan has no break, so the last matching id wins. For ids 3, 7
                            // and 9 with a selected id of 7 the position is 1, and an id not in
                            // the list leaves -1.
                            for (int i = 0; currencies != null && i < currencies.size(); i++) {
                                if (((CurrencyResponseModel) currencies.get(i)).getId() == selectedCurrencyId.intValue()) {
                                    selectedPosition = i;
                                }
                            }
                            optionsFragment.currencySelectionDialog = new CurrencySelectDialog(context, currencies, selectedPosition);
                            // Read back from the fragment field just assigned. If it is null, the
                            // branch ends in throw null.
                            Dialog dialog = ((OptionsFragment) this.target).currencySelectionDialog;
                            if (dialog != null) {
                                dialog.show();
                                return;
                            } else {
                                throw null;
                            }
                        }
                        throw null;
                    }
                    throw null;
                }
                throw null;
            // Delegates to the fragment's static helper, with the fragment as the argument.
            case 1:
                OptionsFragment.showLogoutDialog((OptionsFragment) this.target);
                return;
            // Codes 2 to 6 share one shape: an explicit Intent built with the fragment's host
            // activity as context and started through the fragment.
            case 2:
                FragmentActivity activity = ((OptionsFragment) this.target).getActivity();
                ((OptionsFragment) this.target).startActivity(new Intent(activity, LicenseContentActivity.class));
                return;
            case 3:
                FragmentActivity profileContext = ((OptionsFragment) this.target).getActivity();
                ((OptionsFragment) this.target).startActivity(new Intent(profileContext, ProfileActivity.class));
                return;
            case 4:
                FragmentActivity termsContext = ((OptionsFragment) this.target).getActivity();
                ((OptionsFragment) this.target).startActivity(new Intent(termsContext, TermsConditionsActivity.class));
                return;
            case 5:
                FragmentActivity wishlistContext = ((OptionsFragment) this.target).getActivity();
                ((OptionsFragment) this.target).startActivity(new Intent(wishlistContext, WishlistActivity.class));
                return;
            case 6:
                Fragment fragment = (OptionsFragment) this.target;
                FragmentActivity friendListContext = ((OptionsFragment) this.target).getActivity();
                fragment.startActivity(new Intent(friendListContext, FriendListActivity.class));
                return;
            // Any code above 6 or below 0 reaches throw null.
            default:
                throw null;
        }
    }
}
