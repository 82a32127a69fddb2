package app.viewmodel.rate;

import androidx.lifecycle.MutableLiveData;
import rs.laguna.edenbooks.model.network_models.BookDetailsResponseModel;

// Binding-side view-model type: holds the values its layout's binding reads (written from the binding expressions).
public class BookRateViewModel {
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<String> review = new MutableLiveData<>();
    public BookDetailsResponseModel bookDetails;
}
