/*
 * Holds HomeViewModel and re-exposes its LiveData, some of them under two names:
 * notificationResponse and notifications are one object. Home collections and pages go through
 * createRequestWithFlag with a progress flag. Notifications and orders use a plain
 * ApiServiceFactory service with no flag. None of the requests here checks the network. The three
 * derived lists map homeData and return null as soon as any link in the chain is null.
 */
package rs.laguna.edenbooks.viewmodel.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.network.api.ApiServiceFactory
import app.util.AppPreferences
import app.util2.createRequestWithFlag
import app.viewmodel.HomeCollectionCallback
import app.viewmodel.HomeViewModel
import app.viewmodel.NotificationsCallback
import app.viewmodel.OrderCallback
import app.viewmodel.PageModelCallback
import rs.laguna.edenbooks.model.network_models.BookResponseModel
import rs.laguna.edenbooks.model.network_models.HomeCollectionResponseModel
import rs.laguna.edenbooks.model.network_models.NotificationMainResponseModel
import rs.laguna.edenbooks.model.network_models.OrderMainResponseModel
import rs.laguna.edenbooks.model.network_models.PageResponseModel

/**
 * View model of the home tab; the state lives in HomeViewModel.
 */
class DashboardFragmentViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = HomeViewModel(application)

    val homeData: MutableLiveData<HomeCollectionResponseModel> = repository.homeCollections
    val pageData: MutableLiveData<PageResponseModel> = repository.pages
    @JvmField
    val notificationResponse: MutableLiveData<NotificationMainResponseModel> = repository.notifications
    val notifications: MutableLiveData<NotificationMainResponseModel> = repository.notifications
    val orderBadge: MutableLiveData<OrderMainResponseModel> = repository.orders
    val orderAdded: MutableLiveData<OrderMainResponseModel> = repository.orderAdded

    /**
     * Only the first bestseller collection is used: with collections [A, B] this gives A's books,
     * and an empty collection list gives null.
     */
    val bestSellers: LiveData<List<BookResponseModel>?> =
        Transformations.map(homeData) { it?.bestsellersCollections?.firstOrNull()?.books }
    val recommended: LiveData<List<BookResponseModel>?> =
        Transformations.map(homeData) { it?.recommendedCollection?.books }
    val resumeReading: LiveData<List<BookResponseModel>?> =
        Transformations.map(homeData) { it?.continueReading }

    /**
     * Raises showProgressbar, which is a different flag from the repository.loading that
     * loadCollection uses.
     */
    fun refreshHome() {
        createRequestWithFlag(true, repository.showProgressbar)
            .getHomeCollections(AppPreferences.getBearerAuthToken())
            .enqueue(HomeCollectionCallback(repository))
    }

    fun refreshNotifications() {
        // No progress flag is passed here, so this refresh shows no loading state.
        ApiServiceFactory.createApiService(null)
            .getNotifications(AppPreferences.getBearerAuthToken())
            .enqueue(NotificationsCallback(repository))
    }

    fun refreshOrders() {
        ApiServiceFactory.createApiService(null)
            .getUserOrders(AppPreferences.getBearerAuthToken())
            .enqueue(OrderCallback(repository))
    }

    /**
     * Same effect as refreshOrders.
     */
    fun reloadOrdersData() {
        refreshOrders()
    }

    /** Loads a page (a bookmark tile or a page banner); PageObserver opens it. */
    fun loadCollection(pageId: Int) {
        createRequestWithFlag(true, repository.loading)
            .getPage(AppPreferences.getBearerAuthToken(), pageId)
            .enqueue(PageModelCallback(repository))
    }

    /**
     * Sends the same page request as loadCollection.
     */
    fun openSection(pageId: Int) {
        loadCollection(pageId)
    }
}
