/*
 * Binds the chat layout to a ChatViewModel, feeding its chatDetails to the message list through
 * ChatBindingKt.setChatMessages. The model setter raises bit 0x1 and invalidateAll raises bit 0x2,
 * and executeBindings takes and clears both under the object's lock, then reads the model and
 * updates the list when either bit was set. The remaining chat views are only looked up and passed
 * to the base class.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.chat.ChatViewModel;
import rs.laguna.edenbooks.R;

public class ChatBinding2 extends ChatBinding {

    /**
     * Views without binding tags get fixed slots 2 to 6 here. The root layout and the message list
     * are tagged, so mapBindings places them in slots 0 and 1.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chat_refresh_layout, 2);
        sViewsWithIds.put(R.id.image_toolbar_chat, 3);
        sViewsWithIds.put(R.id.message_input_chat, 4);
        sViewsWithIds.put(R.id.chat_progressbar_layout, 5);
        sViewsWithIds.put(R.id.chat_share_inflation, 6);
    }

    public ChatBinding2(DataBindingComponent bindingComponent, View root) {
        // The array has 7 slots, covering indexes 0 through 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
    }
    private ChatBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order: root layout (0), progress layout (5),
        // refresh layout (2), share container (6), toolbar (3), input (4), message list (1).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (rs.laguna.edenbooks.ui.view.components.image_toolbar.ImageToolbarComponent) bindings[3]
            , (rs.laguna.edenbooks.ui.view.components.chat_component.SendMessageComponent) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Only these two tagged views need their tags cleared; views found by id carry no binding
        // tag.
        this.rootLayout.setTag(null);
        this.messageList.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts with a full rebind, so the list is bound once even if setViewModel is never
        // called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with the single full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(ChatViewModel ViewModel) {
        // Assigned outside the lock, then flagged inside it, and the pass reads it after taking
        // the flags.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The numeric id is the view model property's id, passed to property-change observers of
        // this binding.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The local copy is what the masks below test; new flags set after this point wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatViewModel viewModel = this.viewModel;
        rs.laguna.edenbooks.model.network_models.ChatDetailsResponseModel viewModelChatDetails = null;

        // Mask 0x3 accepts the model bit (0x1) or the full-rebind bit (0x2). A pass with
        // dirtyFlags 0 skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves viewModelChatDetails at null.
                if (viewModel != null) {
                    // read viewModel.chatDetails
                    viewModelChatDetails = viewModel.chatDetails;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Null details are passed through to setChatMessages rather than skipped.
            app.ui.binding.ChatBindingKt.setChatMessages(this.messageList, viewModelChatDetails);
        }
    }
    // dirty flag
    public  long mDirtyFlags = -0x1L;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
