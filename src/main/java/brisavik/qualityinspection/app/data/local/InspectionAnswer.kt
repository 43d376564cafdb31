/*
 * Stores one inspection answer as a Room row in inspection_answer, while Gson maps the remote
 * record's field names onto the properties through their serialized names. Parcelable support lets
 * an answer pass between Android components. The Parcel constructor and writeToParcel must handle
 * the same 19 values in the same order, and the companion's CREATOR connects them. The companion
 * also holds the list of field names requested when answers sync down.
 */
package brisavik.qualityinspection.app.data.local

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * With autoGenerate, an id of 0 lets Room assign a new key on insert. isLocallyCreated and
 * isLocallyUpdated have no serialized name, so Gson uses the property names for them. The JvmName
 * on isDeleted fixes its Java getter name as getIsDeleted.
 */
@Entity(tableName = "inspection_answer")
data class InspectionAnswer(
    @PrimaryKey(autoGenerate = true)
    var id:Long  = 0,
    @SerializedName("Id")
    @field:Expose
    var answerId:String = "",

    @SerializedName("Answer__c") var answer__c:String? = null,
    @SerializedName("Correct_Option__c") var correct_Option__c:String = "",
    val CreatedById:String = "",
    @SerializedName("CreatedDate") val createdDate:String = "",
    @SerializedName("CurrencyIsoCode") val currencyIsoCode:String = "",
    @SerializedName("Inspection_Question__c") var inspection_Question__c:String = "",
    @SerializedName("Name") val name:String = "",
    @get:JvmName("getIsDeleted") @SerializedName("IsDeleted") val isDeleted:String = "",
    val LastModifiedById:String = "",
    val LastModifiedDate:String = "",

    @SerializedName("Selected_Answer__c") var selected_Answer__c:Boolean = false,
    val SystemModstamp:String = "",
    @SerializedName("Treat_As_NA__c") val treat_As_NA__c:String? = "",
    val ResponseType__C: String? = null,
    var isLocallyCreated:Boolean = false,
    var isLocallyUpdated:Boolean = false,
    @SerializedName("Site__c") var site__c:String = ""
): Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them, because Parcel has no field
     * names. The !! on non-null String properties throws if a null is read.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt() != 0,
        source.readString()!!,
        source.readString(),
        source.readString(),
        source.readInt() != 0,
        source.readInt() != 0,
        source.readString()!!
    )

    override fun describeContents() = 0

    /**
     * Any field added, removed or moved here must change the Parcel constructor in the same way,
     * or later values are read into the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(answerId)
        writeString(answer__c)
        writeString(correct_Option__c)
        writeString(CreatedById)
        writeString(createdDate)
        writeString(currencyIsoCode)
        writeString(inspection_Question__c)
        writeString(name)
        writeString(isDeleted)
        writeString(LastModifiedById)
        writeString(LastModifiedDate)
        // Parcel has no boolean write here, so true is stored as 1 and false as 0. The reader
        // turns 1 back into true with != 0.
        writeInt((if (selected_Answer__c) 1 else 0))
        writeString(SystemModstamp)
        writeString(treat_As_NA__c)
        writeString(ResponseType__C)
        writeInt((if (isLocallyCreated) 1 else 0))
        writeInt((if (isLocallyUpdated) 1 else 0))
        writeString(site__c)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InspectionAnswer> =
            object : Parcelable.Creator<InspectionAnswer> {
                override fun createFromParcel(source: Parcel): InspectionAnswer = InspectionAnswer(source)
                // Returns an array of nulls with the requested size. The framework fills it.
                override fun newArray(size: Int): Array<InspectionAnswer?> = arrayOfNulls(size)
            }
        /**
         * Field names requested when answers sync down. "Id" fills answerId through its serialized
         * name, and site__c is read through the question's room inspection.
         */
        val INSPECTION_ANSWERS_FIELDS_SYNC_DOWN = mutableListOf(
            "Id",
            "Answer__c","Correct_Option__c","CreatedById","CreatedDate","CurrencyIsoCode",
            "Inspection_Question__c","Name","Inspection_Question__r.RoomInspection__r.Site__c","IsDeleted","LastModifiedById",
            "LastModifiedDate","Selected_Answer__c","SystemModstamp","Treat_As_NA__c"
        )
    }
}
