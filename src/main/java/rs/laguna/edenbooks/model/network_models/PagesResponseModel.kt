/*
 * Wraps a list of PagesModel entries.
 */
package rs.laguna.edenbooks.model.network_models

class PagesResponseModel(
    val pages: ArrayList<PagesModel>
)
