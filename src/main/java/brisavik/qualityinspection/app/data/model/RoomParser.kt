/*
 * Holds one room record as Gson reads it from JSON, each property bound by @SerializedName to its
 * exact key, such as "FunctionalArea__c" to functionalArea__c and "FunctionalArea__r" to a nested
 * FunctionalArea__r object.
 */
package brisavik.qualityinspection.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Three properties have no default, so the class has no no-argument constructor; Gson then
 * allocates it without running the constructor, so a missing key gives null or, for
 * netUsableFloorArea__c, 0.0.
 */
data class RoomParser(
    @SerializedName("Id") val id : String? = null,
    @SerializedName("Name") val name : String? = null,
    @SerializedName("RoomType__c") val roomType__c : String? = null,
    @SerializedName("FunctionalArea__c") val functionalArea__c : String? = null,
    @SerializedName("FunctionalArea__r") val functionalArea__r : FunctionalArea__r,
    @SerializedName("BuildingNew__c") val buildingNew__c : String? = null,
    @SerializedName("FloorType__c") val floorType__c : String? = null,
    @SerializedName("floorPicklist__c") val floorPicklist__c : String,
    @SerializedName("NetUsableFloorArea__c") val netUsableFloorArea__c : Double,
    @SerializedName("TECH_Site__c") val tECH_Site__c : String? = null,
    @SerializedName("CreatedById") val createdById : String? = null,
    @SerializedName("CurrencyIsoCode") val currencyIsoCode : String? = null,
    @SerializedName("Site__c") val site__c : String? = null
)
