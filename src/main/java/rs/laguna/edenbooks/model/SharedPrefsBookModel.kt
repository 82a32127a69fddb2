/*
 * Holds one book's details together with its authors and optional user review, and flattens them
 * into an Android Parcel and back. writeToParcel writes an author count, then each author, the
 * scalar fields and a presence flag before the review. CREATOR.createFromParcel must read these
 * values in exactly that order.
 */
package rs.laguna.edenbooks.model

import android.os.Parcel
import android.os.Parcelable
import rs.laguna.edenbooks.model.network_models.AuthorResponseModel
import rs.laguna.edenbooks.model.network_models.UserReview

data class SharedPrefsBookModel(
    var authors: ArrayList<AuthorResponseModel>,
    var id: Int,
    var price: String,
    var userId: String,
    var rating: String,
    var readPercantage: Int,
    var thumb: String,
    var title: String,
    var userReview: UserReview?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count tells createFromParcel how many author records follow; an empty list writes
        // just 0.
        parcel.writeInt(authors.size)
        for (author in authors)
            author.writeToParcel(parcel, 0)
        parcel.writeInt(id)
        parcel.writeString(price)
        parcel.writeString(userId)
        parcel.writeString(rating)
        parcel.writeInt(readPercantage)
        parcel.writeString(thumb)
        parcel.writeString(title)
        // Presence flag precedes the optional review
        val review = userReview
        if (review != null) {
            parcel.writeInt(1)
            review.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SharedPrefsBookModel> {
        override fun createFromParcel(parcel: Parcel): SharedPrefsBookModel {
            // Reads fields back in write order; any mismatch would shift every later value.
            val size = parcel.readInt()
            val list = ArrayList<AuthorResponseModel>(size)
            for (i in 0 until size)
                list.add(AuthorResponseModel.CREATOR.createFromParcel(parcel))

            return SharedPrefsBookModel(
                list,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) UserReview.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * Entries stay null until filled.
         */
        override fun newArray(size: Int): Array<SharedPrefsBookModel?> {
            return arrayOfNulls(size)
        }
    }
}
