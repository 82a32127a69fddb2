/*
 * Declares the binding type for the chat activity layout, exposing its root layout, message list
 * and a view-model slot that subclasses fill through setViewModel. inflate creates the concrete
 * binding from R.layout.activity_chat with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.chat_component.SendMessageComponent;
import rs.laguna.edenbooks.ui.view.components.image_toolbar.ImageToolbarComponent;
import app.viewmodel.chat.ChatViewModel;

public abstract class ChatBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView messageList;
    public ChatViewModel viewModel;

    public ChatBinding(Object bindingComponent, View root, int localFieldCount,
                          ConstraintLayout rootLayout, RelativeLayout imageToolbarLayout,
                          SwipeRefreshLayout swipeRefreshLayout, LinearLayout blockUserLayout,
                          ImageToolbarComponent imageToolbar, SendMessageComponent sendMessage,
                          RecyclerView messageList) {
        // localFieldCount tells the base class how many observable fields a subclass will track.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.messageList = messageList;
    }

    public abstract void setViewModel(ChatViewModel viewModel);

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned binding's
     * root to a hierarchy; the cast throws ClassCastException if that layout's binding is not a
     * ChatBinding.
     */
    public static ChatBinding inflate(LayoutInflater inflater) {
        return (ChatBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.activity_chat,
                null,
                false,
                DataBindingUtil.getDefaultComponent());
    }
}
