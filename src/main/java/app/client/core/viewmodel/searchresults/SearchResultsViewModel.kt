/*
 * Exposes a book or author search as LiveData taken straight from one SearchRepository, so
 * whatever that repository posts reaches the screen. search is the only request sent here. Inside
 * whenOnline it passes the repository's showProgressbar to createRequestWithFlag and hands the
 * response to a SearchBooksCallback built on the same repository.
 */
package app.client.core.viewmodel.searchresults

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.util.AppPreferences
import app.util2.createRequestWithFlag
import app.viewmodel.SearchBooksCallback
import app.viewmodel.SearchRepository
import rs.laguna.edenbooks.model.network_models.OrderMainResponseModel
import rs.laguna.edenbooks.model.network_models.SearchAuthorsResponseModel
import rs.laguna.edenbooks.model.network_models.SearchResultFilterMainResponseModel
import rs.laguna.edenbooks.viewmodel.whenOnline

/**
 * The results of a book or author search; the activity sends the author search, the follow and
 * the cart requests into the repository itself.
 */
class SearchResultsViewModel(application: Application) : AndroidViewModel(application) {
    val repository = SearchRepository(application)

    /**
     * These hold the repository's own LiveData objects, so observers see each value the repository
     * sets.
     */
    val authors: LiveData<SearchAuthorsResponseModel> = repository.searchAuthors
    val books: LiveData<SearchResultFilterMainResponseModel> = repository.searchResultFilter
    val progress: LiveData<Boolean> = repository.showProgressbar
    val order: LiveData<OrderMainResponseModel> = repository.orderMain

    /**
     * page, pageSize, categories, publishers and sort are nullable and are forwarded unchanged to
     * searchBooks.
     */
    fun search(term: String, page: Int?, pageSize: Int?, categories: String?, publishers: String?, sort: String?) =
        whenOnline(repository.application) {
            createRequestWithFlag(true, repository.showProgressbar)
                .searchBooks(AppPreferences.getBearerAuthToken(), term, page, pageSize, categories, publishers, sort)
                .enqueue(SearchBooksCallback(repository))
        }
}
