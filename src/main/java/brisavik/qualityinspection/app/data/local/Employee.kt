/*
 * Models an employee record: Gson maps Id and Name, while serviceLevel2__c and siteId, lacking
 * @SerializedName, match JSON keys under their own Kotlin names; the Parcelable part round-trips
 * all five fields in one fixed order.
 */
package brisavik.qualityinspection.app.data.local

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Employee(
    var id: Long = 0,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("Id")
    val employeeID: String? = null,

    @SerializedName("Name") val name: String? = null,

    val serviceLevel2__c: String? = null,

    val siteId: String? = null
): Parcelable {
    companion object {

        /**
         * The last entry is a parenthesised sub-select over Assigned_employees__r, not a plain
         * field name.
         */
        val EMPLOYEE_FIELDS_SYNC_DOWN = mutableListOf(
            "Id",
            "Assigned_Employee__r.FullName__c",
            "Assigned_Site__c",
            "FirstName_del1__c",
            "(select  AssignedService__r.ServiceLevel2__c from Assigned_employees__r)"
        )

        @JvmField val CREATOR = object : Parcelable.Creator<Employee> {
            override fun createFromParcel(parcel: Parcel) = Employee(parcel) // create an instance from the parcel
            override fun newArray(size: Int): Array<Employee?> = arrayOfNulls(size)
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
     * Order must match the private constructor's reads: id, employeeID, name, serviceLevel2__c,
     * siteId; readString returns null where null was written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(employeeID)
        parcel.writeString(name)
        parcel.writeString(serviceLevel2__c)
        parcel.writeString(siteId)
    }
}
