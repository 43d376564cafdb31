/*
 * Holds a nested room reference from JSON, with Gson reading the "Name" key into roomName.
 */
package brisavik.qualityinspection.app.data.model

import com.google.gson.annotations.SerializedName

data class Room__r(
    @SerializedName("floorPicklist__c") val floorPicklist__c: String?,
    @SerializedName("BuildingNew__r") val buildingNew__r : BuildingNew__r,
    @SerializedName("Name") val roomName : String?
)
