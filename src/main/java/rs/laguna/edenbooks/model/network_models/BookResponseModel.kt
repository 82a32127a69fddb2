/*
 * Parcelable book used in book lists. writeToParcel writes the nine fields in constructor order,
 * and createFromParcel reads them back in the same order, so a new field has to be added to both.
 * Nested authors travel as a typed list read through AuthorResponseModel.CREATOR, and userReview
 * travels as a nested Parcelable.
 */
package rs.laguna.edenbooks.model.network_models

import android.os.Parcel
import android.os.Parcelable

/**
 * A price containing "-1" marks a book that is not for sale yet.
 */
class BookResponseModel(
    var id: Int,
    var title: String,
    var thumb: String,
    var authors: ArrayList<AuthorResponseModel>,
    var price: String,
    var rating: String,
    var readPercantage: Int,
    var downloaded: Boolean,
    var userReview: UserReview?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(thumb)
        parcel.writeTypedList(authors)
        parcel.writeString(price)
        parcel.writeString(rating)
        parcel.writeInt(readPercantage)
        // downloaded is stored as 1 or 0 and is read back as true for any value other than zero.
        parcel.writeInt(if (downloaded) 1 else 0)
        // writeParcelable records the class name as well, so a null userReview comes back as null.
        parcel.writeParcelable(userReview, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR creates the static CREATOR field that Android looks up when it
     * unparcels.
     */
    companion object CREATOR : Parcelable.Creator<BookResponseModel> {
        override fun createFromParcel(parcel: Parcel): BookResponseModel {
            // Null strings read back become empty strings, which keeps title, thumb, price and
            // rating non-null.
            return BookResponseModel(
                parcel.readInt(), parcel.readString() ?: "", parcel.readString() ?: "",
                parcel.createTypedArrayList(AuthorResponseModel.CREATOR) ?: arrayListOf(),
                parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt(),
                parcel.readInt() != 0, parcel.readParcelable(UserReview::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<BookResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
