package brisavik.qualityinspection.app.data.local

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The asset or database table record for asset entries
 * @property id the local entry id
 * @property assetID the salesforce asset id
 * @property Site__c the assets site id
 * @property Name the name of the asset
 * @property Asset_Type_Description__c the description of the asset type
 * @property Building__c the related building of the asset
 * @property Functional_Area__c the assets functional area of that building
 * @property Room__c the room the asset resides in
 */
data class Asset(
        var id : Long = 0,

        @Expose
        @SerializedName("Id")
        val assetID : String? = null,

        //LookUpFields
        val Site__c : String? = null,
        var Name: String? = null,
        val Asset_Type_Description__c: String? = null,

        val Building__c : String? = null,

        val Functional_Area__c : String? = null,

        val Room__c : String?=null

): Parcelable
{
        companion object {
                /**
                 * Android reads CREATOR as a static field, so it must be exposed as a field rather
                 * than through a getter.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<Asset> = object : Parcelable.Creator<Asset>
                {
                        override fun createFromParcel(parcel: Parcel): Asset {
                                // Must read in exactly the order writeToParcel writes: id,
                                // assetID, Site__c, Name, type description, building, functional
                                // area, room.
                                return Asset(parcel.readLong(), parcel.readString(), parcel.readString(),
                                        parcel.readString(), parcel.readString(), parcel.readString(),
                                        parcel.readString(), parcel.readString())
                        }

                        override fun newArray(size: Int): Array<Asset?> {
                                return arrayOfNulls(size)
                        }
                }

                /**
                 * The Asset_Template__r fields are requested but no Asset property holds them.
                 */
                val ASSET_FIELDS_SYNC_DOWN = mutableListOf("Id", "Site__c", "Name",
                        "Asset_Template__r.Asset_Code__c",
                        "Asset_Template__r.Asset_Family__c",
                        "Room__c",
                        "Building__c",
                        "Functional_Area__c",
                        "Asset_Type_Description__c")

        }

        // Zero because no file descriptors are written into the parcel.
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Any change to this order or field count must be mirrored in createFromParcel.
                parcel.writeLong(id)
                parcel.writeString(assetID)
                parcel.writeString(Site__c)
                parcel.writeString(Name)
                parcel.writeString(Asset_Type_Description__c)
                parcel.writeString(Building__c)
                parcel.writeString(Functional_Area__c)
                parcel.writeString(Room__c)
        }

}
