/*
 * Sends the friend-list requests through UiHelpers.createRequestWithFlag and exposes the two
 * repositories' LiveData alongside its own error message. Every request first passes online(),
 * which writes a no-connection message to errorState instead of sending anything. Loading uses the
 * repositories' isLoading flags, while adding and searching use repository's progressBarVisible,
 * so those two kinds of request raise different flags.
 */
package app.reader.core.viewmodel.friends;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.util.AppPreferences;
import app.util.NetworkUtils;
import app.util2.UiHelpers;
import app.viewmodel.FriendListCallback;
import app.viewmodel.FriendRequestCallback;
import app.viewmodel.FriendSearchCallback;
import app.viewmodel.FriendsViewModel;
import app.viewmodel.SuggestedFriendsCallback;
import app.viewmodel.SuggestedFriendsStore;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.FriendListResponseModel;
import rs.laguna.edenbooks.model.network_models.FriendListSearchDataModel;
import rs.laguna.edenbooks.model.network_models.FriendModel;
import rs.laguna.edenbooks.model.network_models.FriendRequestModel;
import rs.laguna.edenbooks.model.network_models.SuggestedFriendModel;
import rs.laguna.edenbooks.model.network_models.SuggestedFriendResponseModel;

/**
 * The friends screen: the user's friends, pending requests and suggestions as the layout's binding
 * reads them (friends, requests, suggested), and the requests that load, add and search. Results
 * land in repository (friends, search, request outcomes) and suggestedRepository (suggestions).
 */
public class FriendListViewModel extends AndroidViewModel {
    /**
     * These are plain fields read by the binding, with no change notification; no method in this
     * class assigns them.
     */
    public ArrayList<FriendModel> friends;
    public ArrayList<FriendModel> requests;
    public ArrayList<SuggestedFriendModel> suggested;

    public final FriendsViewModel repository;
    public final SuggestedFriendsStore suggestedRepository;
    /**
     * Private and mutable, written only by online() and exposed read-only through getErrorState.
     */
    private final MutableLiveData<String> errorState = new MutableLiveData<>();

    public FriendListViewModel(@NonNull Application application) {
        super(application);
        repository = new FriendsViewModel(application);
        suggestedRepository = new SuggestedFriendsStore(application);
    }

    /**
     * The getters return the repositories' own LiveData, so observers follow the repositories
     * directly.
     */
    public LiveData<Boolean> getLoadingState() {
        return repository.isLoading();
    }

    public LiveData<FriendListResponseModel> getFriendsState() {
        return repository.getFriendList();
    }

    public LiveData<SuggestedFriendResponseModel> getSuggestedState() {
        return suggestedRepository.getSuggestedFriends();
    }

    public LiveData<FriendListSearchDataModel> getSearchState() {
        return repository.getFriendListSearchData();
    }

    public LiveData<String> getErrorState() {
        return errorState;
    }

    /**
     * When there is no network, this sets errorState with setValue, so it must be called on the
     * main thread, and returns false so the caller sends nothing.
     */
    private boolean online() {
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            return true;
        }
        errorState.setValue(getApplication().getString(R.string.error_no_internet_connection));
        return false;
    }

    /**
     * One connectivity check covers two requests sharing the same token. The friends go to
     * repository and the suggestions to suggestedRepository, each with its own loading flag.
     */
    public void loadFriends() {
        if (online()) {
            String auth = AppPreferences.getBearerAuthToken();
            UiHelpers.createRequestWithFlag(true, repository.isLoading())
                    .getFriends(auth).enqueue(new FriendListCallback(repository));
            UiHelpers.createRequestWithFlag(true, suggestedRepository.isLoading())
                    .getSuggestedFriends(auth).enqueue(new SuggestedFriendsCallback(suggestedRepository));
        }
    }

    /**
     * Reloads both lists by repeating loadFriends; nothing held here is cleared first.
     */
    public void refresh() {
        loadFriends();
    }

    /**
     * userId is wrapped in a FriendRequestModel, and the outcome goes to a FriendRequestCallback
     * on repository.
     */
    public void addFriend(int userId) {
        if (online()) {
            UiHelpers.createRequestWithFlag(true, repository.getProgressBarVisible())
                    .addFriend(AppPreferences.getBearerAuthToken(), new FriendRequestModel(userId))
                    .enqueue(new FriendRequestCallback(repository));
        }
    }

    /**
     * Only the term is sent; the two trailing searchFriends arguments are passed as null.
     */
    public void searchFriends(String term) {
        if (online()) {
            UiHelpers.createRequestWithFlag(true, repository.getProgressBarVisible())
                    .searchFriends(AppPreferences.getBearerAuthToken(), term, null, null)
                    .enqueue(new FriendSearchCallback(repository));
        }
    }
}
