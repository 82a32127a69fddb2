/*
 * Holds one read-only msid string, stored as given with no format check.
 */
package rs.laguna.edenbooks.model.network_models

class PhoneNumberRequestModel(
    val msid: String
)
