/*
 * Handles every click on the book details screen, choosing its work from the action number fixed
 * at construction and casting the held object to BookDetailsActivity. Most cases read state the
 * activity already holds: the loaded details response, readTime, the wishlist and premium flags.
 * Some cases write flags back on the activity: permissionAskedForShareImage and
 * isSampleBookClicked. Screens for rating and comments get the current book through the shared
 * BookDetailsResponseModel.Companion instance rather than through the intent. Wishlist toggling
 * skips the activity and goes to the view model's repository, which checks connectivity, raises
 * its loading value and enqueues a request whose callback receives that repository.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.BookDetailsMainResponseModel;
import rs.laguna.edenbooks.model.network_models.BookDetailsResponseModel;
import rs.laguna.edenbooks.ui.view.author.AboutAuthorActivity;
import rs.laguna.edenbooks.ui.view.book_rate.BookRateActivity;
import rs.laguna.edenbooks.ui.view.comments.CommentsListActivity;
import rs.laguna.edenbooks.ui.view.search_results.SearchResultsActivity;
import app.viewmodel.AddBookToWishListCallback;
import app.viewmodel.BookDetailsActivityRepository;
import app.viewmodel.DeleteBookCallback;
import app.network.api.ApiServiceFactory;
import app.util.AppContextHolder;
import app.util.AppPreferences;
import app.util.NetworkUtils;
import rs.laguna.edenbooks.viewmodel.book_details.BookDetailsActivityViewmodel;
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One instance is created per clickable view, so each instance always runs the same single case of
 * onClick.
 */
