/*
 * Same shape as SiteEmployee__r: one nullable Assigned_Employee__r read from JSON.
 */
package brisavik.qualityinspection.app.data.model

import com.google.gson.annotations.SerializedName

data class Site_Employee__r(
    @SerializedName("Assigned_Employee__r") val assigned_Employee__r: Assigned_Employee__r?
)
