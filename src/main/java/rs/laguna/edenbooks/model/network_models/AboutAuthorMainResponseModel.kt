/*
 * Combines an author's details with the search filters sent alongside them.
 */
package rs.laguna.edenbooks.model.network_models

class AboutAuthorMainResponseModel(
    val author: AuthorDetailsResponseModel,
    val filters: SearchResultFiltersResponseModel
)
