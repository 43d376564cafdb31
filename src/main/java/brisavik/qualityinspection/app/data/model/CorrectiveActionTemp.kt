/*
 * Holds one corrective action as a Parcelable value with Gson field names, built either from a
 * local CorrectiveAction plus a caller-supplied image map, or rebuilt from a Parcel. writeToParcel
 * and the private Parcel constructor form a pair that must stay in the same order. That order is
 * every scalar field in sequence, Dates as serializables, booleans as 1/0 ints, then the image map
 * as an entry count followed by each key's null marker, key, list size and ContentVersion items.
 * Equality and hashing use taskId alone, so instances that differ only in other fields compare
 * equal.
 */
package brisavik.qualityinspection.app.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import java.util.Objects
import brisavik.qualityinspection.app.data.local.ContentVersion
import brisavik.qualityinspection.app.data.local.CorrectiveAction

data class CorrectiveActionTemp(
    var id: Long = 0,
    var taskId: String? = null,
    val AccountId: String? = null,
    val RecordTypeId: String? = null,
    @SerializedName("Building_New__c") var building_New__c: String? = null,
    @SerializedName("Floor__c") var floor__c: String? = null,
    @SerializedName("RoomRoom__c") var roomRoom__c: String? = null,
    val AssetLookup__c: String? = null,
    @SerializedName("Status") var status: String? = null,
    val DueDate__c: String? = null,
    @SerializedName("CompletedDate__c") var completedDate__c: String? = null,
    @SerializedName("Priority") var priority: String? = null,
    val FailureReason__c: String? = null,
    @SerializedName("OwnerId") var ownerId: String? = null,
    var ActionName__c: String? = null,
    var AuditorName__c: String? = null,
    val Cause__c: String? = null,
    @SerializedName("CreatedDate") val createdDate: String? = null,
    @SerializedName("CreatedDateConverted") var createdDateConverted: Date? = null,
    @SerializedName("Description") var description: String? = null,
    val Description__c: String? = null,
    @SerializedName("CreatedDateTime__c") val createdDateTime__c: String? = null,
    val isClosed: String? = null,
    @SerializedName("FunctionalAreaName__c") var functionalAreaName__c: String? = null,
    @SerializedName("InspectionQuestion__c") var inspectionQuestion__c: String? = null,
    val InspectionRecordType__c: String? = null,
    val CorrectiveActionName__c: String? = null,
    @SerializedName("ActivityDate") var activityDate: String? = null,
    @SerializedName("ActivityDateConverted") var activityDateConverted: Date? = null,
    var ResponsibleParty__c: String? = null,
    @SerializedName("AssignedBy__c") var assignedBy__c: String? = null,
    val WhatId: String? = null,

    var roomName: String? = null,
    val roomType: String? = null,
    val roomFloorPickList: String? = null,
    var roomBuildingNew: String? = null,
    var assignedByName: String? = null,
    var createdByName: String? = null,
    val inspectionQuestion: String? = null,
    val inspectionComment: String? = null,
    @SerializedName("Service__c") val service__c: String? = null,
    val agree_with_client__c: String? = null,
    var assetName: String? = null,
    var assetDescription: String? = null,

    var isLocallyCreated: Boolean = false,
    var isLocallyUpdated: Boolean = false,
    @SerializedName("CompletionDateTime__c") var completionDateTime__c: String? = null,
    val taskListName__c: String? = null,
    var roomInspection__c: String? = "",
    @SerializedName("Site_Employee__c") var site_Employee__c: String? = "",
    var responsibleEmployeeName: String? = "",
    var imageMap: Map<Int?, List<ContentVersion>>,

    ): Parcelable {

    // Copies each field of the CorrectiveAction one for one under the same meaning; only
    // floorPickList lands in a differently named property, roomFloorPickList. The images do not
    // come from the CorrectiveAction; the caller passes them in as imageMap.
    constructor(correctiveAction: CorrectiveAction, imageMap: Map<Int?, List<ContentVersion>>) : this(
        id = correctiveAction.id,
        taskId = correctiveAction.taskId,
        AccountId = correctiveAction.accountId,
        RecordTypeId = correctiveAction.recordTypeId,
        building_New__c = correctiveAction.building_New__c,
        floor__c = correctiveAction.floor__c,
        roomRoom__c = correctiveAction.roomRoom__c,
        AssetLookup__c = correctiveAction.assetLookup__c,
        status = correctiveAction.status,
        DueDate__c = correctiveAction.dueDate__c,
        completedDate__c = correctiveAction.completedDate__c,
        priority = correctiveAction.priority,
        FailureReason__c = correctiveAction.failureReason__c,
        ownerId = correctiveAction.ownerId,
        ActionName__c = correctiveAction.actionName__c,
        AuditorName__c = correctiveAction.auditorName__c,
        Cause__c = correctiveAction.cause__c,
        createdDate = correctiveAction.createdDate,
        createdDateConverted = correctiveAction.createdDateConverted,
        description = correctiveAction.description,
        Description__c = correctiveAction.description__c,
        createdDateTime__c = correctiveAction.createdDateTime__c,
        isClosed = correctiveAction.isClosed,
        functionalAreaName__c = correctiveAction.functionalAreaName__c,
        inspectionQuestion__c = correctiveAction.inspectionQuestion__c,
        InspectionRecordType__c = correctiveAction.inspectionRecordType__c,
        CorrectiveActionName__c = correctiveAction.correctiveActionName__c,
        activityDate = correctiveAction.activityDate,
        activityDateConverted = correctiveAction.activityDateConverted,
        ResponsibleParty__c = correctiveAction.responsibleParty__c,
        assignedBy__c = correctiveAction.assignedBy__c,
        WhatId = correctiveAction.whatId,
        roomName = correctiveAction.roomName,
        roomType = correctiveAction.roomType,
        roomFloorPickList = correctiveAction.floorPickList,
        roomBuildingNew = correctiveAction.roomBuildingNew,
        assignedByName = correctiveAction.assignedByName,
        createdByName = correctiveAction.createdByName,
        inspectionQuestion = correctiveAction.inspectionQuestion,
        inspectionComment = correctiveAction.inspectionComment,
        service__c = correctiveAction.service__c,
        agree_with_client__c = correctiveAction.agree_with_client__c,
        assetName = correctiveAction.assetName,
        assetDescription = correctiveAction.assetDescription,
        isLocallyCreated = correctiveAction.isLocallyCreated,
        isLocallyUpdated = correctiveAction.isLocallyUpdated,
        completionDateTime__c = correctiveAction.completionDateTime__c,
        taskListName__c = correctiveAction.taskListName__c,
        roomInspection__c = correctiveAction.roomInspection__c,
        site_Employee__c = correctiveAction.site_Employee__c,
        responsibleEmployeeName = correctiveAction.responsibleEmployeeName,
        imageMap = imageMap
    )

    // Reads fields in exactly the sequence writeToParcel writes them, so adding, removing or
    // reordering a field in one place without the other shifts every later read onto the wrong
    // value. readSerializable returns null when null was written, which the Date? cast accepts.
    private constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        taskId = parcel.readString(),
        AccountId = parcel.readString(),
        RecordTypeId = parcel.readString(),
        building_New__c = parcel.readString(),
        floor__c = parcel.readString(),
        roomRoom__c = parcel.readString(),
        AssetLookup__c = parcel.readString(),
        status = parcel.readString(),
        DueDate__c = parcel.readString(),
        completedDate__c = parcel.readString(),
        priority = parcel.readString(),
        FailureReason__c = parcel.readString(),
        ownerId = parcel.readString(),
        ActionName__c = parcel.readString(),
        AuditorName__c = parcel.readString(),
        Cause__c = parcel.readString(),
        createdDate = parcel.readString(),
        createdDateConverted = parcel.readSerializable() as Date?,
        description = parcel.readString(),
        Description__c = parcel.readString(),
        createdDateTime__c = parcel.readString(),
        isClosed = parcel.readString(),
        functionalAreaName__c = parcel.readString(),
        inspectionQuestion__c = parcel.readString(),
        InspectionRecordType__c = parcel.readString(),
        CorrectiveActionName__c = parcel.readString(),
        activityDate = parcel.readString(),
        activityDateConverted = parcel.readSerializable() as Date?,
        ResponsibleParty__c = parcel.readString(),
        assignedBy__c = parcel.readString(),
        WhatId = parcel.readString(),
        roomName = parcel.readString(),
        roomType = parcel.readString(),
        roomFloorPickList = parcel.readString(),
        roomBuildingNew = parcel.readString(),
        assignedByName = parcel.readString(),
        createdByName = parcel.readString(),
        inspectionQuestion = parcel.readString(),
        inspectionComment = parcel.readString(),
        service__c = parcel.readString(),
        agree_with_client__c = parcel.readString(),
        assetName = parcel.readString(),
        assetDescription = parcel.readString(),
        isLocallyCreated = parcel.readInt() != 0,
        isLocallyUpdated = parcel.readInt() != 0,
        completionDateTime__c = parcel.readString(),
        taskListName__c = parcel.readString(),
        roomInspection__c = parcel.readString(),
        site_Employee__c = parcel.readString(),
        responsibleEmployeeName = parcel.readString(),
        imageMap = LinkedHashMap<Int?, List<ContentVersion>>().apply {
            // Number of map entries written by writeToParcel; zero leaves the LinkedHashMap empty
            // and no further map data is read.
            val entrySize = parcel.readInt()
            for (i in 0 until entrySize) {
                // A zero marker stands for a null key; otherwise the key follows
                val index = if (parcel.readInt() == 0) null else parcel.readInt()
                // Length of the ContentVersion list that belongs to the key just read; zero yields
                // an empty list for that key.
                val valueSize = parcel.readInt()
                val value = mutableListOf<ContentVersion>().apply {
                    for (j in 0 until valueSize) {
                        // Each item is rebuilt through ContentVersion's own CREATOR, which must
                        // consume exactly what ContentVersion.writeToParcel produced, or every
                        // following item and entry is misread.
                        add(ContentVersion.CREATOR.createFromParcel(parcel))
                    }
                }
                // Keys arrive in the writer's iteration order and are unique there, so put never
                // overwrites here and the LinkedHashMap keeps that order. For example, the bytes
                // 2, 0, 1, a, 1, 3, 2, b, c give {null=[a], 3=[b, c]}.
                put(index, value)
            }
        }
    ) {
    }

    // Writes every field in the order the Parcel constructor reads them; both lists must be edited
    // together.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(taskId)
        parcel.writeString(AccountId)
        parcel.writeString(RecordTypeId)
        parcel.writeString(building_New__c)
        parcel.writeString(floor__c)
        parcel.writeString(roomRoom__c)
        parcel.writeString(AssetLookup__c)
        parcel.writeString(status)
        parcel.writeString(DueDate__c)
        parcel.writeString(completedDate__c)
        parcel.writeString(priority)
        parcel.writeString(FailureReason__c)
        parcel.writeString(ownerId)
        parcel.writeString(ActionName__c)
        parcel.writeString(AuditorName__c)
        parcel.writeString(Cause__c)
        parcel.writeString(createdDate)
        // Dates go through Java serialization, which accepts null and is read back by
        // readSerializable.
        parcel.writeSerializable(createdDateConverted)
        parcel.writeString(description)
        parcel.writeString(Description__c)
        parcel.writeString(createdDateTime__c)
        parcel.writeString(isClosed)
        parcel.writeString(functionalAreaName__c)
        parcel.writeString(inspectionQuestion__c)
        parcel.writeString(InspectionRecordType__c)
        parcel.writeString(CorrectiveActionName__c)
        parcel.writeString(activityDate)
        parcel.writeSerializable(activityDateConverted)
        parcel.writeString(ResponsibleParty__c)
        parcel.writeString(assignedBy__c)
        parcel.writeString(WhatId)
        parcel.writeString(roomName)
        parcel.writeString(roomType)
        parcel.writeString(roomFloorPickList)
        parcel.writeString(roomBuildingNew)
        parcel.writeString(assignedByName)
        parcel.writeString(createdByName)
        parcel.writeString(inspectionQuestion)
        parcel.writeString(inspectionComment)
        parcel.writeString(service__c)
        parcel.writeString(agree_with_client__c)
        parcel.writeString(assetName)
        parcel.writeString(assetDescription)
        // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isLocallyCreated) 1 else 0)
        parcel.writeInt(if (isLocallyUpdated) 1 else 0)
        parcel.writeString(completionDateTime__c)
        parcel.writeString(taskListName__c)
        parcel.writeString(roomInspection__c)
        parcel.writeString(site_Employee__c)
        parcel.writeString(responsibleEmployeeName)
        // Entry count first, so the reader knows how many key/list groups follow.
        parcel.writeInt(imageMap.size)
        // Entries are written in the map's own iteration order, and the reading side keeps that
        // order in a LinkedHashMap.
        imageMap.forEach { (key, value) ->
            parcel.writeInt(key?.let {
                // For a non-null key, the let block first writes the marker 1 and then returns the
                // key, which the outer writeInt writes next. For a null key, let is skipped and
                // only 0 is written. So key 3 produces 1, 3 and null produces 0, matching the
                // reader's zero-marker check. A real key of 0 still works because its marker is 1.
                parcel.writeInt(1)
                it
            } ?: 0)
            // List size precedes the items so the reader can loop the right number of times.
            parcel.writeInt(value.size)
            // Each ContentVersion writes itself with the same flags passed to this method.
            value.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    // Returns 0, meaning no file descriptors or other special objects are flagged in the parcelled
    // contents.
    override fun describeContents(): Int {
        return 0
    }

    // Replaces the data-class equality with a comparison of taskId only, so every other field,
    // including imageMap, is ignored. Two instances whose taskId is null are also equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CorrectiveActionTemp
        if (taskId != other.taskId) return false
        return true
    }

    // Hashes only taskId, consistent with equals; a null taskId hashes to 31, since Objects.hash
    // treats it as a one-element array holding null.
    override fun hashCode(): Int {
        return Objects.hash(taskId)
    }

    // The companion object is named CREATOR so the platform's lookup of a static CREATOR field on
    // a Parcelable class finds this factory.
    companion object CREATOR : Parcelable.Creator<CorrectiveActionTemp> {
        /**
         * Delegates to the private Parcel constructor, which must see the parcel positioned at the
         * first field written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): CorrectiveActionTemp {
            return CorrectiveActionTemp(parcel)
        }

        /**
         * Returns an array of the requested length with every slot null, for the platform to fill.
         */
        override fun newArray(size: Int): Array<CorrectiveActionTemp?> {
            return arrayOfNulls(size)
        }
    }


}
