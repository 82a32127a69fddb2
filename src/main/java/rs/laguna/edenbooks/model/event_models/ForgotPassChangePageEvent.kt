package rs.laguna.edenbooks.model.event_models

/**
 * Posted when the reset request succeeds; carries the e-mail shown on the confirmation page.
 */
class ForgotPassChangePageEvent(var emailTyped: String?)
