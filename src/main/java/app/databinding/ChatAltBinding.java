/*
 * Binds the chat layout to a ChatViewModel by pushing the model's chatDetails into the message
 * list through ChatBindingKt.setChatMessages. setViewModel records the model and raises flag 0x1,
 * and invalidateAll raises the full-rebind flag 0x2. executeBindings snapshots and clears the
 * flags under the lock before reading the model and updating the list. The other chat views are
 * only located and handed to the base class.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.viewmodel.chat.ChatViewModel;
import rs.laguna.edenbooks.R;

public class ChatAltBinding extends ChatBinding {

    /**
     * Slots 2 to 6 are found by id. Slots 0 (the root layout) and 1 (the message list) come from
     * binding tags, which is why only those two have their tags cleared below.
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

    public ChatAltBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count, one more than the highest index, 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
    }
    private ChatAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base class: slot 0 is the root layout, slot 5 the progress layout,
        // and slot 1 the message list, which is passed last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (rs.laguna.edenbooks.ui.view.components.image_toolbar.ImageToolbarComponent) bindings[3]
            , (rs.laguna.edenbooks.ui.view.components.chat_component.SendMessageComponent) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.messageList.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The full-rebind flag makes the first pass call setChatMessages even before any view
        // model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
        // The model is stored before the flag is raised, so the pass that the flag triggers reads
        // the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the view model property changed, then schedules
        // a pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter running during the pass
            // raises flags for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatViewModel viewModel = this.viewModel;
        rs.laguna.edenbooks.model.network_models.ChatDetailsResponseModel viewModelChatDetails = null;

        // 0x3 covers both the model bit and the full-rebind bit, so either a new model or
        // invalidateAll reaches the list. For example, dirtyFlags 0x1 gives 0x1 & 0x3 = 0x1, which
        // is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // chatDetails is read as a field; with no view model it stays null.
                if (viewModel != null) {
                    // read viewModel.chatDetails
                    viewModelChatDetails = viewModel.chatDetails;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Also runs with null details, so the adapter is called when the model is missing or
            // cleared.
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
