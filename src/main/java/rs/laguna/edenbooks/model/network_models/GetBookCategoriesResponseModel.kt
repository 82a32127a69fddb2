/*
 * Wraps the list of book categories returned in a single response.
 */
package rs.laguna.edenbooks.model.network_models

class GetBookCategoriesResponseModel(
    val bookCategories: ArrayList<BookCategoryResponseModel>
)
