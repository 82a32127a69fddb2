/*
 * Java-serializable page summary; serializing succeeds only if CategoryModel is also Serializable.
 */
package rs.laguna.edenbooks.model.network_models

import java.io.Serializable

class PagesModel(
    val id: Int,
    val subtitle: String,
    val title: String,
    val thumb: String,
    val category: CategoryModel
) : Serializable
