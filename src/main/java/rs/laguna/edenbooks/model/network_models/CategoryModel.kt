/*
 * Category id and name; it is Serializable, so it can be put in Bundles or Intents.
 */
package rs.laguna.edenbooks.model.network_models

import java.io.Serializable

class CategoryModel(
    val id: Int,
    val name: String
) : Serializable
