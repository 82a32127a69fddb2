/*
 * Every request first passes online(), which returns false after a short toast when there is no
 * network. The request is then built with createRequestWithFlag and the bearer token and enqueued
 * with a callback holding the repository. The ChatActivityRepository is created and owned here, so
 * the screen observes all results through repository. Loading and sending pass getLoadingState,
 * deleting a chat or blocking passes getShowProgressbar, and deleting a message passes
 * getLoadingLiveData.
 */
package app.viewmodel.chat;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.util.AppPreferences;
import app.util.NetworkUtils;
import app.util2.UiHelpers;
import app.viewmodel.ChatActivityRepository;
import app.viewmodel.ChatDetailsCallback;
import app.viewmodel.ChatSendCallback;
import app.viewmodel.DeleteAndBlockChatCallback;
import app.viewmodel.DeleteChatCallback;
import app.viewmodel.DeleteChatMessageCallback;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.ChatDetailsResponseModel;
import rs.laguna.edenbooks.model.network_models.ChatSendMessageModel;

/**
 * The chat screen: the conversation as the layout's binding reads it (chatDetails), and the
 * requests that load it, send to it and delete from it. Results land in the repository.
 */
public class ChatViewModel extends AndroidViewModel {
    /**
     * A plain field, not LiveData, so assigning it does not by itself notify the binding.
     */
    public ChatDetailsResponseModel chatDetails;
    public final ChatActivityRepository repository;

    public ChatViewModel(@NonNull Application application) {
        super(application);
        repository = new ChatActivityRepository(application);
    }

    /**
     * The check and the toast live together, so callers only decide whether to send.
     */
    private boolean online() {
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            return true;
        }
        Toast.makeText(getApplication(), getApplication().getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Loads the conversation by chat id; ChatDetailsCallback stores the answer in the repository.
     */
    public void loadChat(int chatId) {
        if (online()) {
            UiHelpers.createRequestWithFlag(true, repository.getLoadingState())
                    .getChatDetails(AppPreferences.getBearerAuthToken(), chatId)
                    .enqueue(new ChatDetailsCallback(repository));
        }
    }

    /**
     * Sends text only: the second field of ChatSendMessageModel is null.
     */
    public void sendMessage(int chatId, String message) {
        if (online()) {
            UiHelpers.createRequestWithFlag(true, repository.getLoadingState())
                    .sendChatMessage(AppPreferences.getBearerAuthToken(), chatId, new ChatSendMessageModel(message, null))
                    .enqueue(new ChatSendCallback(repository));
        }
    }

    public void deleteChat(int chatId) {
        if (online()) {
            UiHelpers.createRequestWithFlag(true, repository.getShowProgressbar())
                    .deleteChat(AppPreferences.getBearerAuthToken(), chatId)
                    .enqueue(new DeleteChatCallback(repository));
        }
    }

    public void deleteAndBlockChat(int chatId) {
        if (online()) {
            UiHelpers.createRequestWithFlag(true, repository.getShowProgressbar())
                    .deleteAndBlockChat(AppPreferences.getBearerAuthToken(), chatId, 1)
                    .enqueue(new DeleteAndBlockChatCallback(repository));
        }
    }

    /**
     * Takes a message id, not a chat id like the other calls.
     */
    public void deleteMessage(int chatMessageId) {
        if (online()) {
            UiHelpers.createRequestWithFlag(true, repository.getLoadingLiveData())
                    .deleteChatMessage(AppPreferences.getBearerAuthToken(), chatMessageId)
                    .enqueue(new DeleteChatMessageCallback(repository));
        }
    }
}
