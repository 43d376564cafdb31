/*
 * Holds an asset template record: a local row id plus the template's id, name, code, family and
 * asset name, with JSON keys mapped by Gson's SerializedName. Being Parcelable lets the record
 * pass between Android components, so writeToParcel and CREATOR must agree on field order.
 * ASSET_TEMPLATE_SYNC_DOWN lists the remote field names for the same properties.
 */
package brisavik.qualityinspection.app.data.local

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 *
 * @property Asset_Code__c :  Asset Template Code
 * @property Asset_Family__c : Asset Template Family
 * @property Asset_Name__c : Asset Template Name
 */
data class AssetTemplate(

        var id: Long = 0,


        @Expose
        @SerializedName("Id")
        val assetTemplateID : String? = null,

        @SerializedName("Name")
        val assetTemplateName: String? = null,

        @SerializedName("Asset_Code__c")
        val Asset_Code__c : String? = null,

        @SerializedName("Asset_Family__c")
        val Asset_Family__c : String? = null,

        @SerializedName("Asset_Name__c")
        val Asset_Name__c : String? = null

): Parcelable
{

    companion object{

        @JvmField
        val CREATOR: Parcelable.Creator<AssetTemplate> = object : Parcelable.Creator<AssetTemplate>
        {
            override fun createFromParcel(parcel: Parcel): AssetTemplate {
                // Reads must follow the order writeToParcel uses (id, assetTemplateID,
                // assetTemplateName, Asset_Code__c, Asset_Family__c, Asset_Name__c); swapping two
                // reads would silently put values into the wrong fields.
                return AssetTemplate(parcel.readLong(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<AssetTemplate?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Shared, mutable list whose entries match the SerializedName keys above.
         */
        val ASSET_TEMPLATE_SYNC_DOWN = mutableListOf("Id","Name","Asset_Code__c","Asset_Family__c","Asset_Name__c")

    }

    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeLong(id)
        parcel.writeString(assetTemplateID)
        parcel.writeString(assetTemplateName)
        parcel.writeString(Asset_Code__c)
        parcel.writeString(Asset_Family__c)
        parcel.writeString(Asset_Name__c)
    }
}
