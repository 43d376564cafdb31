package brisavik.sms.e_dailyassignment.data.model

import com.google.gson.annotations.SerializedName
import brisavik.qualityinspection.app.data.local.Site

/** One site assignment of an employee, as the middleware's getSitesByEmpId answers it. */
data class SiteParser(
    @SerializedName("Site__c") val siteId: String? = null,
    @SerializedName("Assigned_Employee__c") val employeeId: String? = null,
    @SerializedName("Site__r") val assignedSiteR: Site? = null
)
