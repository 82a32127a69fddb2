/*
 * Binds the user profile screen to a ProfileViewModel, but drives only one view from it: the
 * trophy list in badgesList. The constructor maps 38 slots, passes every mapped view positionally
 * to UserProfileBinding, clears the binding tags on badgesList and footerContainer, and calls
 * invalidateAll. setViewModel stores the model in mViewModel, marks bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock, and when bit 0x1 or 0x2 was set,
 * reads the trophies list and hands it to TrophyBindings.setHorizontalTrophyList. The other views
 * are referenced by the superclass but receive no bound values in this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.TrophyBindings;
import app.viewmodels.profile.ProfileViewModel;

/**
 * Fills UserProfileBinding's view references and implements its setViewModel and binding pass.
 */
public class ProfileFragmentBinding2 extends UserProfileBinding  {

    /**
     * Maps 36 layout ids to slots 2 to 37; slots 0 and 1 are not listed, so they are filled from
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_back_icon, 2);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.toolbar_name, 3);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_wheel_icon, 4);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_profile_pic, 5);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_fullname, 6);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_username, 7);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_status_message, 8);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_profile_options_container, 9);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_add_icon, 10);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_margin_space, 11);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.friend_component_text, 12);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.divider, 13);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_edit_icon, 14);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_books_number, 15);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_books_label, 16);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_read_number, 17);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_hours_of_reading_number, 18);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_profile_my_trophies_title, 19);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_friend_list_container, 20);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_friend_list_title, 21);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_empty_friend_list_label, 22);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_user_profile_add_friend_button, 23);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_friend_list__recyclerView, 24);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_profile_resume_reading_title, 25);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_resume_reading_recyclerView, 26);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_completed_reading_title, 27);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_completed_reading_recyclerView, 28);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_profile_my_wish_list_title, 29);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_my_wish_list_recyclerView, 30);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_empty_wishlist, 31);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_go_to_bookstore_button, 32);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_profile_my_books_title, 33);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_my_books_recyclerView, 34);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_profile_my_favorites_title, 35);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_my_favorites_recyclerView, 36);
        sViewsWithIds.put(rs.laguna.edenbooks.R.id.fragment_profile_progressbar_layout, 37);
    }

    // dirty flags
    public long mDirtyFlags = -1L;

    public ProfileFragmentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the slot count, indexes 0 to 37, and must stay one above the highest index in
        // sViewsWithIds, or that view's slot would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sViewsWithIds));
    }
    private ProfileFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All 38 slots are passed on, in the order the superclass constructor declares its views
        // rather than in slot order; each cast must match the type of the view in that slot.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[13]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[16]
                , (rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[28]
                , (rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent) bindings[27]
                , (android.widget.ImageView) bindings[14]
                , (rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent) bindings[22]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[20]
                , (androidx.recyclerview.widget.RecyclerView) bindings[24]
                , (rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent) bindings[21]
                , (rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent) bindings[6]
                , (androidx.appcompat.widget.AppCompatButton) bindings[32]
                , (rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent) bindings[18]
                , (android.widget.Space) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[34]
                , (androidx.recyclerview.widget.RecyclerView) bindings[36]
                , (androidx.recyclerview.widget.RecyclerView) bindings[30]
                , (rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent) bindings[33]
                , (rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent) bindings[35]
                , (rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent) bindings[19]
                , (rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[37]
                , (rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent) bindings[25]
                , (rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[26]
                , (rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent) bindings[8]
                , (androidx.appcompat.widget.AppCompatButton) bindings[23]
                , (rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent) bindings[3]
        );
        // Clears the binding tag on each view that was located by tag, once mapping is finished.
        this.badgesList.setTag(null);
        this.footerContainer.setTag(null);
        // Lets the library return this binding when asked for the binding of the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Guarantees one binding pass, so the trophy adapter runs even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Worked example: the constructor leaves 0x2; a later setViewModel makes it 0x3;
                // after executeBindings it is 0, and hasPendingBindings returns false until the
                // next setter or invalidateAll.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag word means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProfileViewModel ViewModel) {
        // Stored in the superclass field mViewModel, which executeBindings reads back; the write
        // is not inside the lock.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // The rebind is scheduled rather than run here, so several setter calls before the next
        // pass collapse into one executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the trophies list is not observed, so replacing it on the model does not
        // rebind until setViewModel or invalidateAll is called.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setter running during this pass sets a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when the view model is null, in which case the trophy adapter receives null.
        java.util.ArrayList<rs.laguna.edenbooks.model.network_models.TrophiesResponseModel> viewModelTrophies = null;
        ProfileViewModel viewModel = mViewModel;

        // 0x3 is the view-model bit 0x1 plus the invalidate bit 0x2; either one triggers the read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.trophies
                    viewModelTrophies = viewModel.trophies;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The only view this class binds; everything else in the layout keeps whatever state
            // the superclass or the screen gives it.
            TrophyBindings.setHorizontalTrophyList(this.badgesList, viewModelTrophies);
        }
    }
}
