/*
 * Bundles optional string criteria (service line, building, floor, room, status, year, month,
 * inspector, responsible party, priority, site id) into a Parcelable so they can pass between
 * Android components. writeToParcel and createFromParcel must handle the fields in one shared
 * order, because the Parcel holds no field names.
 */
package brisavik.qualityinspection.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class CorrectiveActionFiler(
    val serviceLine: String? = null,
    val building: String? = null,
    val floor: String? = null,
    val room: String? = null,
    val status: String? = null,
    val year: String? = null,
    val month: String? = null,
    val inspector: String? = null,
    val responsible_party: String? = null,
    val priority: String? = null,
    var siteId: String? = null
) : Parcelable {

    /**
     * Null strings are written as null and read back as null, so unset criteria survive the trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceLine)
        parcel.writeString(building)
        parcel.writeString(floor)
        parcel.writeString(room)
        parcel.writeString(status)
        parcel.writeString(year)
        parcel.writeString(month)
        parcel.writeString(inspector)
        parcel.writeString(responsible_party)
        parcel.writeString(priority)
        parcel.writeString(siteId)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds the creator through a static CREATOR field, which naming the companion CREATOR
     * supplies.
     */
    companion object CREATOR : Parcelable.Creator<CorrectiveActionFiler> {
        override fun createFromParcel(parcel: Parcel): CorrectiveActionFiler {
            // The positional arguments follow the write order above, so a new field must go at the
            // same place in both methods.
            return CorrectiveActionFiler(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CorrectiveActionFiler?> {
            return arrayOfNulls(size)
        }
    }
}
