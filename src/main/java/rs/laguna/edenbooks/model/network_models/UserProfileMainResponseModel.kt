/*
 * Parcelable user profile that combines the user, the stats and optional lists of books, trophies
 * and friends. writeToParcel writes user and stats inline through their own writeToParcel, then
 * the image, the friend flag, seven typed lists and the trial flag, and createFromParcel reads
 * them in exactly that order. Nested objects carry no length or null marker, so a layout change in
 * UserResponseModel or UserStatsModel shifts every later read.
 */
package rs.laguna.edenbooks.model.network_models

import android.os.Parcel
import android.os.Parcelable

/**
 * The sections a user hides through the privacy settings come as null to other users.
 */
class UserProfileMainResponseModel(
    val user: UserResponseModel,
    val stats: UserStatsModel,
    var profileImage: String?,
    val isFriend: Boolean?,
    val continueReading: ArrayList<BookResponseModel>?,
    val userBooks: ArrayList<BookResponseModel>?,
    val readBooks: ArrayList<BookResponseModel>?,
    val favoriteBooks: ArrayList<BookResponseModel>?,
    val wishlist: ArrayList<BookResponseModel>?,
    val trophies: ArrayList<TrophiesResponseModel>?,
    val friends: ArrayList<FriendModel>?,
    val trialAvailable: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // user and stats must be non-null here, because they are written without any null marker.
        user.writeToParcel(parcel, 0)
        stats.writeToParcel(parcel, 0)
        parcel.writeString(profileImage)
        // writeValue keeps the null case of isFriend, which a plain int could not hold; readValue
        // returns it, and it is cast to Boolean?.
        parcel.writeValue(isFriend)
        // writeTypedList writes -1 for a null list, and createTypedArrayList then returns null, so
        // sections sent as null stay null after the round trip.
        parcel.writeTypedList(continueReading)
        parcel.writeTypedList(userBooks)
        parcel.writeTypedList(readBooks)
        parcel.writeTypedList(favoriteBooks)
        parcel.writeTypedList(wishlist)
        parcel.writeTypedList(trophies)
        parcel.writeTypedList(friends)
        // trialAvailable is stored as 1 or 0 and is read back as true for any value other than
        // zero.
        parcel.writeInt(if (trialAvailable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserProfileMainResponseModel> {
        override fun createFromParcel(parcel: Parcel): UserProfileMainResponseModel {
            return UserProfileMainResponseModel(
                UserResponseModel.CREATOR.createFromParcel(parcel),
                UserStatsModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.createTypedArrayList(BookResponseModel.CREATOR),
                parcel.createTypedArrayList(BookResponseModel.CREATOR),
                parcel.createTypedArrayList(BookResponseModel.CREATOR),
                parcel.createTypedArrayList(BookResponseModel.CREATOR),
                parcel.createTypedArrayList(BookResponseModel.CREATOR),
                parcel.createTypedArrayList(TrophiesResponseModel.CREATOR),
                parcel.createTypedArrayList(FriendModel.CREATOR),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserProfileMainResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
