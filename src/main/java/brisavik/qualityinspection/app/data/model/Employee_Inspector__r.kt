/*
 * Holds an optional nested Assigned_Employee__r object that Gson reads from JSON.
 */
package brisavik.qualityinspection.app.data.model

import com.google.gson.annotations.SerializedName

data class Employee_Inspector__r(@SerializedName("Assigned_Employee__r") val assigned_Employee__r: Assigned_Employee__r?) {
}
