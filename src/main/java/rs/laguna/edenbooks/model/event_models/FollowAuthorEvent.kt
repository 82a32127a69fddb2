/*
 * Carries the author model to follow in a reassignable property.
 */
package rs.laguna.edenbooks.model.event_models

import rs.laguna.edenbooks.model.network_models.AuthorResponseModel

class FollowAuthorEvent(author: AuthorResponseModel) {
    var author: AuthorResponseModel = author
}
