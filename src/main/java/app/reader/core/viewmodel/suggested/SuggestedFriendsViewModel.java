/*
 * Loads friend suggestions into one SuggestedFriendsStore and passes its loading flag,
 * request-sent result and suggestions through as LiveData, next to a local error message.
 * loadSuggestedFriends checks connectivity first. Offline, it only writes the no-connection text
 * to errorResult. Online, it sends the request with the store's loading flag and a
 * SuggestedFriendsCallback.
 */
package app.reader.core.viewmodel.suggested;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.util.AppPreferences;
import app.util.NetworkUtils;
import app.util2.UiHelpers;
import app.viewmodel.SuggestedFriendsCallback;
import app.viewmodel.SuggestedFriendsStore;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.SuggestedFriendModel;
import rs.laguna.edenbooks.model.network_models.SuggestedFriendResponseModel;

/**
 * The suggested-friends screen: the suggestions as the layout's binding reads them
 * (suggestedFriends) and the request that loads them. Results land in repository.
 */
public class SuggestedFriendsViewModel extends AndroidViewModel {
    /**
     * A plain field read by the binding, with no change notification.
     */
    public ArrayList<SuggestedFriendModel> suggestedFriends;

    public final SuggestedFriendsStore repository;
    private final MutableLiveData<String> errorResult = new MutableLiveData<>();

    public SuggestedFriendsViewModel(@NonNull Application application) {
        super(application);
        repository = new SuggestedFriendsStore(application);
    }

    public LiveData<Boolean> getLoadingState() {
        return repository.isLoading();
    }

    /**
     * Passes the store's request-sent LiveData through; nothing in this class writes it.
     */
    public LiveData<Boolean> getFriendRequestResult() {
        return repository.getRequestSent();
    }

    public LiveData<SuggestedFriendResponseModel> getSuggestedFriendsResult() {
        return repository.getSuggestedFriends();
    }

    public LiveData<String> getErrorResult() {
        return errorResult;
    }

    public void loadSuggestedFriends() {
        // Offline, the error is set with setValue, so this must run on the main thread, and the
        // method returns before any request is built.
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            errorResult.setValue(getApplication().getString(R.string.error_no_internet_connection));
            return;
        }
        UiHelpers.createRequestWithFlag(true, repository.isLoading())
                .getSuggestedFriends(AppPreferences.getBearerAuthToken())
                .enqueue(new SuggestedFriendsCallback(repository));
    }

    public void refresh() {
        loadSuggestedFriends();
    }
}
