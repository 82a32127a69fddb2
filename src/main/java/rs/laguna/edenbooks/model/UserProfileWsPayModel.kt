/*
 * Customer details for the card form, all nullable, held in one companion-level instance.
 * setInstance stores it and resetInstance clears it. getInstance returns null until setInstance
 * runs, and again after a reset.
 */
package rs.laguna.edenbooks.model

/**
 * Customer data for the card-payment form.
 */
class UserProfileWsPayModel(
    val customerEmail: String?,
    val customerFirstName: String?,
    val customerLastName: String?,
    val customerAddress: String?,
    val customerCity: String?,
    val customerCountry: String?
) {
    companion object {
        private var instance: UserProfileWsPayModel? = null

        fun getInstance(): UserProfileWsPayModel? {
            return instance
        }

        fun setInstance(model: UserProfileWsPayModel?) {
            instance = model
        }

        fun resetInstance() {
            instance = null
        }
    }
}
