/*
 * Parcelable holder of a user's three reading counts, written and read back in the same order:
 * bookCount, bookReadCount, hoursRead.
 */
package rs.laguna.edenbooks.model.network_models

import android.os.Parcel
import android.os.Parcelable

class UserStatsModel(
    val bookCount: Int,
    val bookReadCount: Int,
    val hoursRead: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bookCount)
        parcel.writeInt(bookReadCount)
        parcel.writeInt(hoursRead)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserStatsModel> {
        override fun createFromParcel(parcel: Parcel): UserStatsModel {
            // The argument order must match writeToParcel. All three values are Ints, so a swap
            // would go unnoticed.
            return UserStatsModel(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<UserStatsModel?> {
            return arrayOfNulls(size)
        }
    }
}
