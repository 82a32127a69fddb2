/*
 * Event carrying a single message string in msg.
 */
package rs.laguna.edenbooks.model.event_models

class EditProfileStatusEvent(val msg: String)
