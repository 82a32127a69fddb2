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
import app.vm.bookdetails.BookDetailsViewModel;

/**
 * Click listener for BookDetailsActivity. action selects one of ten behaviors, 0–9, and activity
 * must be a BookDetailsActivity. Most cases do nothing until bookDetailsMainResponse has loaded.
 */
public final class BookDetailsClickListener implements View.OnClickListener {
    public final int action;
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
            // Actions 0 and 1 behave the same way: both open the rating screen for the loaded
            // book.
            case 0:
                if ((((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).bookDetailsMainResponse != null)) {
                    ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).startActivity(new Intent((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity, BookRateActivity.class));
                    // The shared instance is set after startActivity returns, in the same click.
                    // The rating screen is created later, so it still sees this book.
                    BookDetailsResponseModel.Companion.setInstance(rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity.access$getBookDetailsMainResponse$p((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).getBook());
                }
                break;
            case 1:
                if ((((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).bookDetailsMainResponse != null)) {
                    ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).startActivity(new Intent((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity, BookRateActivity.class));
                    BookDetailsResponseModel.Companion.setInstance(rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity.access$getBookDetailsMainResponse$p((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).getBook());
                }
                break;
            case 2:
                // When WRITE_EXTERNAL_STORAGE is missing, request 101 is sent with
                // permissionAskedForShareImage set to true. Case 7 reuses code 101 with the flag
                // set to false, so only the flag tells the two requests apart.
                if ((n2.i.f.a.a((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
                    ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).permissionAskedForShareImage = true;
                    ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).requestPermissions((String[]) (new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}), 101);
                } else {
                    rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity.access$runShareBookAsImage((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity);
                }
                break;
            case 3:
                ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).finish();
                break;
            case 4:
                if ((((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).bookDetailsMainResponse != null)) {
                    BookDetailsResponseModel.Companion.setInstance(rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity.access$getBookDetailsMainResponse$p((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).getBook());
                    intent = new Intent((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity, CommentsListActivity.class);
                    intent.putExtra("COMMENTS_TOKEN", rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity.access$getBookDetailsMainResponse$p((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).getBook().getId());
                    ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).startActivity(intent);
                }
                break;
            case 5:
                intent = new Intent(((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).getApplicationContext(), AboutAuthorActivity.class);
                // The author screen opens only when readTime is not -1. That value is passed under
                // the "ABOUT_AUTHOR" extra.
                if ((((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).readTime != -1)) {
                    intent.putExtra("ABOUT_AUTHOR", ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).readTime);
                    ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).startActivity(intent);
                }
                break;
            case 6:
                if ((((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).bookDetailsMainResponse != null)) {
                    intent = new Intent((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity, SearchResultsActivity.class);
                    intent.putExtra("SEARCH_RESULTS_IS_FOR_BOOKS", true);
                    intent.putExtra("SEARCH_RESULTS_FILTER_DATA", rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity.access$getBookDetailsMainResponse$p((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).getFilters());
                    // The search term is the first author's name. get(0) throws
                    // IndexOutOfBoundsException when the author list is empty.
                    intent.putExtra("SEARCH_RESULTS_TERM", rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity.access$getBookDetailsMainResponse$p((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).getBook().getAuthors().get(0).getName());
                    ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).startActivity(intent);
                }
                break;
            case 7:
                ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).sampleBookClicked = true;
                mainResponse = ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).bookDetailsMainResponse;
                // This case reads the field directly, so an unloaded response reaches the throw
                // instead of being skipped.
                if (mainResponse == null) {
                    i2.w.d.i.b("bookDetailsMainResponse");
                    throw null;
                }

                // The same "-1" price test as in case 9 leads to the not-for-sale toast.
                if (i2.b0.j.a((CharSequence) mainResponse.getBook().getPrice(), (CharSequence) "-1", false, 2)) {
                    Context appContext = ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).getApplicationContext();
                    if ((appContext == null)) {
                        i2.w.d.i.a();
                        throw null;
                    }

                    Context messageContext = ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).getApplicationContext();
                    if ((messageContext == null)) {
                        i2.w.d.i.a();
                        throw null;
                    }

                    Toast.makeText(appContext, messageContext.getString(R.string.book_not_available_for_sale), 0).show();
                } else {
                    Context appContext = ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).getApplicationContext();
                    if ((appContext == null)) {
                        i2.w.d.i.a();
                        throw null;
                    }

                    // READ_EXTERNAL_STORAGE is checked against the application context. When it is
                    // missing, request 101 is sent with the flag set to false.
                    if ((n2.i.f.a.a(appContext, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
                        ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).permissionAskedForShareImage = false;
                        ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).requestPermissions((String[]) (new String[]{"android.permission.READ_EXTERNAL_STORAGE"}), 101);
                    } else {
                        // A sample that checkIfBookSampleExists reports for this id opens in the
                        // reader. Otherwise getBookSample is asked for it.
                        if (((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).checkIfBookSampleExists(rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity.access$getBookDetailsMainResponse$p((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).getBook().getId())) {
                            ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).openSampleBookOnEreader(rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity.access$getBookDetailsMainResponse$p((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).getBook().getId());
                        } else {
                            ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).getViewModel3().getBookSample(rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity.access$getBookDetailsMainResponse$p((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).getBook().getId());
                        }
                    }
                }
                break;
            case 8:
                Boolean loading = true;
                // isBookOnWishList picks delete or add. Both branches share the same offline path
                // and the same loading flag.
                if (((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).isBookOnWishList) {
                    BookDetailsViewModel viewModel = ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).getViewModel3();
                    int bookId = rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity.access$getBookDetailsMainResponse$p((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).getBook().getId();
                    BookDetailsActivityRepository repository = viewModel.repository;
                    // Offline: a toast is shown and null is pushed into wishListResponse, and
                    // isLoading is left untouched. The toast text is null when
                    // AppContextHolder.context is null.
                    if (!NetworkUtils.isConnected(repository.application)) {
                        Application application = repository.application;
                        Context appContext = AppContextHolder.context;
                        Toast.makeText(application, appContext != null ? appContext.getString(R.string.error_no_internet_connection) : null, 0).show();
                        repository.wishListResponse.b((r2.h0) null);
                    } else {
                        // isLoading is set to true before the request. The callback receives the
                        // repository.
                        repository.isLoading.b(loading);
                        ApiServiceFactory.createApiService(null).deleteFromWishList(AppPreferences.getBearerAuthToken(), bookId).a(new DeleteBookCallback(repository));
                    }
                } else {
                    BookDetailsViewModel viewModel = ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).getViewModel3();
                    int bookId = rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity.access$getBookDetailsMainResponse$p((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).getBook().getId();
                    BookDetailsActivityRepository repository = viewModel.repository;
                    if (!NetworkUtils.isConnected(repository.application)) {
                        Application application = repository.application;
                        Context appContext = AppContextHolder.context;
                        Toast.makeText(application, appContext != null ? appContext.getString(R.string.error_no_internet_connection) : null, 0).show();
                        repository.wishListResponse.b((r2.h0) null);
                    } else {
                        repository.isLoading.b(loading);
                        ApiServiceFactory.createApiService(null).addToWishList(AppPreferences.getBearerAuthToken(), bookId).a(new AddBookToWishListCallback(repository));
                    }
                }
                break;
            case 9:
                // The analytics event is logged before the price check, so taps on a book that
                // cannot be sold are counted too.
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance((Context) this.activity);
                analytics.a("TAP_KNJIGA_DETALJNO_DODAJ_KORPA", null);
                if (i2.b0.j.a((CharSequence) rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity.access$getBookDetailsMainResponse$p((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).getBook().getPrice(), (CharSequence) "-1", false, 2)) {
                    context = ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).getApplicationContext();
                    if ((context == null)) {
                        i2.w.d.i.a();
                        throw null;
                    }

                    Context messageContext = ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).getApplicationContext();
                    if ((messageContext == null)) {
                        i2.w.d.i.a();
                        throw null;
                    }

                    Toast.makeText(context, messageContext.getString(R.string.book_not_available_for_sale), 0).show();
                    return;
                }

                // Premium users download straight away, which skips the cart and the free check.
                if (((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).isPremiumUser) {
                    ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).sampleBookClicked = false;
                    ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).downloadBook();
                    break;
                }

                mainResponse = ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).bookDetailsMainResponse;
                if (mainResponse == null) {
                    i2.w.d.i.b("bookDetailsMainResponse");
                    throw null;
                }

                // A null or false getFree() adds the book to the cart. Only an explicit true
                // downloads the book for free.
                if ((mainResponse.getBook().getFree() == null)) {
                    ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).getViewModel3().repository.addToCart(rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity.access$getBookDetailsMainResponse$p((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).getBook().getId());
                } else {
                    Boolean free = rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity.access$getBookDetailsMainResponse$p((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).getBook().getFree();
                    if ((free == null)) {
                        i2.w.d.i.a();
                        throw null;
                    }

                    if (!free.booleanValue()) {
                        ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).getViewModel3().repository.addToCart(rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity.access$getBookDetailsMainResponse$p((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).getBook().getId());
                    } else {
                        ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).sampleBookClicked = false;
                        ((rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity) this.activity).downloadBook();
                    }
                }
                break;
            // Any action other than 0–9 throws NullPointerException.
            default:
                throw null;
        }

        return;
    }

}
