/*
 * Describes a stored file record that mixes server fields, bound by their JSON names, with
 * local-only state: a row id, an on-device image path, and created and deleted flags. The record
 * moves between Android components through a Parcel. The constructor reads the values back in
 * exactly the order writeToParcel writes them, and a presence flag guards the nullable picture
 * order. The companion also lists the field names the record carries.
 */
package brisavik.qualityinspection.app.data.local

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContentVersion(
        var id: Long = 0,
        @Expose
        @SerializedName("Id") var contentVersionID: String? = null,
        val ContentDocumentId: String? = null,
        @SerializedName("InspectionQuestion__c") var inspectionQuestion__c: String? = null,
        val FileType: String? = null,
        @SerializedName("Task__c") var task__c: String? = null,
        @SerializedName("Folder_Name_Value__c") var folder_Name_Value__c: String? = null,
        @SerializedName("Folder_Name__c") var folder_Name__c: String? = null,
        var title: String? = null,
        var PathOnClient: String? = null,
        @SerializedName("Origin__c") var origin__c: String? = null,
        @SerializedName("Site__c") var site__c: String? = null,
        @SerializedName("FirstPublishLocationId") var firstPublishLocationId: String? = null,
        var InspectionId__c: String? = null,
        var local_path_toImage: String = "",
        var isCreated: Boolean = false,
        var isDeleted: Boolean = false,
        @SerializedName("Inspection_Picture_Order__c")
        var inspection_Picture_Order__c: Int? = 0
) : Parcelable {

        /**
         * Reads one Long and then the Strings in declaration order. The last String uses !!
         * because local_path_toImage is non-null and was written as a real string. Any read that
         * is missing or out of order shifts every value after it.
         */
        constructor(parcel: Parcel) : this(
                parcel.readLong(),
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
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                // a leading flag tells whether the order value follows
                if (parcel.readInt() == 0) null else parcel.readInt()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(id)
                parcel.writeString(contentVersionID)
                parcel.writeString(ContentDocumentId)
                parcel.writeString(inspectionQuestion__c)
                parcel.writeString(FileType)
                parcel.writeString(task__c)
                parcel.writeString(folder_Name_Value__c)
                parcel.writeString(folder_Name__c)
                parcel.writeString(title)
                parcel.writeString(PathOnClient)
                parcel.writeString(origin__c)
                parcel.writeString(site__c)
                parcel.writeString(firstPublishLocationId)
                parcel.writeString(InspectionId__c)
                parcel.writeString(local_path_toImage)
                // Booleans are written as the ints 1 and 0, and the constructor reads any nonzero
                // value back as true.
                parcel.writeInt(if (isCreated) 1 else 0)
                parcel.writeInt(if (isDeleted) 1 else 0)
                // A mutable property cannot be smart-cast, so the value is copied to a local
                // first. A null order writes only 0, while an order of 3 writes 1 and then 3.
                val order = inspection_Picture_Order__c
                if (order == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(order)
                }
        }

        /**
         * Returns 0 because the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        companion object {
                /**
                 * Android looks up this static field by name to rebuild ContentVersion objects
                 * from a Parcel.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<ContentVersion> = object : Parcelable.Creator<ContentVersion> {
                        override fun createFromParcel(parcel: Parcel): ContentVersion {
                                return ContentVersion(parcel)
                        }

                        override fun newArray(size: Int): Array<ContentVersion?> {
                                return arrayOfNulls(size)
                        }
                }
                val CONTENT_VERSION_FIELDS_SYNC_DOWN = mutableListOf(
                        "Id",
                        "ContentDocumentId",
                        "InspectionQuestion__c",
                        "FileType",
                        "Task__c",
                        "Folder_Name_Value__c",
                        "Folder_Name__c",
                        "title",
                        "PathOnClient",
                        "Origin__c",
                        "Site__c",
                        "FirstPublishLocationId",
                        "InspectionId__c",
                        "Inspection_Picture_Order__c"

                )

        }
}
