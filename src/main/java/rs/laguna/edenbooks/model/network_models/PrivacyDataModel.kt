/*
 * Privacy flags stored as ints, of which only privacyAll is mutable. Its companion holds one
 * shared instance.
 */
package rs.laguna.edenbooks.model.network_models

class PrivacyDataModel(
    val privacyImage: Int,
    val privacyBook: Int,
    val privacyWishlist: Int,
    val privacyTrophies: Int,
    val privacyFriends: Int,
    var privacyAll: Int
) {
    companion object {
        /**
         * The privacy flags of the last loaded own profile.
         */
        @get:JvmName("currentInstance")
        @set:JvmName("replaceInstance")
        var instance: PrivacyDataModel? = null

        /**
         * Returns the shared instance; the property getter is named currentInstance, so this name
         * does not clash.
         */
        fun getInstance(): PrivacyDataModel? {
            return instance
        }
    }
}
