/*
 * Parcelable category with an id, a title, a book count and its books. writeToParcel and
 * createFromParcel must keep the same field order, or every later read is misaligned. The books go
 * through writeTypedList and come back through BookResponseModel.CREATOR.
 */
package rs.laguna.edenbooks.model.network_models

import android.os.Parcel
import android.os.Parcelable

class BookCategoryResponseModel(
    val id: Int,
    val title: String,
    val bookCount: Int,
    val books: ArrayList<BookResponseModel>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeInt(bookCount)
        parcel.writeTypedList(books)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookCategoryResponseModel> {
        override fun createFromParcel(parcel: Parcel): BookCategoryResponseModel {
            // A null title read back becomes an empty string, and a null book list becomes an
            // empty list.
            return BookCategoryResponseModel(parcel.readInt(), parcel.readString() ?: "", parcel.readInt(),
                parcel.createTypedArrayList(BookResponseModel.CREATOR) ?: arrayListOf())
        }

        override fun newArray(size: Int): Array<BookCategoryResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
