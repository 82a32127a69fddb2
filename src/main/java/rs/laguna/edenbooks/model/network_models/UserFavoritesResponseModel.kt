/*
 * The user's favourite authors and categories as whole objects; the request model sends only their
 * ids.
 */
package rs.laguna.edenbooks.model.network_models

class UserFavoritesResponseModel(
    val authors: ArrayList<AuthorResponseModel>,
    val bookCategories: ArrayList<BookCategoryResponseModel>
)
