/*
 * Parcelable set of five sort labels, written and read as strings in the order new,
 * publishDateDesc, publishDateAsc, sold, title. SearchResultFiltersResponseModel embeds these
 * labels by calling writeToParcel and CREATOR.createFromParcel directly, so the order here fixes
 * their layout inside that parcel.
 */
package rs.laguna.edenbooks.model.network_models

import android.os.Parcel
import android.os.Parcelable

/**
 * Display labels of the sort keys "new", "publishDateDesc", "publishDateAsc", "sold" and "title".
 */
class SortOptions(
    val new: String,
    val publishDateDesc: String,
    val publishDateAsc: String,
    val sold: String,
    val title: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(new)
        parcel.writeString(publishDateDesc)
        parcel.writeString(publishDateAsc)
        parcel.writeString(sold)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SortOptions> {
        override fun createFromParcel(parcel: Parcel): SortOptions {
            // Each label that reads back as null becomes an empty string.
            return SortOptions(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
                parcel.readString() ?: "", parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<SortOptions?> {
            return arrayOfNulls(size)
        }
    }
}
