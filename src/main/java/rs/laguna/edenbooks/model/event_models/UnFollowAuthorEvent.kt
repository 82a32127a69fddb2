/*
 * Carries the author model to unfollow in a reassignable property.
 */
package rs.laguna.edenbooks.model.event_models

import rs.laguna.edenbooks.model.network_models.AuthorResponseModel

class UnFollowAuthorEvent(author: AuthorResponseModel) {
    var author: AuthorResponseModel = author
}
