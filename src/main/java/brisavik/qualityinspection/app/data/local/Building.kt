/*
 * Holds a building record: a local row id, the remote id, the site id and the name, with JSON keys
 * mapped by Gson's SerializedName. Being Parcelable, it writes its four values in a fixed order
 * that CREATOR reads back. BUILDING_FIELDS_SYNC_DOWN lists the remote field names for the record.
 */
package brisavik.qualityinspection.app.data.local

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Local record for a building; site__c and name have no SerializedName, so their JSON keys must
 * match the property names exactly.
 */
data class Building(

        var id : Long = 0,

        @Expose
        @SerializedName("Id")
        val buildingID : String? = null,

        @SerializedName("Site__c") val site__c : String? = null,

        @SerializedName("Name") var name: String? = null

): Parcelable{

        companion object{

                @JvmField
                val CREATOR: Parcelable.Creator<Building> = object : Parcelable.Creator<Building>
                {
                        override fun createFromParcel(parcel: Parcel): Building {
                                // Reads follow the write order: id, buildingID, site__c, name.
                                return Building(parcel.readLong(), parcel.readString(), parcel.readString(),
                                        parcel.readString())
                        }

                        override fun newArray(size: Int): Array<Building?> {
                                return arrayOfNulls(size)
                        }
                }

                /**
                 * Shared and mutable, so anything added to this list is seen by every other
                 * reader.
                 */
                val BUILDING_FIELDS_SYNC_DOWN = mutableListOf("Id","site__c","Name")

        }

        override fun describeContents(): Int
        {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int)
        {
                // createFromParcel relies on this write order; a new property must be added at the
                // same position on both sides.
                parcel.writeLong(id)
                parcel.writeString(buildingID)
                parcel.writeString(site__c)
                parcel.writeString(name)

        }
}
