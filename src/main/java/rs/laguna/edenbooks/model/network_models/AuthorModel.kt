package rs.laguna.edenbooks.model.network_models

/**
 * The "add favourite authors" list holds the same objects the author search returns.
 */
typealias AuthorModel = AuthorResponseModel
