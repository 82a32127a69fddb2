package rs.laguna.edenbooks.model.event_models

/**
 * Posted when registration succeeds; RegisterActivity then shows its confirmation page.
 */
class RegisterChangePageEvent
