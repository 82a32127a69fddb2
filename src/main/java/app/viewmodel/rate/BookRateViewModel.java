/*
 * sendRate builds a review from the star count and the current title and review values, then posts
 * it for bookDetails with the bearer token. BookRateCallback reports back through the
 * BookRateState created here. actionState and resultState are that state's own LiveData, taken
 * once in the constructor.
 */
package app.viewmodel.rate;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.util.AppPreferences;
import app.util.NetworkUtils;
import app.util2.UiHelpers;
import app.viewmodel.BookRateCallback;
import app.viewmodel.BookRateState;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.BookDetailsResponseModel;
import rs.laguna.edenbooks.model.network_models.BookReviewRequestModel;

/**
 * The rating screen's state: the book rated, the title and review its inputs bind two-way, and the
 * sending (actionState) and sent (resultState) flags that BookRateCallback reports.
 */
public class BookRateViewModel extends AndroidViewModel {
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<String> review = new MutableLiveData<>();
    /**
     * Must be set before sendRate, which calls getId on it and throws when it is null.
     */
    public BookDetailsResponseModel bookDetails;

    private final BookRateState state;
    public final MutableLiveData<Boolean> actionState;
    public final MutableLiveData<Boolean> resultState;

    public BookRateViewModel(@NonNull Application application) {
        super(application);
        state = new BookRateState(application);
        actionState = state.getLoadingLiveData();
        resultState = state.getResultLiveData();
    }

    /**
     * Stars go through unchecked. Title and review stay null if their inputs never set them.
     */
    public void sendRate(int stars) {
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            Toast.makeText(getApplication(), R.string.error_no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        // actionState is handed to createRequestWithFlag with true as the send starts, and
        // BookRateCallback gets the state that owns it.
        UiHelpers.createRequestWithFlag(true, actionState)
                .postBookReview(AppPreferences.getBearerAuthToken(), bookDetails.getId(),
                        new BookReviewRequestModel(stars, title.getValue(), review.getValue()))
                .enqueue(new BookRateCallback(state));
    }
}
