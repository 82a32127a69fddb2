/*
 * Wraps a nullable collection in a field named bookCategory.
 */
package rs.laguna.edenbooks.model.network_models

class BooksByCollectionMainResponseModel(
    val bookCategory: BooksByCollectionResponseModel?
)
