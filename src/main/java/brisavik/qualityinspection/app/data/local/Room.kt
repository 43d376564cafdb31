package brisavik.qualityinspection.app.data.local

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Class for a Room record
 *
 */
data class Room(
    var id: Long = 0,
    @Expose
    @SerializedName("Id")
    var roomId: String? = null,
    @Expose
    @SerializedName("Name")
    var name: String? = null,
    @Expose
    @SerializedName("RoomType__c")
    var roomType__c: String? = null,
    @Expose
    @SerializedName("FunctionalArea__c")
    var functionalArea__c: String? = null,
    @Expose
    @SerializedName("floorPicklist__c")
    var floorPicklist__c: String? = null,
    @Expose
    @SerializedName("NetUsableFloorArea__c")
    var netUsableFloorArea__c: String? = null,
    @Expose
    @SerializedName("TECH_Site__c")
    var TECH_Site__c: String? = null,
    @Expose
    @SerializedName("CreatedById")
    var CreatedById: String? = null,
    @Expose
    @SerializedName("CurrencyIsoCode")
    var currencyIsoCode: String? = null,
    @Expose
    @SerializedName("Site__c")
    var site__c: String? = null,
    @Expose
    @SerializedName("BuildingNew__c")
    var buildingNew__c: String? = null,
    var functionalAreaName: String? = null,
    var isLocallyCreated: Boolean = false,
    @SerializedName("FloorType__c") var floorType__c: String? = null
) :
    Parcelable {

    /**
     * Describes the kinds of special objects contained in this Parcelable's marshaled representation
     *
     * @return description
     */
    override fun describeContents(): Int {
        // Zero because only longs, strings and an int are written, with no file descriptors.
        return 0
    }

    /**
     * Flatten this object in to a Parcel
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match the read order in createFromParcel exactly, since a Parcel holds
        // values by position only. A new field must go into both methods at the same position, or
        // every later value is read into the wrong property.
        dest.writeLong(id)
        dest.writeString(roomId)
        dest.writeString(name)
        dest.writeString(roomType__c)
        dest.writeString(functionalArea__c)
        dest.writeString(floorPicklist__c)
        dest.writeString(netUsableFloorArea__c)
        dest.writeString(TECH_Site__c)
        dest.writeString(CreatedById)
        dest.writeString(currencyIsoCode)
        dest.writeString(site__c)
        dest.writeString(buildingNew__c)
        dest.writeString(functionalAreaName)
        // A Boolean is stored as 1 or 0, and createFromParcel turns it back with readInt() != 0.
        dest.writeInt(if (isLocallyCreated) 1 else 0)
        dest.writeString(floorType__c)
    }

    /**
     * Creator used to create Room instances from a Parcel
     */
    class Creator : Parcelable.Creator<Room> {
        /**
         * Constructor/instantiation of type from a Parcel
         *
         * @param in The Parcel object from which to read the object to initialize the object.
         * @return Room
         */
        override fun createFromParcel(`in`: Parcel): Room {
            // Arguments are read positionally, following the constructor's parameter order, which
            // matches the order written. Reordering constructor parameters silently mixes up the
            // strings.
            return Room(
                `in`.readLong(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readInt() != 0,
                `in`.readString()
            )
        }

        /**
         * An array object to use as the array holding the objects created from the Parcel.
         *
         * @param size The size of the array created.
         * @return An array of objects of this Parcel.
         */
        override fun newArray(size: Int): Array<Room?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The sync-down list is mutable and shared by all callers, so adding to it changes every later
     * query.
     */
    companion object {
        /**
         * Room fields for SyncDown
         */
        val ROOM_FIELDS_SYNC_DOWN: MutableList<String> = mutableListOf(
            "Id",
            "Name",
            "RoomType__c",
            "FunctionalArea__c",
            "FunctionalArea__r.Name",
            "BuildingNew__c",
            "FloorType__c",
            "floorPicklist__c",
            "NetUsableFloorArea__c",
            "TECH_Site__c",
            "CreatedById",
            "CurrencyIsoCode",
            "Site__c"
        )

        @JvmField
        val CREATOR: Parcelable.Creator<Room> = Creator()
    }
}
