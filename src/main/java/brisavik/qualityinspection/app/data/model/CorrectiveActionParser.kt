/*
 * Holds one corrective-action record decoded from JSON by Gson, which maps each key named in
 * @SerializedName onto the property below it. Most keys are flat strings such as ids, dates,
 * status, priority and free text. RoomRoom__r, AssignedBy__r, CreatedBy, InspectionQuestion__r,
 * Site_Employee__r and Building_New__r are decoded as nested objects into their own classes, with
 * Building_New__r taken from the local data package.
 */
package brisavik.qualityinspection.app.data.model

import com.google.gson.annotations.SerializedName
import brisavik.qualityinspection.app.data.local.Building_New__r

/**
 * Some parameters have no default, so Kotlin generates no no-argument constructor, and Gson then
 * creates instances without running the constructor. Because of this, the "= null" defaults are
 * never applied, and a key missing from the JSON leaves its property null even where the type is
 * declared non-null. The key "AssetLookup__r.Asset_Type_Description__c" is matched as one literal
 * top-level name, dot included, not as a path into a nested AssetLookup__r object.
 */
data class CorrectiveActionParser(

    @SerializedName("Id")
    val correctiveActionId: String? = null,
    @SerializedName("AccountId")
    val accountId: String? = null,
    @SerializedName("RecordTypeId")
    val recordTypeId: String? = null,
    @SerializedName("Building_New__c")
    val building_New__c: String,
    @SerializedName("Floor__c")
    val floor__c: String? = null,
    @SerializedName("RoomRoom__c")
    val roomRoom__c: String,
    @SerializedName("AssetLookup__c")
    val assetLookup__c: String? = null,
    @SerializedName("Status")
    val status: String,
    @SerializedName("CompletedDate__c")
    val completedDate__c: String,
    @SerializedName("DueDate__c")
    val dueDate__c:String,
    @SerializedName("Priority")
    val priority: String,
    @SerializedName("TaskListName__c")
    val taskListName__c:String,
    @SerializedName("FailureReason__c")
    val failureReason__c:String,
    @SerializedName("OwnerId")
    val ownerId: String,
    @SerializedName("ActionName__c")
    val actionName__c:String,
    @SerializedName("AuditorName__c")
    val auditorName__c:String,
    @SerializedName("Cause__c")
    val cause__c: String,
    @SerializedName("CreatedDate")
    val createdDate: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("Description__c")
    val description__c: String,
    @SerializedName("CreatedDateTime__c")
    val createdDateTime__c:String,
    @SerializedName("IsClosed")
    val isClosed: String,
    @SerializedName("FunctionalAreaName__c")
    val functionalAreaName__c: String,
    @SerializedName("InspectionQuestion__c")
    val inspectionQuestion__c: String,
    @SerializedName("InspectionRecordType__c")
    val inspectionRecordType__c:String,
    @SerializedName("CorrectiveActionName__c")
    val correctiveActionName__c: String,
    @SerializedName("ActivityDate")
    val activityDate: String,
    @SerializedName("AssignedBy__c")
    val assignedBy__c: String,
    @SerializedName("CompletionDateTime__c")
    val completionDateTime__c: String,
    @SerializedName("ResponsibleParty__c")
    val responsibleParty__c: String,
    @SerializedName("AssetLookup__r.Asset_Type_Description__c")
    val assetDescription: String,
    @SerializedName("RoomRoom__r")
    val roomRoom__r: RoomRoom__r?,
    @SerializedName("AssignedBy__r")
    val assignedBy__r: AssignedBy__r?,
    @SerializedName("CreatedBy")
    val createdBy: CreatedBy,
    @SerializedName("InspectionQuestion__r")
    val inspectionQuestion__r: InspectionQuestion__r,
    @SerializedName("WhatId")
    val whatId : String,
    @SerializedName("Site_Employee__c")
    val site_Employee__c: String?,
    @SerializedName("Site_Employee__r")
    val site_Employee__r: Site_Employee__r?,
    @SerializedName("Building_New__r")
    val building_New__r: Building_New__r?



    )
