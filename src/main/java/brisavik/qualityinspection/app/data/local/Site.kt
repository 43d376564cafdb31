/*
 * Holds one site record, with Gson mapping the capitalised JSON keys to properties through
 * @SerializedName. Only the fields marked @Expose take part in that mapping. The local id,
 * assignedEmployee and dataSynced have no key, and dataSynced starts false.
 */
package brisavik.qualityinspection.app.data.local

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Site (
    var id: Long = 0L,
    @Expose @SerializedName("Id")
    val siteId: String? = null,
    @Expose @SerializedName("Name")
    val name: String? = null,
    @Expose @SerializedName("TypeofSite__c")
    val TypeofSite__c: String? = null,
    @Expose @SerializedName("BillingCountry")
    val billingCountry: String? = null,
    @Expose @SerializedName("BrisavikSegment__c")
    val brisavikSegment__c: String? = null,
    @Expose @SerializedName("CRMUniqueCode__c")
    val CRMUniqueCode__c: String? = null,
    val assignedEmployee: String? = null,
    @get:JvmName("isDataSynced")
    var dataSynced: Boolean = false,
    @Expose @SerializedName("ILA_Client_Global_code__c")
    val ILA_Client_Global_code__c: String? = null
    ) {

    companion object {
        /**
         * This list is shared and mutable, so an edit reaches every later use. BillingStreet and
         * Owner.name have no matching property.
         */
        val SITE_FIELDS_SYNC_DOWN = mutableListOf("Id", "Name", "TypeofSite__c", "BillingStreet",
                                     "BillingCountry", "BrisavikSegment__c", "Owner.Name", "CRMUniqueCode__c", "ILA_Client_Global_code__c")
    }

}
