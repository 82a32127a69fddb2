package rs.laguna.edenbooks.viewmodel.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.util.AppPreferences
import app.util2.createRequestWithFlag
import app.viewmodel.SearchRepository
import app.viewmodel.SearchResultCallback
import app.viewmodel.SearchViewModel
import rs.laguna.edenbooks.model.network_models.SearchResultFiltersResponseModel
import rs.laguna.edenbooks.model.network_models.SearchResultMainResponseModel
import rs.laguna.edenbooks.viewmodel.BookUserActions
import rs.laguna.edenbooks.viewmodel.whenOnline

/**
 * The search screen: the start page (term " ") and the results while typing. authorsData is the
 * search's progress, booksData the progress of the user's actions on a book or author.
 */
class SearchActivityViewmodel(application: Application) : AndroidViewModel(application) {
    private val state = SearchViewModel(application)
    private val actionsRepository = SearchRepository(application)

    val userActions = BookUserActions(actionsRepository)
    val mainResponseData: LiveData<SearchResultMainResponseModel?> = state.searchResults
    val filtersData: LiveData<SearchResultFiltersResponseModel?> =
        Transformations.map(state.searchResults) { it?.filters }
    val authorsData: LiveData<Boolean> = state.showProgressbar
    val booksData: LiveData<Boolean> = actionsRepository.showProgressbar

    /**
     * The term of the last search shown.
     */
    var searchTerm = " "

    fun updateSearchTerm(term: String) {
        searchTerm = term
    }

    fun search(term: String) = whenOnline(state.application) {
        createRequestWithFlag(true, state.showProgressbar)
            .initBookSearch(AppPreferences.getBearerAuthToken(), term)
            .enqueue(SearchResultCallback(state))
    }
}
