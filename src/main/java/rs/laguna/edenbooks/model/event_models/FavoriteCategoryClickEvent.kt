/*
 * Carries a clicked position; the one constructor value fills both integer properties.
 */
package rs.laguna.edenbooks.model.event_models

class FavoriteCategoryClickEvent(positionclick: Int) {
    var positionclick: Int = positionclick
    private var positionClicked: Int = positionclick
}
