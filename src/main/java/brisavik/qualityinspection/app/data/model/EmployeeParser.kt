/*
 * Gson-mapped employee record holding its Id, a nested assigned employee with a full name, a
 * nested list of employee records and the assigned site id. Every field defaults to null, so JSON
 * keys that are absent stay null.
 */
package brisavik.qualityinspection.app.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmployeeParser(
    @Expose
    @SerializedName("Id")
    val employeeId: String? = null,

    @Expose
    @SerializedName("Assigned_Employee__r")
    val assigned_Employee__r: Assigned_Employee__r? = null,

    @Expose
    @SerializedName("Assigned_employees__r")
    val assigned_employees__r: Assigned_employees__r? = null,

    @Expose
    @SerializedName("Assigned_Site__c")
    val siteId: String? = null
)
