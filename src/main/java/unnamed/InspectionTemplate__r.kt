/*
 * Gson maps three JSON keys here, one into a nested Provided_Services__r; absent keys leave fields
 * null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InspectionTemplate__r(

    @SerializedName("Service__c")
	val service__c: String?,

    @SerializedName("Provided_Services__r")
	val provided_Services__r: Provided_Services__r?,

    @SerializedName("Name")
	val name: String?
)