public final class BookDetailsClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick; 0 to 9 are handled, and any other value reaches the default
     * branch, whose throw null raises a NullPointerException.
     */
    public final int action;
    /**
     * Typed as Object and cast to BookDetailsActivity in every case; case 9 also casts it to
     * Context for analytics, so it must be that activity.
     */
    public final Object activity;

    public BookDetailsClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        Intent intent;
        Context context;
        BookDetailsMainResponseModel mainResponse;
        switch (this.action) {
            case 0:
                // Cases 0 and 1 run the same code. Nothing happens until details have loaded. The
                // shared book instance is set just after startActivity, which returns before the
                // new screen is created.
                if ((((BookDetailsActivity) this.activity).bookDetailsMainResponse != null)) {
                    ((BookDetailsActivity) this.activity).startActivity(new Intent((BookDetailsActivity) this.activity, BookRateActivity.class));
                    BookDetailsResponseModel.Companion.setInstance(((BookDetailsActivity) this.activity).bookDetailsMainResponse.getBook());
                }
                break;
            case 1:
                if ((((BookDetailsActivity) this.activity).bookDetailsMainResponse != null)) {
                    ((BookDetailsActivity) this.activity).startActivity(new Intent((BookDetailsActivity) this.activity, BookRateActivity.class));
                    BookDetailsResponseModel.Companion.setInstance(((BookDetailsActivity) this.activity).bookDetailsMainResponse.getBook());
                }
                break;
            case 2:
                // Both this share path and the sample path in case 7 ask with request code 101, so
                // this flag records which path asked: true here, false there.
                if ((ContextCompat.checkSelfPermission((BookDetailsActivity) this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
                    ((BookDetailsActivity) this.activity).permissionAskedForShareImage = true;
                    ((BookDetailsActivity) this.activity).requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 101);
                } else {
                    ((BookDetailsActivity) this.activity).shareBookAsImage();
                }
                break;
            case 3:
                ((BookDetailsActivity) this.activity).finish();
                break;
            case 4:
                // The book is stored as the shared instance first, and its id is also passed as
                // the COMMENTS_TOKEN extra.
                if ((((BookDetailsActivity) this.activity).bookDetailsMainResponse != null)) {
                    BookDetailsResponseModel.Companion.setInstance(((BookDetailsActivity) this.activity).bookDetailsMainResponse.getBook());
                    intent = new Intent((BookDetailsActivity) this.activity, CommentsListActivity.class);
                    intent.putExtra("COMMENTS_TOKEN", ((BookDetailsActivity) this.activity).bookDetailsMainResponse.getBook().getId());
                    ((BookDetailsActivity) this.activity).startActivity(intent);
                }
                break;
            case 5:
                intent = new Intent(((BookDetailsActivity) this.activity).getApplicationContext(), AboutAuthorActivity.class);
                // A readTime of -1 is treated as unset: the intent is built but never started, so
                // the tap does nothing. Any other value goes out as the ABOUT_AUTHOR extra.
                if ((((BookDetailsActivity) this.activity).readTime != -1)) {
                    intent.putExtra("ABOUT_AUTHOR", ((BookDetailsActivity) this.activity).readTime);
                    ((BookDetailsActivity) this.activity).startActivity(intent);
                }
                break;
            case 6:
                // The empty-authors check guards the get(0) below, which would throw
                // IndexOutOfBoundsException on an empty list. Only the first author's name becomes
                // the search term, and the response's filters are passed along with it.
                if ((((BookDetailsActivity) this.activity).bookDetailsMainResponse != null)
                        && !((BookDetailsActivity) this.activity).bookDetailsMainResponse.getBook().getAuthors().isEmpty()) {
                    intent = new Intent((BookDetailsActivity) this.activity, SearchResultsActivity.class);
                    intent.putExtra("SEARCH_RESULTS_IS_FOR_BOOKS", true);
                    intent.putExtra("SEARCH_RESULTS_FILTER_DATA", ((BookDetailsActivity) this.activity).bookDetailsMainResponse.getFilters());
                    intent.putExtra("SEARCH_RESULTS_TERM", ((BookDetailsActivity) this.activity).bookDetailsMainResponse.getBook().getAuthors().get(0).getName());
                    ((BookDetailsActivity) this.activity).startActivity(intent);
                }
                break;
            case 7:
                ((BookDetailsActivity) this.activity).isSampleBookClicked = true;
                mainResponse = ((BookDetailsActivity) this.activity).bookDetailsMainResponse;
                // Unlike cases 0, 1, 4 and 6, which skip quietly, a missing response here throws
                // UninitializedPropertyAccessException naming the field.
                if (mainResponse == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bookDetailsMainResponse");
                    throw null;
                }

                // A price string that contains "-1" anywhere, such as "-1" or "-1.00", marks the
                // book as not for sale; the false argument makes the match case-sensitive.
                if (StringsKt.contains(mainResponse.getBook().getPrice(), "-1", false)) {
                    // Each of the two lookups throws NullPointerException if the application
                    // context is null; the same context supplies both the toast and its message
                    // text.
                    Context appContext = ((BookDetailsActivity) this.activity).getApplicationContext();
                    if ((appContext == null)) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    Context messageContext = ((BookDetailsActivity) this.activity).getApplicationContext();
                    if ((messageContext == null)) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    Toast.makeText(appContext, messageContext.getString(R.string.book_not_available_for_sale), Toast.LENGTH_SHORT).show();
                } else {
                    Context appContext = ((BookDetailsActivity) this.activity).getApplicationContext();
                    if ((appContext == null)) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    // Without read-storage permission the request is made with code 101 and the
                    // share flag cleared, and nothing else happens on this tap.
                    if ((ContextCompat.checkSelfPermission(appContext, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
                        ((BookDetailsActivity) this.activity).permissionAskedForShareImage = false;
                        ((BookDetailsActivity) this.activity).requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 101);
                    } else {
                        // A sample already on the device is opened by book id; otherwise the view
                        // model is asked to download it.
                        if (((BookDetailsActivity) this.activity).checkIfBookSampleExists(((BookDetailsActivity) this.activity).bookDetailsMainResponse.getBook().getId())) {
                            ((BookDetailsActivity) this.activity).openSampleBookOnEreader(((BookDetailsActivity) this.activity).bookDetailsMainResponse.getBook().getId());
                        } else {
                            ((BookDetailsActivity) this.activity).getViewModel().downloadSample(((BookDetailsActivity) this.activity).bookDetailsMainResponse.getBook().getId());
                        }
                    }
                }
                break;
            case 8:
                Boolean loading = true;
                // Toggles the wishlist: a book already on the list is removed, any other book is
                // added. The two branches differ only in the request and its callback class.
                if (((BookDetailsActivity) this.activity).isBookOnWishList) {
                    BookDetailsActivityViewmodel viewModel = ((BookDetailsActivity) this.activity).getViewModel();
                    int bookId = ((BookDetailsActivity) this.activity).bookDetailsMainResponse.getBook().getId();
                    BookDetailsActivityRepository repository = viewModel.repository;
                    // Offline, a toast is shown and null is posted to wishListResponse in place of
                    // a server result. The message text is null if AppContextHolder.context is
                    // unset.
                    if (!NetworkUtils.isConnected(repository.getApplication())) {
                        Application application = repository.getApplication();
                        Context appContext = AppContextHolder.context;
                        Toast.makeText(application, appContext != null ? appContext.getString(R.string.error_no_internet_connection) : null, Toast.LENGTH_SHORT).show();
                        repository.getWishListResponse().setValue(null);
                    } else {
                        // Loading goes true before the request is enqueued. The request runs
                        // asynchronously and its DeleteBookCallback holds the repository, so the
                        // result is reported through it.
                        repository.isLoading().setValue(loading);
                        ApiServiceFactory.createApiService(null).removeBookFromWishlist(AppPreferences.getBearerAuthToken(), bookId).enqueue(new DeleteBookCallback(repository));
                    }
                } else {
                    // Same as the removal branch, but it adds the book and uses
                    // AddBookToWishListCallback.
                    BookDetailsActivityViewmodel viewModel = ((BookDetailsActivity) this.activity).getViewModel();
                    int bookId = ((BookDetailsActivity) this.activity).bookDetailsMainResponse.getBook().getId();
                    BookDetailsActivityRepository repository = viewModel.repository;
                    if (!NetworkUtils.isConnected(repository.getApplication())) {
                        Application application = repository.getApplication();
                        Context appContext = AppContextHolder.context;
                        Toast.makeText(application, appContext != null ? appContext.getString(R.string.error_no_internet_connection) : null, Toast.LENGTH_SHORT).show();
                        repository.getWishListResponse().setValue(null);
                    } else {
                        repository.isLoading().setValue(loading);
                        ApiServiceFactory.createApiService(null).addBookToWishlist(AppPreferences.getBearerAuthToken(), bookId).enqueue(new AddBookToWishListCallback(repository));
                    }
                }
                break;
            case 9:
                // The event is logged before any check, so it counts every tap, including taps on
                // books not for sale.
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance((Context) this.activity);
                analytics.logEvent("TAP_KNJIGA_DETALJNO_DODAJ_KORPA", null);
                // The same "-1" price rule as case 7; a book not for sale shows the toast and
                // returns at once, skipping the purchase steps below.
                if (StringsKt.contains(((BookDetailsActivity) this.activity).bookDetailsMainResponse.getBook().getPrice(), "-1", false)) {
                    context = ((BookDetailsActivity) this.activity).getApplicationContext();
                    if ((context == null)) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    Context messageContext = ((BookDetailsActivity) this.activity).getApplicationContext();
                    if ((messageContext == null)) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    Toast.makeText(context, messageContext.getString(R.string.book_not_available_for_sale), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Premium users skip the cart and download the full book directly. The sample flag
                // set by case 7 is cleared first.
                if (((BookDetailsActivity) this.activity).isPremiumUser) {
                    ((BookDetailsActivity) this.activity).isSampleBookClicked = false;
                    ((BookDetailsActivity) this.activity).downloadBook();
                    break;
                }

                mainResponse = ((BookDetailsActivity) this.activity).bookDetailsMainResponse;
                if (mainResponse == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bookDetailsMainResponse");
                    throw null;
                }

                // A free value of null or false adds the book to the cart by id; only true
                // downloads it directly, as for premium users. Example: free == null leads to
                // addToCart(id).
                if ((mainResponse.getBook().getFree() == null)) {
                    ((BookDetailsActivity) this.activity).getViewModel().repository.addToCart(((BookDetailsActivity) this.activity).bookDetailsMainResponse.getBook().getId());
                } else {
                    Boolean free = ((BookDetailsActivity) this.activity).bookDetailsMainResponse.getBook().getFree();
                    if ((free == null)) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    if (!free.booleanValue()) {
                        ((BookDetailsActivity) this.activity).getViewModel().repository.addToCart(((BookDetailsActivity) this.activity).bookDetailsMainResponse.getBook().getId());
                    } else {
                        ((BookDetailsActivity) this.activity).isSampleBookClicked = false;
                        ((BookDetailsActivity) this.activity).downloadBook();
                    }
                }
                break;
            // Reached only for an action outside 0 to 9; it throws NullPointerException.
            default:
                throw null;
        }

        return;
    }

}
