/*
 * Carries a user's own review of a book between Android components as a Parcelable. writeToParcel
 * writes the eight fields in declaration order, and CREATOR.createFromParcel reads them back in
 * that same order.
 */
package rs.laguna.edenbooks.model.network_models

import android.os.Parcel
import android.os.Parcelable

/**
 * The signed-in user's own review of a book; stars -1 means none was written.
 */
class UserReview(
    val createdAt: String?,
    val id: Int,
    val stars: Int,
    val text: String,
    val thumbDown: Int,
    val thumbUp: Int,
    val title: String,
    val voted: Int
) : Parcelable {

    /**
     * The write order is the wire format, and createFromParcel reads in exactly this sequence, so
     * adding or reordering a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        parcel.writeInt(id)
        parcel.writeInt(stars)
        parcel.writeString(text)
        parcel.writeInt(thumbDown)
        parcel.writeInt(thumbUp)
        parcel.writeString(title)
        parcel.writeInt(voted)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserReview> {
        override fun createFromParcel(parcel: Parcel): UserReview {
            // A null text or title read back becomes an empty string, while createdAt stays
            // nullable.
            return UserReview(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString() ?: "",
                parcel.readInt(), parcel.readInt(), parcel.readString() ?: "", parcel.readInt())
        }

        override fun newArray(size: Int): Array<UserReview?> {
            return arrayOfNulls(size)
        }
    }
}
