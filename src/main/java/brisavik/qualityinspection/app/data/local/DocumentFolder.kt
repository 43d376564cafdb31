/*
 * Models a document folder record with four Gson-mapped strings plus a numeric id, and passes it
 * between Android components as a Parcelable through writeToParcel and the private constructor.
 */
package brisavik.qualityinspection.app.data.local

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DocumentFolder (
    var id: Long = 0,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("Id")
    val documentFolderID: String? = null,

    @SerializedName("Name") val name: String? = null,

    @SerializedName("Folder_Name__c") val folder_Name__c: String? = null,

    @SerializedName("Site__c") val site__c: String? = null
): Parcelable {
    companion object {

        val DOCUMENT_FOLDER_FIELDS_SYNC_DOWN = mutableListOf(
            "Id",
            "Name",
            "Folder_Name__c",
            "Site__c"
        )

        @JvmField val CREATOR = object : Parcelable.Creator<DocumentFolder> {
            override fun createFromParcel(parcel: Parcel) = DocumentFolder(parcel) // create an instance from the parcel
            override fun newArray(size: Int): Array<DocumentFolder?> = arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readLong(),  // read data from parcel in the order in which they are written
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0

    /**
     * Writes id first, then the four strings; adding or reordering a field here needs the same
     * change in the private constructor, or reads shift onto the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(documentFolderID)
        parcel.writeString(name)
        parcel.writeString(folder_Name__c)
        parcel.writeString(site__c)
    }
}
