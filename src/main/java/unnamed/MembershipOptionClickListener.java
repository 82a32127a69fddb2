/*
 * Drives a two-option membership picker on SelectMembershipFragment. Kinds 0 and 1 store the
 * choice (0 premium, 1 classic) in the fragment's selectedMembership and restyle both items, so
 * only the chosen one shows the selected outline and radio image. Kind 2 posts the stored choice
 * on the default EventBus, but only when selectedMembership is not -1.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import app.binding.ViewIds;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.event_models.FavoriteCategoryAuthorPageEvent;
import rs.laguna.edenbooks.ui.view.favorite_categories_authors.SelectMembershipFragment;

public final class MembershipOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MembershipOptionClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            SelectMembershipFragment selectMembershipFragment = (SelectMembershipFragment) this.target;
            // Each option click writes selectedMembership before touching views and restyles both
            // items, because the other item may still look selected from an earlier click.
            selectMembershipFragment.selectedMembership = 0;
            selectMembershipFragment.requireView().findViewById(ViewIds.item_premium).setBackgroundResource(R.drawable.outline_selected_rounded_background);
            // Both items contain a view with id radio_image, so the lookup goes through the item
            // view rather than the fragment root to reach the right one.
            View premiumItem = selectMembershipFragment.requireView().findViewById(ViewIds.item_premium);
            ((ImageView) premiumItem.findViewById(ViewIds.radio_image)).setImageResource(R.mipmap.selected_radio_temp);
            selectMembershipFragment.requireView().findViewById(ViewIds.item_classic).setBackgroundResource(R.drawable.universal_rounded_background);
            View classicItem = selectMembershipFragment.requireView().findViewById(ViewIds.item_classic);
            ((ImageView) classicItem.findViewById(ViewIds.radio_image)).setImageResource(R.mipmap.unselected_radio_temp);
        } else if (i == 1) {
            SelectMembershipFragment selectMembershipFragment = (SelectMembershipFragment) this.target;
            selectMembershipFragment.selectedMembership = 1;
            selectMembershipFragment.requireView().findViewById(ViewIds.item_classic).setBackgroundResource(R.drawable.outline_selected_rounded_background);
            View premiumItem = selectMembershipFragment.requireView().findViewById(ViewIds.item_premium);
            ((ImageView) premiumItem.findViewById(ViewIds.radio_image)).setImageResource(R.mipmap.unselected_radio_temp);
            selectMembershipFragment.requireView().findViewById(ViewIds.item_premium).setBackgroundResource(R.drawable.universal_rounded_background);
            View classicItem = selectMembershipFragment.requireView().findViewById(ViewIds.item_classic);
            ((ImageView) classicItem.findViewById(ViewIds.radio_image)).setImageResource(R.mipmap.selected_radio_temp);
        } else if (i == 2) {
            SelectMembershipFragment selectMembershipFragment = (SelectMembershipFragment) this.target;
            // When selectedMembership is still -1 the click does nothing and no event is posted.
            if (selectMembershipFragment.selectedMembership != -1) {
                // The constant 3 is passed to FavoriteCategoryAuthorPageEvent together with the
                // selected option, 0 or 1.
                org.greenrobot.eventbus.EventBus.getDefault().post(new FavoriteCategoryAuthorPageEvent(3, selectMembershipFragment.selectedMembership));
            }
        } else {
            throw null;
        }
    }
}
