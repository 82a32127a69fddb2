/*
 * Parcelable friend entry with an id, a username and an optional profile image, written and read
 * in that order.
 */
package rs.laguna.edenbooks.model.network_models

import android.os.Parcel
import android.os.Parcelable

class FriendModel(
    val id: Int,
    val username: String,
    val profileImage: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(username)
        parcel.writeString(profileImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FriendModel> {
        override fun createFromParcel(parcel: Parcel): FriendModel {
            // A null username comes back as an empty string, while profileImage may stay null.
            return FriendModel(parcel.readInt(), parcel.readString() ?: "", parcel.readString())
        }

        override fun newArray(size: Int): Array<FriendModel?> {
            return arrayOfNulls(size)
        }
    }
}
