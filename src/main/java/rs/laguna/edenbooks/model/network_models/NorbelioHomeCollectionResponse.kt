/*
 * Home tile with an id, a thumb, a description, a title and an optional category.
 */
package rs.laguna.edenbooks.model.network_models

class NorbelioHomeCollectionResponse(
    val id: Int,
    val thumb: String,
    val description: String,
    val title: String,
    val category: CategoryModel?
)
