package rs.laguna.edenbooks.model.event_models

/**
 * choice: 0 camera, 1 gallery, 2 delete the photo.
 */
class EditPhotoChoiceEvent(val choice: Int)
