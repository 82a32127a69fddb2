/*
 * Binds one suggested-friend card to a SuggestedFriendModel and a FriendActionHandler. The two
 * setters raise bits 0x1 and 0x2 and schedule a rebind, and invalidateAll raises 0x4.
 * executeBindings attaches the three click listeners only on a full rebind, and refreshes the
 * profile image, suggestion text and name whenever the model bit or a full rebind is pending. Each
 * click listener forwards to onClick with a fixed source id, and onClick reads the current
 * listener and model at click time to choose acceptFriend, declineFriend or viewProfile.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

import app.generated.callback.BindingClickListener;
import app.ui.screens.social.suggestions.FriendActionHandler;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.SuggestedFriendModel;
import rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent;

/**
 * Implementing BindingClickListener.Listener lets each listener created in the constructor call
 * back into onClick with its own source id.
 */
public class SuggestedFriendBinding2 extends SuggestedFriendBindingBase implements BindingClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps the top container, intent title, image container and delete button ids to slots 6
        // to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.suggested_friend_top_container, 6);
        sViewsWithIds.put(R.id.suggest_friend_intent_title, 7);
        sViewsWithIds.put(R.id.suggested_image_container, 8);
        sViewsWithIds.put(R.id.suggested_frined_delete_button, 9);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Created with source id 2 and attached to topContainer2, so a tap there reaches
     * declineFriend.
     */
    public final View.OnClickListener addClickListener;

    /**
     * Created with source id 3 and attached to imageContainer, so a tap there reaches viewProfile.
     */
    public final View.OnClickListener deleteClickListener;

    /**
     * Slots 4 and 5 hold containers that the base constructor does not take, so this class keeps
     * them itself.
     */
    public final ConstraintLayout topContainer2;

    public final ConstraintLayout imageContainer;

    public final View.OnClickListener profileClickListener;

    public long dirtyFlags = -1L;

    public SuggestedFriendBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns ten slots: the root at 0, slots 1 to 5 from views tagged for binding
        // rather than from the id table, and 6 to 9 from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sViewsWithIds));
    }

    private SuggestedFriendBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so the slots are passed as 7,
        // 1, 6, 9, 8, 3, 2.
        super(bindingComponent, root, 0, (TitleSectionComponent) bindings[7]
                , (CircleImageView) bindings[1]
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topContainer2 = (ConstraintLayout) bindings[4];
        this.topContainer2.setTag(null);
        this.imageContainer = (ConstraintLayout) bindings[5];
        this.imageContainer.setTag(null);
        this.profileImage.setTag(null);
        this.suggestionText.setTag(null);
        this.addFriendButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.addClickListener = new BindingClickListener(this, 2);
        // The second argument is the source id that onClick switches on: 1 accepts (addFriendButton),
        // 2 declines, 3 opens the profile.
        this.deleteClickListener = new BindingClickListener(this, 3);
        this.profileClickListener = new BindingClickListener(this, 1);
        // Raising the full-rebind bit after the listeners exist means the first pass both attaches
        // them and fills the views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit that re-attaches click listeners; neither setter ever raises it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSuggestedFriend(SuggestedFriendModel SuggestedFriend) {
        this.suggestedFriend = SuggestedFriend;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property callbacks with id 3 before scheduling the pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setListener(FriendActionHandler Listener) {
        this.listener = Listener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies property id 2; the views themselves are not refreshed by this bit alone.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String suggestedFriendTextSuggestedFriendsText = null;
    
        java.lang.String suggestedFriendProfileImage = null;
        SuggestedFriendModel suggestedFriend = this.suggestedFriend;
    
        // 0x5 is model bit 0x1 or full-rebind bit 0x4. Example: after setListener alone the flags
        // are 0x2, and 0x2 & 0x5 = 0, so the views keep their content and only onClick sees the
        // new listener.
        if ((dirtyFlags & 0x5L) != 0) {

                if (suggestedFriend != null) {
                    // read suggestedFriend.profileImage
                    suggestedFriendProfileImage = suggestedFriend.getProfileImage();
                    // read suggestedFriend.suggestedFriendsText
                    suggestedFriendTextSuggestedFriendsText = suggestedFriend.getSuggestedFriendsText();
                }
        }
        // Listeners are attached only on a full rebind; because they read listener and model at
        // click time, later setter calls need no re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.topContainer2.setOnClickListener(addClickListener);
            this.imageContainer.setOnClickListener(deleteClickListener);
            this.addFriendButton.setOnClickListener(profileClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null model both strings stay null, and setFriendName receives null.
            app.ui.binding.UserBindings.loadProfileImage(this.profileImage, suggestedFriendProfileImage);
            app.ui.binding.UserBindings.setTextIfNotEmpty(this.suggestionText, suggestedFriendTextSuggestedFriendsText);
            app.ui.binding.UserBindings.setFriendName(this.addFriendButton, suggestedFriend);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Both values are read on each click, so the current listener and model are used, not the
        // ones present when the listeners were attached.
        FriendActionHandler listener = this.listener;
        SuggestedFriendModel suggestedFriend = this.suggestedFriend;
        boolean listenerIsNotNull = (listener != null);
        // With no listener a click does nothing; the model may still be null and is passed on
        // unchanged.
        if (listenerIsNotNull) {
        
            if ((((sourceId) == (1))) && (listenerIsNotNull)) {

                listener.acceptFriend(suggestedFriend);
            }
            else if ((((sourceId) == (2))) && (listenerIsNotNull)) {

                listener.declineFriend(suggestedFriend);
            }
            else if ((((sourceId) == (3))) && (listenerIsNotNull)) {

                listener.viewProfile(suggestedFriend);
            }
        }
    }
}
