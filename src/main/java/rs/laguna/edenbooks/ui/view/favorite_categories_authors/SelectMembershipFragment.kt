/*
 * Fragment that titles two options built from a shared item layout and gives each option, and the
 * confirm button, a MembershipOptionClickListener that carries a code and this fragment.
 * selectedMembership starts at -1, meaning no choice yet.
 */
package rs.laguna.edenbooks.ui.view.favorite_categories_authors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.binding.ViewIds
import rs.laguna.edenbooks.R
import unnamed.MembershipOptionClickListener

/**
 * Onboarding page where the user picks premium (0) or classic (1) membership; confirming posts
 * FavoriteCategoryAuthorPageEvent with the choice.
 */
class SelectMembershipFragment : Fragment() {
    @JvmField var selectedMembership = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_select_membership, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(ViewIds.item_premium).findViewById<TextView>(ViewIds.item_title).text = getString(R.string.payments_premium)
        view.findViewById<View>(ViewIds.item_classic).findViewById<TextView>(ViewIds.item_title).text = getString(R.string.payments_classic)
        // Codes 0 and 1 mark the two options; the confirm button gets code 2.
        view.findViewById<View>(ViewIds.item_premium).setOnClickListener(MembershipOptionClickListener(0, this))
        view.findViewById<View>(ViewIds.item_classic).setOnClickListener(MembershipOptionClickListener(1, this))
        view.findViewById<View>(ViewIds.change_membership_button).setOnClickListener(MembershipOptionClickListener(2, this))
    }
}
