package rs.laguna.edenbooks.model.network_models

/**
 * Only norbelio, profileImage and activeSubscription may be null. trialAvailable is the only
 * reassignable property, but the ArrayList contents stay mutable, so the data-class equals and
 * hashCode can change after creation.
 */
data class HomeCollectionResponseModel(
    val banners: ArrayList<BannerHomeCollectionResponseModel>,
    val recommendation: ArrayList<BookResponseModel>,
    val bestsellers: ArrayList<ArrayList<BestsellerTypeResponseModel>>,
    val continueReading: ArrayList<BookResponseModel>,
    val collections: ArrayList<CollectionHomeCollectionResponseModel>,
    val norbelio: ArrayList<NorbelioHomeCollectionResponse>?,
    val newBooks: ArrayList<BookResponseModel>,
    val activities: ArrayList<ActivitiesResponseModel>,
    val bannerTop: PromotionBannerResponseModel,
    val bannerBottom: PromotionBannerResponseModel,
    val notificationsCount: Int,
    val unreadChatsCount: Int,
    val recommendedCollection: BooksByCollectionResponseModel,
    val newBooksSelectionCollection: BooksByCollectionResponseModel,
    val bestsellersCollections: ArrayList<BooksByCollectionResponseModel>,
    val profileImage: String?,
    val activeSubscription: SubscriptionMainResponseModel?,
    val tooManyDevices: Boolean,
    val deviceCount: Int,
    var trialAvailable: Boolean
)
