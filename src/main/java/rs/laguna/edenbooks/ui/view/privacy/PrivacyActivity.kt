/*
 * Edits privacy settings. Three parallel lists share one index: pickers, updates and current. The
 * i-th drop down is filled with the three levels, preselected from the stored value and wired to
 * the i-th update method. The full-privacy switch starts from privacyAll and reports to
 * PrivacyCheckedChangeListener. updatePrivacySettings pushes one level into every drop down, and
 * the repository's loading flag toggles the progress overlay.
 */
package rs.laguna.edenbooks.ui.view.privacy

import android.os.Bundle
import android.view.View
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import m.a.a.a.e.privacy.PrivacyCheckedChangeListener
import m.a.a.a.e.privacy.PrivacyCloseClickListener
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.PrivacyDataModel
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.custom_drop_down.CustomDropDownPicker
import rs.laguna.edenbooks.ui.view.components.custom_drop_down.model.DropDownModel
import rs.laguna.edenbooks.viewmodel.privacy.PrivacyActivityViewmodel

/**
 * Privacy settings: the whole profile private or public, and who sees the picture, books,
 * wishlist, trophies and favourites. Starts from the values of the last loaded profile
 * (PrivacyDataModel). A level's value is its position in the drop down.
 */
class PrivacyActivity : BaseActivity() {

    val viewModel: PrivacyActivityViewmodel by lazy {
        ViewModelProvider(this)[PrivacyActivityViewmodel::class.java]
    }

    /**
     * This order must match updates and current. For instance, index 4, favorite_drop_down, is
     * paired with updateFriendsPrivacy and privacyFriends.
     */
    private val pickers = intArrayOf(
        R.id.profile_image_drop_down, R.id.my_book_drop_down, R.id.wish_list_drop_down,
        R.id.trophies_and_statistic_drop_down, R.id.favorite_drop_down
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
        // Ids 0 to 2 equal the list positions. A stored level can therefore be used directly as a
        // spinner position, and a selected model's id as the new level.
        val levels = arrayListOf(
            DropDownModel(0, getString(R.string.privacy_everyone)),
            DropDownModel(1, getString(R.string.privacy_only_me)),
            DropDownModel(2, getString(R.string.privacy_friends))
        )
        val updates = listOf<(Int) -> Unit>(
            viewModel::updateImagePrivacy, viewModel::updateBooksPrivacy, viewModel::updateWishlistPrivacy,
            viewModel::updateTrophiesPrivacy, viewModel::updateFriendsPrivacy
        )
        val data = PrivacyDataModel.getInstance()
        // data is null when no profile has been loaded, and then every entry is null.
        val current = listOf(data?.privacyImage, data?.privacyBook, data?.privacyWishlist, data?.privacyTrophies, data?.privacyFriends)
        pickers.forEachIndexed { i, id ->
            val picker = findViewById<CustomDropDownPicker>(id)
            picker.setSpinnerValue(levels)
            // Example: privacyBook 2 selects position 2 in my_book_drop_down, the friends level. A
            // null value leaves the spinner at its default position.
            current[i]?.let { picker.findViewById<Spinner>(R.id.drop_down_spinner).setSelection(it) }
            picker.setCustomDropDownListener(object : CustomDropDownPicker.ICustomDropDownListener {
                override fun onModelSelected(model: DropDownModel) = updates[i](model.id)
            })
        }
        val fullPrivacy = findViewById<SwitchCompat>(R.id.full_privacy_switch)
        // Checked only when privacyAll is 1; 0, any other value or a missing profile leave it off.
        fullPrivacy.isChecked = data?.privacyAll == 1
        fullPrivacy.setOnCheckedChangeListener(PrivacyCheckedChangeListener(this))
        findViewById<View>(R.id.back_button).setOnClickListener(PrivacyCloseClickListener(this))
        viewModel.repository.loading.observe(this, Observer<Boolean> {
            findViewById<View>(R.id.privacy_progressbar_layout).visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    /** Shows the given level in every drop down. */
    fun updatePrivacySettings(value: Int) {
        // Example: value 1 puts all five drop downs on the only-me level.
        pickers.forEach { findViewById<CustomDropDownPicker>(it).findViewById<Spinner>(R.id.drop_down_spinner).setSelection(value) }
    }
}
