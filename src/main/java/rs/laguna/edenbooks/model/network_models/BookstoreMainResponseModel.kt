/*
 * Holds one bookstore home response in a single value: lists of banners, books, categories and
 * collections, plus single banners and collections. Its properties are read-only references, but
 * the ArrayLists they hold can still be changed. Data-class equality and copy cover every
 * property.
 */
package rs.laguna.edenbooks.model.network_models

/**
 * Every property is non-null except freeBooksCollectionId, which may be null. bestsellers is a
 * list of lists of BestsellerTypeResponseModel.
 */
data class BookstoreMainResponseModel (
    val banners: ArrayList<BannerHomeCollectionResponseModel>,
    val recommendation: ArrayList<BookResponseModel>,
    val bestsellers: ArrayList<ArrayList<BestsellerTypeResponseModel>>,
    val collections: ArrayList<CollectionHomeCollectionResponseModel>,
    val newBooks: ArrayList<BookResponseModel>,
    val inPreparation: ArrayList<BookResponseModel>,
    val kids: ArrayList<BookResponseModel>,
    val talkingAbout: ArrayList<BookResponseModel>,
    val newBooksSelection: ArrayList<BookResponseModel>,
    val popularCategories: ArrayList<BookCategoryResponseModel>,
    val banner: SingleBannerResponseModel,
    val bannerTop: PromotionBannerResponseModel,
    val bannerBottom: PromotionBannerResponseModel,
    val recommendedCollection: BooksByCollectionResponseModel,
    val newBooksSelectionCollection: BooksByCollectionResponseModel,
    val bestsellersCollections: ArrayList<BooksByCollectionResponseModel>,
    val inPreparationCollection: BooksByCollectionResponseModel,
    val kidsCollection: BooksByCollectionResponseModel,
    val talkingAboutCollection: BooksByCollectionResponseModel,
    val foreignBooks: BooksByCollectionResponseModel,
    val freeBooksCollectionId: Int?
)
