/*
 * Room entity for productivity records that can also be passed between Android components as a
 * Parcel. writeToParcel and CREATOR must handle the same five fields in the same order. The
 * companion also lists the remote field names to fetch, and these match the JSON keys that the
 * properties map to.
 */
package brisavik.qualityinspection.app.data.local

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
data class Productivity(
    @PrimaryKey(autoGenerate = true)
    var id : Long = 0,
    @Expose
    @SerializedName("Id")
    val productivityID : String? = null,
    @SerializedName("RoomType__c") val roomType__c : String? = null,
    val Country__c : String? = null,
    val Segment__c : String? = null
) : Parcelable {
    companion object {
        /**
         * Country__c and Segment__c have no SerializedName, so Gson uses their property names,
         * which equal these entries.
         */
        @Ignore
        val PRODUCTIVITY_FIELDS_SYNC_DOWN = mutableListOf("Id", "RoomType__c", "Country__c", "Segment__c")

        @JvmField
        val CREATOR: Parcelable.Creator<Productivity> = object : Parcelable.Creator<Productivity> {
            override fun createFromParcel(parcel: Parcel): Productivity {
                // Reads must follow writeToParcel's order exactly: id, productivityID,
                // roomType__c, Country__c, Segment__c. Any mismatch shifts every later field.
                return Productivity(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Productivity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here defines the read order in createFromParcel, so adding a field means
     * changing both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(productivityID)
        out.writeString(roomType__c)
        out.writeString(Country__c)
        out.writeString(Segment__c)
    }
}
