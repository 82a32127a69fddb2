package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.dialogs.CurrencySelectDialog;
import app.presentation.OptionsViewModel;
import rs.laguna.edenbooks.model.network_models.CurrencyMainResponseModel;
import rs.laguna.edenbooks.ui.view.friends.FriendListActivity;
import rs.laguna.edenbooks.ui.view.home.LicenseContentActivity;
import rs.laguna.edenbooks.ui.view.home.OptionsFragment;
import rs.laguna.edenbooks.ui.view.home.TermsConditionsActivity;
import rs.laguna.edenbooks.ui.view.profile.ProfileActivity;
import rs.laguna.edenbooks.ui.view.wishlist.WishlistActivity;

/**
 * Click handler for the options screen. Every branch casts target to OptionsFragment without a
 * check, so target must always be that fragment.
 */
public final class OptionsClickListener implements View.OnClickListener {
    // Selects which options entry this listener handles
    public final int action;
    public final Object target;

    /**
     * i becomes the action and must be 0 to 6. obj must be the OptionsFragment the listener
     * belongs to.
     */
    public OptionsClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 opens the currency dialog and 1 the logout dialog. Actions 2 to 6 start the
        // license, profile, terms, wishlist and friend-list screens.
        switch (this.action) {
            case 0:
                OptionsFragment optionsFragment = (OptionsFragment) this.target;
                Context context = ((OptionsFragment) this.target).n();
                // The dialog is only shown when the context, the view model and the selected
                // currency id are all non-null. Each of these null paths ends in throw null
                // instead.
                if (context != null) {
                    i2.w.d.i.a((Object) context, "context!!");
                    OptionsViewModel viewModel = ((OptionsFragment) this.target).viewModel;
                    if (viewModel != null) {
                        CurrencyMainResponseModel currencyModel = viewModel.currencyResponse.a();
                        // The currency list is null while no currency response is held, and it is
                        // passed to the dialog as is.
                        ArrayList currencies = currencyModel != null ? currencyModel.getCurrencies() : null;
                        Integer selectedCurrencyId = ((OptionsFragment) this.target).selectedCurrencyId;
                        if (selectedCurrencyId != null) {
                            // The new dialog is stored on the fragment before it is shown, so the
                            // fragment keeps a reference to the dialog it opened.
                            optionsFragment.currencySelectionDialog = new CurrencySelectDialog(context, currencies, selectedCurrencyId.intValue());
                            Dialog dialog = ((OptionsFragment) this.target).currencySelectionDialog;
                            if (dialog != null) {
                                dialog.show();
                                return;
                            } else {
                                i2.w.d.i.b("currencySelectionDialog");
                                throw null;
                            }
                        }
                        i2.w.d.i.a();
                        throw null;
                    }
                    i2.w.d.i.b("viewModel");
                    throw null;
                }
                i2.w.d.i.a();
                throw null;
            case 1:
                OptionsFragment.showLogoutDialog((OptionsFragment) this.target);
                return;
            case 2:
                n2.n.d.d activity = ((OptionsFragment) this.target).j();
                ((OptionsFragment) this.target).a(new Intent(activity, LicenseContentActivity.class));
                return;
            case 3:
                n2.n.d.d activity2 = ((OptionsFragment) this.target).j();
                ((OptionsFragment) this.target).a(new Intent(activity2, ProfileActivity.class));
                return;
            case 4:
                n2.n.d.d activity3 = ((OptionsFragment) this.target).j();
                ((OptionsFragment) this.target).a(new Intent(activity3, TermsConditionsActivity.class));
                return;
            case 5:
                n2.n.d.d activity4 = ((OptionsFragment) this.target).j();
                ((OptionsFragment) this.target).a(new Intent(activity4, WishlistActivity.class));
                return;
            case 6:
                Fragment optionsFragment2 = (OptionsFragment) this.target;
                n2.n.d.d activity5 = ((OptionsFragment) this.target).j();
                optionsFragment2.a(new Intent(activity5, FriendListActivity.class));
                return;
            // Any action outside 0 to 6 throws NullPointerException.
            default:
                throw null;
        }
    }
}
