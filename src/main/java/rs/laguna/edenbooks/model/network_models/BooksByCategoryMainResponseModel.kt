/*
 * Wraps one category, which may be absent because the field is nullable.
 */
package rs.laguna.edenbooks.model.network_models

class BooksByCategoryMainResponseModel(
    val bookCategory: BookCategoryResponseModel?
)
