/*
 * Holds one inspection template record as parsed by Gson from a sync response, plus the list of
 * field names that sync requests. Gson fills each property from the JSON key in its
 * @SerializedName; properties without one, such as LastModifiedDate, Statut__c, Type__c and
 * TypeofInspection__c, are matched by their own names. Implementing Serializable lets a whole
 * instance be written out by Java serialization.
 */
package brisavik.qualityinspection.app.data.local

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Templates(

    var id: Long = 0,

    @SerializedName(value = "Id")
    @Expose
    val _Id: String,

    @SerializedName("Guidelines__c") val guidelines__c: String?,
    @SerializedName("High__c") val high__c: Int,

    @get:JvmName("getIsDeleted") @SerializedName("IsDeleted") val isDeleted: Boolean,

    val LastModifiedDate: String,

    @SerializedName("Low__c") val low__c: Int,

    @SerializedName("Name") val name: String,

    @SerializedName("Response_Type__c") val response_Type__c: String?,

    @SerializedName("Service__c") val service__c: String,

    @SerializedName("Signature_Mandatory__c") val signature_Mandatory__c: Boolean,

    @SerializedName("Site__c") val site__c: String? = null,

    val Statut__c: String,

    @SerializedName("Target_Percentage__c") val target_Percentage__c: Int,

    val Type__c: String,

    val TypeofInspection__c: String?,

    @SerializedName("Do_not_generate_Corrective_Action__c") val do_not_generate_Corrective_Action__c: Boolean,

    @SerializedName("Exclude_NA_from_Answers__c") val exclude_NA_from_Answers__c: Boolean,

    @SerializedName("ServiceLevel1") var serviceLevel1: String? = null,

    @SerializedName("Default_Passed__c") val default_Passed__c: Boolean = false,

    @SerializedName("Enable_Food_Item__c") val enable_Food_Item__c: Boolean = false


) : Serializable {
    /**
     * The list is mutable and shared, so an edit affects every later sync. serviceLevel1 is
     * requested through the path Provided_Services__r.ServiceLevel1__c, whose name does not match
     * the property.
     */
    companion object {

        // Fields requested when syncing templates down
        val TEMPLATE_FIELDS_SYNC_DOWN = mutableListOf(
            "Id", "Name",
            "Guidelines__c", "High__c", "IsDeleted", "LastModifiedDate", "Low__c", "Response_Type__c", "Service__c", "Signature_Mandatory__c", "Site__c", "Statut__c", "Target_Percentage__c", "Type__c", "TypeofInspection__c","Provided_Services__r.ServiceLevel1__c","Do_not_generate_Corrective_Action__c","Exclude_NA_from_Answers__c","Default_Passed__c","Enable_Food_Item__c"
        )
    }
}
