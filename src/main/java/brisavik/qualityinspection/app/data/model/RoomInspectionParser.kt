/*
 * Holds one room inspection record as Gson reads it from JSON. Each property is bound to its JSON
 * key through @SerializedName, not through its Kotlin name, so renaming a property is safe but
 * changing an annotation string breaks the mapping. Most scalar fields, including the dates,
 * counts and frequencies, are nullable Strings, and the class converts none of them itself. The
 * flags and targetPercentage__c are non-null Boolean and Int values. The inspectionTemplate__r,
 * siteEmployee__r, room__r and asset__r properties hold related objects decoded from nested JSON
 * objects.
 */
package brisavik.qualityinspection.app.data.model

import com.google.gson.annotations.SerializedName
import unnamed.InspectionTemplate__r

/**
 * Several parameters have no default value, so Kotlin generates no no-argument constructor, and
 * Gson creates the instance without running this constructor. This means the "= null" defaults are
 * not what fill keys absent from the JSON. A missing key leaves its field at the JVM default: null
 * for the String and object fields, false for the Booleans, and 0 for targetPercentage__c. For
 * example, a response without NFC__c yields nFC__c == false, and one without TargetPercentage__c
 * yields targetPercentage__c == 0. As a data class, its equals, hashCode, copy and toString cover
 * every property listed here.
 */
data class RoomInspectionParser(
    @SerializedName("Due_Date__c")
    val due_Date__c: String? = null,
    @SerializedName("AssetType__c")
    val assetType__c: String? = null,
    @SerializedName("Asset__c")
    val asset__c: String? = null,
    @SerializedName("CreatedById")
    val createdById: String? = null,
    @SerializedName("CreatedDate")
    val createdDate: String? = null,
    @SerializedName("Created_Date_Time__c")
    val created_Date_Time__c: String? = null,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
    @SerializedName("EndDate__c")
    val endDate__c: String? = null,
    @SerializedName("FrequencyDay__c")
    val frequencyDay__c: String? = null,
    @SerializedName("Frequency__c")
    val frequency__c: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("InspectionStarted__c")
    val inspectionStarted__c: Boolean,
    @SerializedName("InspectionTemplate__c")
    val inspectionTemplate__c: String? = null,
    @SerializedName("LastModifiedById")
    val lastModifiedById: String? = null,
    @SerializedName("LastModifiedDate")
    val lastModifiedDate: String? = null,
    @SerializedName("SiteEmployee__c")
    val siteEmployee__c: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("NumberOfInspections__c")
    val numberOfInspections__c: String? = null,
    @SerializedName("OwnerId")
    val ownerId: String? = null,
    @SerializedName("RoomType__c")
    val roomType__c: String? = null,
    @SerializedName("Room__c")
    val room__c: String? = null,
    @SerializedName("Site__c")
    val site__c: String? = null,
    @SerializedName("SpecificAsset__c")
    val specificAsset__c: String? = null,
    @SerializedName("SpecificBuilding__c")
    val specificBuilding__c: String? = null,
    @SerializedName("SpecificFloor__c")
    val specificFloor__c: String? = null,
    @SerializedName("SpecificRoom__c")
    val specificRoom__c: String? = null,
    @SerializedName("Specific_Building_Id__c")
    val specific_Building_Id__c: String? = null,
    @SerializedName("StartDate__c")
    val startDate__c: String? = null,
    @SerializedName("Status__c")
    val status__c: String? = null,
    @SerializedName("Agree_with_client__c")
    val agree_with_client__c: Boolean,
    @SerializedName("Inspection_Start_Date_Time__c")
    val inspection_Start_Date_Time__c: String? = null,
    @SerializedName("Inspection_End_Date_Time__c")
    val inspection_End_Date_Time__c: String? = null,
    @SerializedName("Client_Name__c")
    val client_Name__c: String? = null,
    @SerializedName("User__c")
    val user__c: String? = null,
    @SerializedName("adhocInspection__c")
    val adhocInspection__c: Boolean,
    @SerializedName("Created_On_Android__c")
    val created_On_Android__c: Boolean,
    @SerializedName("Submitted_on_Android__c")
    val submitted_on_Android__c: Boolean,
    @SerializedName("NFC__c")
    val nFC__c: Boolean,
    @SerializedName("TargetPercentage__c")
    val targetPercentage__c: Int,
    @SerializedName("eSignature__c")
    val eSignature__c: String? = null,
    @SerializedName("Assigned_Subcontractors__c")
    val assigned_Subcontractors__c: String? = null,
    @SerializedName("specificFA__c")
    val specificFA__c: String? = null,
    @SerializedName("Created_On_iOS__c")
    val created_On_iOS__c: Boolean,
    @SerializedName("Submitted_on_iOS__c")
    val submitted_on_iOS__c: Boolean,
    @SerializedName("InspectionTemplate__r")
    val inspectionTemplate__r:  InspectionTemplate__r?,
    @SerializedName("SiteEmployee__r")
    val siteEmployee__r: SiteEmployee__r,
    @SerializedName("Room__r")
    val room__r: Room__r?,
    @SerializedName("Functional_Area__c")
    val functionalArea__c: String?,
    @SerializedName("Comment__c")
    val comment__c: String?,
    @SerializedName("Food_Item__c")
    val food_Item__c: String?,
    @SerializedName("Employee_Inspector__c")
    val employee_Inspector__c: String?,
    @SerializedName("Asset__r")
    val asset__r: Asset__r? = null

)
