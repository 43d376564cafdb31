package brisavik.sms.e_dailyassignment.data.model

import com.google.gson.annotations.SerializedName
import brisavik.qualityinspection.app.data.local.Site

/**
 * One site assignment of an employee (a SiteEmployee__c record), as the middleware's
 * getSitesByEmpId answers it: its id is the employee on that site, the inspector of its
 * inspections.
 */
data class SiteParser(
    @SerializedName("Assigned_Site__c") val siteId: String? = null,
    @SerializedName("Id") val employeeId: String? = null,
    @SerializedName("Assigned_Site__r") val assignedSiteR: Site? = null
)
