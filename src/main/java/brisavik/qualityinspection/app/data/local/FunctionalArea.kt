package brisavik.qualityinspection.app.data.local

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Same parcel shape as the other entities, but with three strings; name is var so it can change
 * after load.
 */
data class FunctionalArea (
    var id: Long = 0,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("Id")
    val functionalId: String? = null,

    @SerializedName("Site__c") val site__c: String? = null,

    @SerializedName("Name") var name: String? = null
): Parcelable {
    companion object {

        val FUNCTIONAL_AREA_FIELDS_SYNC_DOWN = mutableListOf(
            "Id",
            "Site__c",
            "Name"
        )

        @JvmField val CREATOR = object : Parcelable.Creator<FunctionalArea> {
            override fun createFromParcel(parcel: Parcel) = FunctionalArea(parcel) // create an instance from the parcel
            override fun newArray(size: Int): Array<FunctionalArea?> = arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readLong(),  // read data from parcel in the order in which they are written
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0

    /**
     * Write order id, functionalId, site__c, name; the private constructor reads them in this same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(functionalId)
        parcel.writeString(site__c)
        parcel.writeString(name)
    }
}
