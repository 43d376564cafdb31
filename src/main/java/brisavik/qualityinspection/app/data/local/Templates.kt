package brisavik.qualityinspection.app.data.local

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * id defaults to 0 and is separate from _Id, which Gson fills from the "Id" key.
 */
data class Templates(

    var id: Long = 0,

    @SerializedName(value = "Id")
    @Expose
    val _Id: String,

    val Guidelines__c: String?,
    val High__c: Int,

    val IsDeleted: Boolean,

    val LastModifiedDate: String,

    val Low__c: Int,

    val Name: String,

    val Response_Type__c: String?,

    val Service__c: String,

    val Signature_Mandatory__c: Boolean,

    val Site__c: String? = null,

    val Statut__c: String,

    val Target_Percentage__c: Int,

    val Type__c: String,

    val TypeofInspection__c: String?,

    val Do_not_generate_Corrective_Action__c: Boolean,

    val Exclude_NA_from_Answers__c: Boolean,

    var ServiceLevel1: String? = null,

    val Default_Passed__c: Boolean = false,

    val Enable_Food_Item__c: Boolean = false


) : Serializable {
    /**
     * The list is mutable and shared, so an edit affects every later sync. ServiceLevel1 is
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
