package rs.laguna.edenbooks.model.event_models

import rs.laguna.edenbooks.model.network_models.AuthorResponseModel

/**
 * remove is false to add the author to the favourites, true to take it out.
 */
class AddRemoveFavoriteAuthorEvent(val author: AuthorResponseModel, val remove: Boolean)
