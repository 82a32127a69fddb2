package rs.laguna.edenbooks.model.event_models

/**
 * Shows (true) or hides (false) the progress layer of the register and forgotten-password screens.
 */
class LoaderVisibilityEvent(var visible: Boolean?)
