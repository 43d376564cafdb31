/*
 * Wraps a JSON record's nested Assigned_Employee__r object, which may be absent.
 */
package brisavik.qualityinspection.app.data.model

import com.google.gson.annotations.SerializedName

data class SiteEmployee__r(
    @SerializedName("Assigned_Employee__r") val assigned_Employee__r: Assigned_Employee__r?
)
