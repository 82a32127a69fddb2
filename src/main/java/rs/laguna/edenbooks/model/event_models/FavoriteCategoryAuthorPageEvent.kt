package rs.laguna.edenbooks.model.event_models

/**
 * selection is the chosen membership on the membership page, -1 elsewhere.
 */
class FavoriteCategoryAuthorPageEvent(val page: Int, val selection: Int)
