/*
 * Makes an author Parcelable so Android can pass it in Bundles and Intents. writeToParcel writes
 * id, name, thumb, bookCount and following in a fixed order, and CREATOR reads them back in that
 * same order. Adding a field means changing both sides.
 */
package rs.laguna.edenbooks.model.network_models

import android.os.Parcel
import android.os.Parcelable

/**
 * following is true when the signed-in user has this author among the favourites.
 */
class AuthorResponseModel(
    val id: Int,
    val name: String,
    val thumb: String?,
    val bookCount: Int,
    var following: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(thumb)
        parcel.writeInt(bookCount)
        // following is stored as an int, 1 or 0, because the fields are written one by one.
        parcel.writeInt(if (following) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthorResponseModel> {
        override fun createFromParcel(parcel: Parcel): AuthorResponseModel {
            // A null name read back becomes an empty string, keeping name non-null.
            return AuthorResponseModel(parcel.readInt(), parcel.readString() ?: "", parcel.readString(),
                parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AuthorResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
