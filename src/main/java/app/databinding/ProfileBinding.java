/*
 * Binds the user profile layout to a ProfileViewModel, of which only the trophies list reaches a
 * view: TrophyBindings.setHorizontalTrophyList fills badgesList with it. The constructor maps 38
 * views and passes them to UserProfileBinding. setViewModel and invalidateAll set flag bits and
 * request a rebind, and executeBindings takes and clears those bits under the object's lock before
 * binding. No field is observed, so a later change to the view model's trophies field shows only
 * after setViewModel or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.binding.TrophyBindings;

import app.viewmodels.profile.ProfileViewModel;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.TrophiesResponseModel;
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent;
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent;
import rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent;

/**
 * Adds no view fields of its own; every mapped view is handed up to UserProfileBinding, and only
 * the flags are kept here.
 */
public class ProfileBinding extends UserProfileBinding {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        // Thirty-six ids fill slots 2 to 37; slots 0 and 1, a ConstraintLayout and a RecyclerView,
        // are not looked up by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_back_icon, 2);
        sViewsWithIds.put(R.id.toolbar_name, 3);
        sViewsWithIds.put(R.id.fragment_wheel_icon, 4);
        sViewsWithIds.put(R.id.fragment_profile_pic, 5);
        sViewsWithIds.put(R.id.fragment_fullname, 6);
        sViewsWithIds.put(R.id.fragment_username, 7);
        sViewsWithIds.put(R.id.fragment_status_message, 8);
        sViewsWithIds.put(R.id.fragment_profile_options_container, 9);
        sViewsWithIds.put(R.id.fragment_add_icon, 10);
        sViewsWithIds.put(R.id.fragment_margin_space, 11);
        sViewsWithIds.put(R.id.friend_component_text, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.fragment_edit_icon, 14);
        sViewsWithIds.put(R.id.fragment_books_number, 15);
        sViewsWithIds.put(R.id.fragment_books_label, 16);
        sViewsWithIds.put(R.id.fragment_read_number, 17);
        sViewsWithIds.put(R.id.fragment_hours_of_reading_number, 18);
        sViewsWithIds.put(R.id.fragment_profile_my_trophies_title, 19);
        sViewsWithIds.put(R.id.fragment_friend_list_container, 20);
        sViewsWithIds.put(R.id.fragment_friend_list_title, 21);
        sViewsWithIds.put(R.id.fragment_empty_friend_list_label, 22);
        sViewsWithIds.put(R.id.fragment_user_profile_add_friend_button, 23);
        sViewsWithIds.put(R.id.fragment_friend_list__recyclerView, 24);
        sViewsWithIds.put(R.id.fragment_profile_resume_reading_title, 25);
        sViewsWithIds.put(R.id.fragment_resume_reading_recyclerView, 26);
        sViewsWithIds.put(R.id.fragment_completed_reading_title, 27);
        sViewsWithIds.put(R.id.fragment_completed_reading_recyclerView, 28);
        sViewsWithIds.put(R.id.fragment_profile_my_wish_list_title, 29);
        sViewsWithIds.put(R.id.fragment_my_wish_list_recyclerView, 30);
        sViewsWithIds.put(R.id.fragment_empty_wishlist, 31);
        sViewsWithIds.put(R.id.fragment_go_to_bookstore_button, 32);
        sViewsWithIds.put(R.id.fragment_profile_my_books_title, 33);
        sViewsWithIds.put(R.id.fragment_my_books_recyclerView, 34);
        sViewsWithIds.put(R.id.fragment_profile_my_favorites_title, 35);
        sViewsWithIds.put(R.id.fragment_my_favorites_recyclerView, 36);
        sViewsWithIds.put(R.id.fragment_profile_progressbar_layout, 37);
    }

    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; the all-ones start is replaced
     * by 2 in the constructor.
     */
    public long mDirtyFlags = -1L;

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 38 is the highest slot index used, 37, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sViewsWithIds));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow UserProfileBinding's parameter order, not slot order. Each cast must
        // match the view type in the layout, or construction throws ClassCastException. The 0
        // registers no observable fields.
        super(bindingComponent, root, 0, (View) bindings[13], (ImageView) bindings[10], (ImageView) bindings[2], (TextView) bindings[16], (TitleLabelComponent) bindings[15], (RecyclerView) bindings[28], (TitleSectionComponent) bindings[27], (ImageView) bindings[14], (ContentLabelComponent) bindings[22], (LinearLayout) bindings[31], (LinearLayout) bindings[20], (RecyclerView) bindings[24], (TitleSectionComponent) bindings[21], (TitleLabelComponent) bindings[6], (AppCompatButton) bindings[32], (TitleLabelComponent) bindings[18], (Space) bindings[11], (RecyclerView) bindings[34], (RecyclerView) bindings[36], (RecyclerView) bindings[30], (TitleSectionComponent) bindings[33], (TitleSectionComponent) bindings[35], (TitleSectionComponent) bindings[19], (TitleSectionComponent) bindings[29], (ConstraintLayout) bindings[9], (ImageView) bindings[5], (RelativeLayout) bindings[37], (TitleSectionComponent) bindings[25], (TitleLabelComponent) bindings[17], (RecyclerView) bindings[26], (ContentLabelComponent) bindings[8], (AppCompatButton) bindings[23], (TitleLabelComponent) bindings[7], (ImageView) bindings[4], (TextView) bindings[12], (RecyclerView) bindings[1], (ConstraintLayout) bindings[0], (TitleLabelComponent) bindings[3]);
        // Clears the layout tags left on badgesList and footerContainer after mapping.
        this.badgesList.setTag(null);
        this.footerContainer.setTag(null);
        // Lets the root view be resolved back to this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The first pass runs with flag 2, so badgesList is bound once even before a view model
        // exists, with a null list.
        invalidateAll();
    }

    @Override
    public void setViewModel(ProfileViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        ArrayList<TrophiesResponseModel> trophies;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroing under the lock keeps a setViewModel from another thread from being lost: its
            // bit lands after the reset and triggers another pass.
            this.mDirtyFlags = 0L;
        }

        ProfileViewModel viewModel = this.mViewModel;
        // Example: setViewModel alone leaves flags 1, and 1 & 3 = 1, so trophies is read from the
        // view model.
        long changed = dirtyFlags & 3L;
        trophies = null;
        // A null view model keeps trophies null, which is still passed to the adapter.
        if (changed != 0L && viewModel != null) {
            trophies = viewModel.trophies;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // The whole list is handed over on every pass that reaches here, with no comparison to
            // the previous one.
            TrophyBindings.setHorizontalTrophyList(this.badgesList, trophies);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as observed, so no field change can arrive.
        return false;
    }
}
