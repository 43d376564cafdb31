package brisavik.qualityinspection.app.data.local

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The asset or database table record for asset entries
 * @property id the local entry id
 * @property assetID the salesforce asset id
 * @property site__c the assets site id
 * @property name the name of the asset
 * @property asset_Type_Description__c the description of the asset type
 * @property building__c the related building of the asset
 * @property functional_Area__c the assets functional area of that building
 * @property room__c the room the asset resides in
 */
data class Asset(
        var id : Long = 0,

        @Expose
        @SerializedName("Id")
        val assetID : String? = null,

        //LookUpFields
        @SerializedName("Site__c") val site__c : String? = null,
        @SerializedName("Name") var name: String? = null,
        @SerializedName("Asset_Type_Description__c") val asset_Type_Description__c: String? = null,

        @SerializedName("Building__c") val building__c : String? = null,

        @SerializedName("Functional_Area__c") val functional_Area__c : String? = null,

        @SerializedName("Room__c") val room__c : String?=null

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
                                // assetID, site__c, name, type description, building, functional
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
                parcel.writeString(site__c)
                parcel.writeString(name)
                parcel.writeString(asset_Type_Description__c)
                parcel.writeString(building__c)
                parcel.writeString(functional_Area__c)
                parcel.writeString(room__c)
        }

}
