/*
 * Response body wrapping the books of a wishlist request.
 */
package rs.laguna.edenbooks.model.network_models

class WishlistMainResponseModel(
    val books: ArrayList<BookResponseModel>
)
