/*
 * Holds the profile fields of an update request, filled either all at once by the full constructor
 * or one by one after the empty one. The companion keeps one shared instance that callers read and
 * replace through getInstance and setInstance.
 */
package rs.laguna.edenbooks.model.network_models

class UpdateProfileRequestModel {

    /**
     * Each lateinit field throws if read before it is assigned, so after the empty constructor
     * every one must be set first.
     */
    lateinit var address: String
    lateinit var city: String
    lateinit var country: String
    var profileImage: String? = null
    lateinit var firstName: String
    lateinit var lastName: String
    lateinit var username: String
    var gender: Int = 9999
    lateinit var email: String

    constructor()

    constructor(address:String,city:String,country:String,firstName:String,gender:Int,lastName:String,profileImage:String?,username:String,email:String) : this() {
        this.address = address
        this.city = city
        this.firstName = firstName
        this.gender = gender
        this.country = country
        this.lastName = lastName
        this.profileImage = profileImage
        this.username = username
        this.email = email
    }


    companion object{
        /**
         * These JVM names keep the property's generated accessors from clashing with the explicit
         * getInstance and setInstance below.
         */
        @get:JvmName("currentInstance")
        @set:JvmName("replaceInstance")
        var instance:UpdateProfileRequestModel? = null

        fun getInstance(): UpdateProfileRequestModel? {
            if (instance == null) {
                return null
            }
            return instance
        }

        fun setInstance(newInstance: UpdateProfileRequestModel?) {
            instance = newInstance
        }
    }

}
