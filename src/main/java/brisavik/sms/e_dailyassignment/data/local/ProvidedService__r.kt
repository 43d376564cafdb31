package brisavik.sms.e_dailyassignment.data.local

import com.google.gson.annotations.SerializedName

/** The provided service a subcontractor is assigned to. */
data class ProvidedService__r(
    @SerializedName("DeliveredSite__c") val deliveredSite__c: String? = null,
    @SerializedName("ServiceLevel2__c") val serviceLevel2__c: String? = null
)
