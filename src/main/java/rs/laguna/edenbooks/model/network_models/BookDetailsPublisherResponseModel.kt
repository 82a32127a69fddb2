/*
 * Parcelable publisher with an id and an optional name, written and read in that order.
 */
package rs.laguna.edenbooks.model.network_models

import android.os.Parcel
import android.os.Parcelable

class BookDetailsPublisherResponseModel(
    val id: Int,
    val name: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookDetailsPublisherResponseModel> {
        override fun createFromParcel(parcel: Parcel): BookDetailsPublisherResponseModel {
            // name stays nullable here, so a null name comes back as null rather than as an empty
            // string.
            return BookDetailsPublisherResponseModel(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BookDetailsPublisherResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
