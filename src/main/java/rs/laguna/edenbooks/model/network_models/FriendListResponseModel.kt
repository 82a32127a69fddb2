/*
 * Parcelable pair of friend lists. Both lists are written with writeTypedList and read back
 * through FriendModel.CREATOR in the same order.
 */
package rs.laguna.edenbooks.model.network_models

import android.os.Parcel
import android.os.Parcelable

/**
 * friends are accepted friendships; requests are the pending requests sent to this user.
 */
class FriendListResponseModel(
    val friends: ArrayList<FriendModel>?,
    val requests: ArrayList<FriendModel>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(friends)
        parcel.writeTypedList(requests)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FriendListResponseModel> {
        override fun createFromParcel(parcel: Parcel): FriendListResponseModel {
            // There is no empty-list fallback here: a list written as null is read back as null.
            return FriendListResponseModel(parcel.createTypedArrayList(FriendModel.CREATOR),
                parcel.createTypedArrayList(FriendModel.CREATOR))
        }

        override fun newArray(size: Int): Array<FriendListResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
