package rs.laguna.edenbooks.model.network_models

/**
 * The "add favourite genres" list holds the same objects the category list returns.
 */
typealias GenreModel = BookCategoryResponseModel
