/*
 * Parcelable filter set made of book categories, publishers and sort options. The two lists go
 * through writeTypedList and their matching CREATORs. sortOptions is written inline through its
 * own writeToParcel, with no null marker, so reading must call SortOptions.CREATOR directly at the
 * same position in the parcel.
 */
package rs.laguna.edenbooks.model.network_models

import android.os.Parcel
import android.os.Parcelable

class SearchResultFiltersResponseModel(
    val bookCategories: ArrayList<BookCategoryResponseModel>,
    val publishers: ArrayList<BookDetailsPublisherResponseModel>,
    val sortOptions: SortOptions
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(bookCategories)
        parcel.writeTypedList(publishers)
        // Inline writing has no length marker, so any change to the SortOptions layout shifts
        // everything that follows.
        sortOptions.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchResultFiltersResponseModel> {
        override fun createFromParcel(parcel: Parcel): SearchResultFiltersResponseModel {
            // A null list read back becomes an empty list, which keeps both list fields non-null.
            return SearchResultFiltersResponseModel(
                parcel.createTypedArrayList(BookCategoryResponseModel.CREATOR) ?: arrayListOf(),
                parcel.createTypedArrayList(BookDetailsPublisherResponseModel.CREATOR) ?: arrayListOf(),
                SortOptions.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SearchResultFiltersResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
