/*
 * Holds a nested room object from JSON with its name, room type, floor and nested BuildingNew__r
 * building.
 */
package brisavik.qualityinspection.app.data.model

import com.google.gson.annotations.SerializedName

data class RoomRoom__r(
    @SerializedName("Name") val name: String?,
    @SerializedName("RoomType__c") val roomType__c: String,
    @SerializedName("floorPicklist__c") val floorPicklist__c: String?,
    @SerializedName("BuildingNew__r") val buildingNew__r: BuildingNew__r
)
