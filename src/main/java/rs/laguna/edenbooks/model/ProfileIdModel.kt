package rs.laguna.edenbooks.model

/**
 * Whose profile is open; no instance means the signed-in user's own profile.
 */
class ProfileIdModel(val profileId: Int?) {
    companion object {
        @get:JvmName("currentInstance")
        @set:JvmName("replaceInstance")
        var instance: ProfileIdModel? = null

        fun getInstance(): ProfileIdModel? {
            return instance
        }

        fun setInstance(model: ProfileIdModel?) {
            instance = model
        }

        fun resetInstance() {
            instance = null
        }
    }
}
