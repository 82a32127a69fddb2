/*
 * Bundles book details, the search filters and a nullable wishlist flag.
 */
package rs.laguna.edenbooks.model.network_models

class BookDetailsMainResponseModel(
    val book: BookDetailsResponseModel,
    val filters: SearchResultFiltersResponseModel,
    val onWishlist: Boolean?
)
