/*
 * Parcelable user record with identity, address, profile, verification and privacy fields.
 * writeToParcel writes nineteen values in constructor order, ten strings and nine ints, and
 * createFromParcel reads them back by position. Inserting a field on one side only misaligns every
 * value after it. This record is also embedded inline at the start of the
 * UserProfileMainResponseModel parcel.
 */
package rs.laguna.edenbooks.model.network_models

import android.os.Parcel
import android.os.Parcelable

class UserResponseModel(
    val id: Int,
    val accessToken: String?,
    var username: String,
    var firstName: String,
    var lastName: String,
    var email: String,
    var address: String,
    var city: String,
    var country: String?,
    var profileImage: String?,
    var gender: Int,
    val statusMessage: String?,
    val verifiedUser: Int,
    val privacyImage: Int,
    val privacyBook: Int,
    val privacyWishlist: Int,
    val privacyTrophies: Int,
    val privacyFriends: Int,
    val privacyAll: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(accessToken)
        parcel.writeString(username)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(country)
        parcel.writeString(profileImage)
        // gender is written as a plain int; no range check is made on it here.
        parcel.writeInt(gender)
        parcel.writeString(statusMessage)
        parcel.writeInt(verifiedUser)
        parcel.writeInt(privacyImage)
        parcel.writeInt(privacyBook)
        parcel.writeInt(privacyWishlist)
        parcel.writeInt(privacyTrophies)
        parcel.writeInt(privacyFriends)
        // privacyAll is the last value written, so it must also be the last value read.
        parcel.writeInt(privacyAll)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserResponseModel> {
        override fun createFromParcel(parcel: Parcel): UserResponseModel {
            // accessToken, country, profileImage and statusMessage are read without a fallback and
            // may come back null; every other null string becomes an empty string. For example, a
            // null country stays null, while username is never null.
            return UserResponseModel(
                parcel.readInt(), parcel.readString(), parcel.readString() ?: "",
                parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
                parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString(),
                parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
