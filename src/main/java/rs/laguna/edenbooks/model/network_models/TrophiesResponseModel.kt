/*
 * Parcelable trophy with a type, a name, a level, a level name, a description and a progress
 * percentage. Fields are written and read in constructor order, so any new field must be added at
 * the same position in writeToParcel and in createFromParcel.
 */
package rs.laguna.edenbooks.model.network_models

import android.os.Parcel
import android.os.Parcelable

/**
 * type 1..5 selects the badge, 5 being gold.
 */
class TrophiesResponseModel(
    val type: Int,
    val trophyName: String,
    val level: Int,
    val levelName: String,
    val description: String,
    val progressPercentage: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(trophyName)
        parcel.writeInt(level)
        parcel.writeString(levelName)
        parcel.writeString(description)
        // progressPercentage is written as a double, so fractional progress such as 37.5 keeps its
        // value through the round trip.
        parcel.writeDouble(progressPercentage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrophiesResponseModel> {
        override fun createFromParcel(parcel: Parcel): TrophiesResponseModel {
            // Null strings read back become empty strings, which fits the non-null trophyName,
            // levelName and description.
            return TrophiesResponseModel(parcel.readInt(), parcel.readString() ?: "", parcel.readInt(),
                parcel.readString() ?: "", parcel.readString() ?: "", parcel.readDouble())
        }

        override fun newArray(size: Int): Array<TrophiesResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
