/*
 * Observes Boolean LiveData for MyBooksFragment, with the kind given at construction choosing the
 * reaction, and neither reaction reads the Boolean's value. Kind 0 shows a no-internet toast
 * unless the view model already holds a non-empty book list. Kind 1 works on the fragment's
 * selectedBookId. When it is set, the book's local file is removed through BookFileHelper, and
 * then the book is dropped from the repository's cached response, which is set again so that
 * observers update. If no books are cached, the list is fetched again instead.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.Collection;
import java.util.Iterator;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.viewmodel.MyBooksFragmentRepository;
import app.book.files.BookFileHelper;
import rs.laguna.edenbooks.viewmodel.home.MyBooksFragmentViewModel;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.BookResponseModel;
import rs.laguna.edenbooks.model.network_models.MyBooksMainResponseModel;
import rs.laguna.edenbooks.ui.view.home.MyBooksFragment;

public final class MyBooksObserver<T> implements Observer<T> {
    // Selects the reaction: 0 = report a failed load, 1 = drop the deleted book
    public final int kind;
    public final Object host;

    @Override
    public final void onChanged(T value) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            // The value is cast but never consulted, so any emission, true or false, triggers the
            // removal below.
            Boolean bool = (Boolean) value;
            MyBooksFragment myBooksFragment = (MyBooksFragment) this.host;
            // With no selected book the method ends without touching files or the list.
            if (myBooksFragment.selectedBookId != null) {
                BookFileHelper.Companion companion = BookFileHelper.Companion;
                Context context = myBooksFragment.getContext();
                Integer num = ((MyBooksFragment) this.host).selectedBookId;
                if (num != null) {
                    // The file is removed before the list is touched, even if the book later
                    // proves absent from the cached list.
                    companion.removeBook(context, num.intValue());
                    MyBooksFragmentViewModel viewModel = MyBooksFragment.getViewModel((MyBooksFragment) this.host);
                    Integer selectedBookId = ((MyBooksFragment) this.host).selectedBookId;
                    if (selectedBookId != null) {
                        int intValue = selectedBookId.intValue();
                        MyBooksFragmentRepository myBooksViewModel = viewModel.repository;
                        // When the cached response is null, or its books are null or empty,
                        // control falls through to getMyBooks with an empty string, fetching the
                        // list instead of editing it.
                        if (myBooksViewModel.getMyBooksMainResponse().getValue() != null) {
                            Object checkedResponse = myBooksViewModel.getMyBooksMainResponse().getValue();
                            if (checkedResponse == null) {
                                throw null;
                            }
                            Collection<BookResponseModel> books = ((MyBooksMainResponseModel) checkedResponse).getBooks();
                            if (!(books == null || books.isEmpty())) {
                                Object searchedResponse = myBooksViewModel.getMyBooksMainResponse().getValue();
                                if (searchedResponse == null) {
                                    throw null;
                                }
                                // Linear search by id: for books with ids 5, 8 and 11 and a
                                // selected id of 8, the loop stops with i = 1; with no match, i
                                // becomes -1.
                                Iterator<BookResponseModel> it = ((MyBooksMainResponseModel) searchedResponse).getBooks().iterator();
                                int i = 0;
                                // Find the position of the deleted book in the current list
                                while (true) {
                                    if (!it.hasNext()) {
                                        i = -1;
                                        break;
                                    } else if (it.next().getId() == intValue) {
                                        break;
                                    } else {
                                        i++;
                                    }
                                }
                                // Nothing is removed when the id was not found, but the value is
                                // still set again below.
                                if (i != -1) {
                                    // Removal uses the index found above, on the list from the
                                    // current LiveData value.
                                    Object editedResponse = myBooksViewModel.getMyBooksMainResponse().getValue();
                                    if (editedResponse != null) {
                                        ((MyBooksMainResponseModel) editedResponse).getBooks().remove(i);
                                    } else {
                                        throw null;
                                    }
                                }
                                MutableLiveData<MyBooksMainResponseModel> mutableLiveData = myBooksViewModel.getMyBooksMainResponse();
                                // The edited response is set again,
                                // so observers of myBooksMainResponse see the removal.
                                mutableLiveData.setValue(mutableLiveData.getValue());
                                return;
                            }
                        }
                        // The fetch replaces the cached list rather than editing it, so no index
                        // search is needed on this path.
                        myBooksViewModel.getMyBooks("");
                        return;
                    }
                    throw null;
                }
                throw null;
            }
        } else {
            // The value is not used; this reaction depends only on what booksLiveData holds.
            Boolean connected = (Boolean) value;
            // The toast is suppressed when a non-empty book list is already held; it appears only
            // when the value, or its list, is null or empty.
            if (MyBooksFragment.getViewModel((MyBooksFragment) this.host).booksLiveData.getValue() != null) {
                Object obj = MyBooksFragment.getViewModel((MyBooksFragment) this.host).booksLiveData.getValue();
                if (obj != null) {
                    Collection<BookResponseModel> books = ((MyBooksMainResponseModel) obj).getBooks();
                    if (!(books == null || books.isEmpty())) {
                        return;
                    }
                } else {
                    throw null;
                }
            }
            // A fragment's getContext is null when the fragment is detached, and then throw null
            // raises a NullPointerException instead of showing the toast.
            Context toastContext = ((MyBooksFragment) this.host).getContext();
            if (toastContext != null) {
                Context textContext = ((MyBooksFragment) this.host).getContext();
                if (textContext != null) {
                    Toast.makeText(toastContext, textContext.getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show();
                } else {
                    throw null;
                }
            } else {
                throw null;
            }
        }
    }

    /**
     * The kind is not checked here; an invalid value fails only when the first change arrives.
     */
    public MyBooksObserver(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
