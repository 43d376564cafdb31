/*
 * Gson maps the JSON keys for a template, the Agree_with_client__c text and an inspector to these
 * three fields.
 */
package brisavik.qualityinspection.app.data.model

import com.google.gson.annotations.SerializedName
import unnamed.InspectionTemplate__r

data class RoomInspection__r(
    @SerializedName("InspectionTemplate__r")
   val inspectionTemplate__r: InspectionTemplate__r,
    @SerializedName("Agree_with_client__c")
   val agree_with_client__c: String,
    @SerializedName("Employee_Inspector__r")
    val employee_Inspector__r : Employee_Inspector__r?,
)
