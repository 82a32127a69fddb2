/*
 * Wraps a single PageModel under the page property, read-only after construction.
 */
package rs.laguna.edenbooks.model.network_models

class PageResponseModel(
    val page: PageModel
)
