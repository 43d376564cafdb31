/*
 * Gson maps the JSON key AssignedService__r to an optional nested object.
 */
package brisavik.qualityinspection.app.data.model

import com.google.gson.annotations.SerializedName

data class EmployeeRecord(
    @SerializedName("AssignedService__r") val assignedService__r: AssignedService__r?
)
