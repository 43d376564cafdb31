/*
 * Writes CorrectiveAction objects into an ObjectBox store by turning each entity's properties into
 * a series of native collect calls on one cursor. put reads the getters in fixed groups and pairs
 * each value with its property ID, cached in the static fields at the end of the class. A null
 * value gets ID 0, so its slot is left unwritten. The first collect call is flagged as the opening
 * one, the middle calls carry no flag, and the last carries the entity ID and a completing flag;
 * the ID the store returns is then copied back onto the entity. Factory lets the store build this
 * cursor for a transaction.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor class for an entity. Should usually be used through its {@link Cursor} class. See also
 * {@link io.objectbox.Box} as a general way to access entity data and instances.
 */
public final class CorrectiveActionCursor extends Cursor<CorrectiveAction> {

    /**
     * Shared ID accessor from the metadata class; getId delegates to it, and it is read once when
     * this class loads.
     */
    private final static CorrectiveAction_.CorrectiveActionIdGetter ID_GETTER = CorrectiveAction_.__ID_GETTER;

    /**
     * The transaction and native cursor handle go unchanged to the base class, together with the
     * entity metadata instance that ties this cursor to the CorrectiveAction schema.
     */
    public CorrectiveActionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CorrectiveAction_.__INSTANCE, boxStore);
    }

    /**
     * Delegates to the shared getter, so the base Cursor can learn an entity's ID without knowing
     * its fields.
     */
    @Override
    public long getId(CorrectiveAction entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID (not the property ID).
     */
    @Override
    public long put(CorrectiveAction entity) {
        // Each property follows the same pattern: read the value, then choose its property ID, or
        // 0 when the value is null. A 0 ID tells the collect call to skip that slot, so null
        // fields are not written. For example, a null taskId gives __id = 0, and the taskId slot
        // is left out of this batch.
        String taskId = entity.getTaskId();
        int __id = taskId != null ? __ID_taskId : 0;
        String accountId = entity.getAccountId();
        int __id2 = accountId != null ? __ID_AccountId : 0;
        String recordTypeId = entity.getRecordTypeId();
        int __id3 = recordTypeId != null ? __ID_RecordTypeId : 0;
        String building_New__c = entity.getBuilding_New__c();
        int __id4 = building_New__c != null ? __ID_Building_New__c : 0;
        // First batched call. Flag 1 marks the start of a new put on this cursor, and the 0 in the
        // key position means no entity ID is supplied yet. Each collect400000 call carries exactly
        // four string slots, which is why properties are read in groups of four.
        collect400000(cursor, 0, 1, __id, taskId, __id2, accountId, __id3,
                recordTypeId, __id4, building_New__c);
        String floor__c = entity.getFloor__c();
        int __id5 = floor__c != null ? __ID_Floor__c : 0;
        String roomRoom__c = entity.getRoomRoom__c();
        int __id6 = roomRoom__c != null ? __ID_RoomRoom__c : 0;
        String assetLookup__c = entity.getAssetLookup__c();
        int __id7 = assetLookup__c != null ? __ID_AssetLookup__c : 0;
        String status = entity.getStatus();
        int __id8 = status != null ? __ID_Status : 0;
        // Follow-on batch with flag 0. It adds four more string properties to the put opened
        // above, so it must run after the first call and before the completing call.
        collect400000(cursor, 0, 0, __id5, floor__c, __id6, roomRoom__c,
                __id7, assetLookup__c, __id8, status);
        String dueDate__c = entity.getDueDate__c();
        int __id9 = dueDate__c != null ? __ID_DueDate__c : 0;
        String completedDate__c = entity.getCompletedDate__c();
        int __id10 = completedDate__c != null ? __ID_CompletedDate__c : 0;
        String priority = entity.getPriority();
        int __id11 = priority != null ? __ID_Priority : 0;
        String failureReason__c = entity.getFailureReason__c();
        int __id12 = failureReason__c != null ? __ID_FailureReason__c : 0;
        collect400000(cursor, 0, 0, __id9, dueDate__c, __id10, completedDate__c,
                __id11, priority, __id12, failureReason__c);
        String ownerId = entity.getOwnerId();
        int __id13 = ownerId != null ? __ID_OwnerId : 0;
        String actionName__c = entity.getActionName__c();
        int __id14 = actionName__c != null ? __ID_ActionName__c : 0;
        String auditorName__c = entity.getAuditorName__c();
        int __id15 = auditorName__c != null ? __ID_AuditorName__c : 0;
        String cause__c = entity.getCause__c();
        int __id16 = cause__c != null ? __ID_Cause__c : 0;
        collect400000(cursor, 0, 0, __id13, ownerId, __id14, actionName__c,
                __id15, auditorName__c, __id16, cause__c);
        String createdDate = entity.getCreatedDate();
        int __id17 = createdDate != null ? __ID_CreatedDate : 0;
        String description = entity.getDescription();
        int __id18 = description != null ? __ID_Description : 0;
        String description__c = entity.getDescription__c();
        int __id19 = description__c != null ? __ID_Description__c : 0;
        String createdDateTime__c = entity.getCreatedDateTime__c();
        int __id20 = createdDateTime__c != null ? __ID_CreatedDateTime__c : 0;
        collect400000(cursor, 0, 0, __id17, createdDate, __id18, description,
                __id19, description__c, __id20, createdDateTime__c);
        // isClosed returns a String, not a boolean, so it is stored as a string property in this
        // batch rather than through the integer slots used for the local-change flags below.
        String isClosed = entity.isClosed();
        int __id21 = isClosed != null ? __ID_isClosed : 0;
        String functionalAreaName__c = entity.getFunctionalAreaName__c();
        int __id22 = functionalAreaName__c != null ? __ID_FunctionalAreaName__c : 0;
        String inspectionQuestion__c = entity.getInspectionQuestion__c();
        int __id23 = inspectionQuestion__c != null ? __ID_InspectionQuestion__c : 0;
        String inspectionRecordType__c = entity.getInspectionRecordType__c();
        int __id24 = inspectionRecordType__c != null ? __ID_InspectionRecordType__c : 0;
        collect400000(cursor, 0, 0, __id21, isClosed, __id22, functionalAreaName__c,
                __id23, inspectionQuestion__c, __id24, inspectionRecordType__c);
        String correctiveActionName__c = entity.getCorrectiveActionName__c();
        int __id25 = correctiveActionName__c != null ? __ID_CorrectiveActionName__c : 0;
        String activityDate = entity.getActivityDate();
        int __id26 = activityDate != null ? __ID_ActivityDate : 0;
        String responsibleParty__c = entity.getResponsibleParty__c();
        int __id27 = responsibleParty__c != null ? __ID_ResponsibleParty__c : 0;
        String assignedBy__c = entity.getAssignedBy__c();
        int __id28 = assignedBy__c != null ? __ID_AssignedBy__c : 0;
        collect400000(cursor, 0, 0, __id25, correctiveActionName__c, __id26, activityDate,
                __id27, responsibleParty__c, __id28, assignedBy__c);
        String whatId = entity.getWhatId();
        int __id29 = whatId != null ? __ID_WhatId : 0;
        String roomName = entity.getRoomName();
        int __id30 = roomName != null ? __ID_roomName : 0;
        String roomType = entity.getRoomType();
        int __id31 = roomType != null ? __ID_roomType : 0;
        String floorPickList = entity.getFloorPickList();
        int __id32 = floorPickList != null ? __ID_floorPickList : 0;
        // Another flag-0 batch; the order of batches does not matter to the store, as long as all
        // of them fall between the opening and the completing call.
        collect400000(cursor, 0, 0, __id29, whatId, __id30, roomName,
                __id31, roomType, __id32, floorPickList);
        String roomBuildingNew = entity.getRoomBuildingNew();
        int __id33 = roomBuildingNew != null ? __ID_roomBuildingNew : 0;
        String assignedByName = entity.getAssignedByName();
        int __id34 = assignedByName != null ? __ID_assignedByName : 0;
        String createdByName = entity.getCreatedByName();
        int __id35 = createdByName != null ? __ID_createdByName : 0;
        String inspectionQuestion = entity.getInspectionQuestion();
        int __id36 = inspectionQuestion != null ? __ID_inspectionQuestion : 0;
        collect400000(cursor, 0, 0, __id33, roomBuildingNew, __id34, assignedByName,
                __id35, createdByName, __id36, inspectionQuestion);
        String inspectionComment = entity.getInspectionComment();
        int __id37 = inspectionComment != null ? __ID_inspectionComment : 0;
        String service__c = entity.getService__c();
        int __id38 = service__c != null ? __ID_Service__c : 0;
        String agree_with_client__c = entity.getAgree_with_client__c();
        int __id39 = agree_with_client__c != null ? __ID_agree_with_client__c : 0;
        String assetName = entity.getAssetName();
        int __id40 = assetName != null ? __ID_assetName : 0;
        collect400000(cursor, 0, 0, __id37, inspectionComment, __id38, service__c,
                __id39, agree_with_client__c, __id40, assetName);
        String completionDateTime__c = entity.getCompletionDateTime__c();
        int __id41 = completionDateTime__c != null ? __ID_CompletionDateTime__c : 0;
        String taskListName__c = entity.getTaskListName__c();
        int __id42 = taskListName__c != null ? __ID_taskListName__c : 0;
        String roomInspection__c = entity.getRoomInspection__c();
        int __id43 = roomInspection__c != null ? __ID_roomInspection__c : 0;
        String site_Employee__c = entity.getSite_Employee__c();
        int __id44 = site_Employee__c != null ? __ID_Site_Employee__c : 0;
        // Last of the four-string batches. The two remaining string properties go into the final
        // call, whose third string slot is left unused.
        collect400000(cursor, 0, 0, __id41, completionDateTime__c, __id42, taskListName__c,
                __id43, roomInspection__c, __id44, site_Employee__c);
        String responsibleEmployeeName = entity.getResponsibleEmployeeName();
        int __id45 = responsibleEmployeeName != null ? __ID_responsibleEmployeeName : 0;
        String assetDescription = entity.getAssetDescription();
        int __id46 = assetDescription != null ? __ID_assetDescription : 0;
        // Dates cannot go through the string batches. They are sent in the final call as long
        // values, so their IDs are worked out here beside the other values of that call.
        Date createdDateConverted = entity.getCreatedDateConverted();
        int __id47 = createdDateConverted != null ? __ID_CreatedDateConverted : 0;
        Date activityDateConverted = entity.getActivityDateConverted();
        int __id48 = activityDateConverted != null ? __ID_ActivityDateConverted : 0;
        // The boxed Integer may be null. Its ID is then 0, and the final call checks that ID
        // before unboxing, so a null value is never unboxed.
        Integer roomFloorPickList = entity.getRoomFloorPickList();
        int __id49 = roomFloorPickList != null ? __ID_roomFloorPickList : 0;
        // Final call. It supplies the entity's current ID and the completing flag 2, which closes
        // the put and returns the ID the record was stored under. The slots run as three strings
        // (two used), one unused byte array, three longs, three ints (two used), one float and one
        // double; each unused slot gets ID 0. Dates go in as epoch milliseconds via getTime, so a
        // date 1,000 ms after the epoch is stored as 1000. Booleans go in as 1 or 0. In ObjectBox,
        // an ID of 0 asks the store to assign a new one.
        long __assignedId = collect313311(cursor, entity.getId(), 2, __id45, responsibleEmployeeName,
                __id46, assetDescription, 0, null, 0, null,
                __id47, __id47 != 0 ? createdDateConverted.getTime() : 0, __id48, __id48 != 0 ? activityDateConverted.getTime() : 0,
                __id49, __id49 != 0 ? roomFloorPickList : 0,
                __ID_isLocallyCreated, entity.isLocallyCreated() ? 1 : 0, __ID_isLocallyUpdated, entity.isLocallyUpdated() ? 1 : 0,
                0, 0, 0, 0, 0, 0);
        // Writing the returned ID back means a later put of the same object updates this record
        // instead of adding another. A new entity with ID 0 leaves here holding its assigned ID.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Lets the store create this cursor type on demand for a given transaction and native handle.
     * It holds no state of its own, so one instance can be reused.
     */
    static final class Factory implements CursorFactory<CorrectiveAction> {
        @Override
        public Cursor<CorrectiveAction> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Each call builds a new cursor bound to the given transaction and handle.
            return new CorrectiveActionCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Property IDs are copied from the metadata class once, when this class loads, so put does not
     * look them up on each write. The order of these fields is not the order in which put sends
     * them.
     */
    private final static int __ID_taskId = CorrectiveAction_.taskId.id;
    private final static int __ID_AccountId = CorrectiveAction_.AccountId.id;
    private final static int __ID_RecordTypeId = CorrectiveAction_.RecordTypeId.id;
    private final static int __ID_Building_New__c = CorrectiveAction_.Building_New__c.id;
    private final static int __ID_Floor__c = CorrectiveAction_.Floor__c.id;
    private final static int __ID_RoomRoom__c = CorrectiveAction_.RoomRoom__c.id;
    private final static int __ID_AssetLookup__c = CorrectiveAction_.AssetLookup__c.id;
    private final static int __ID_Status = CorrectiveAction_.Status.id;
    private final static int __ID_DueDate__c = CorrectiveAction_.DueDate__c.id;
    private final static int __ID_CompletedDate__c = CorrectiveAction_.CompletedDate__c.id;
    private final static int __ID_Priority = CorrectiveAction_.Priority.id;
    private final static int __ID_FailureReason__c = CorrectiveAction_.FailureReason__c.id;
    private final static int __ID_OwnerId = CorrectiveAction_.OwnerId.id;
    private final static int __ID_ActionName__c = CorrectiveAction_.ActionName__c.id;
    private final static int __ID_AuditorName__c = CorrectiveAction_.AuditorName__c.id;
    private final static int __ID_Cause__c = CorrectiveAction_.Cause__c.id;
    private final static int __ID_CreatedDate = CorrectiveAction_.CreatedDate.id;
    private final static int __ID_CreatedDateConverted = CorrectiveAction_.CreatedDateConverted.id;
    private final static int __ID_Description = CorrectiveAction_.Description.id;
    private final static int __ID_Description__c = CorrectiveAction_.Description__c.id;
    private final static int __ID_CreatedDateTime__c = CorrectiveAction_.CreatedDateTime__c.id;
    private final static int __ID_isClosed = CorrectiveAction_.isClosed.id;
    private final static int __ID_FunctionalAreaName__c = CorrectiveAction_.FunctionalAreaName__c.id;
    private final static int __ID_InspectionQuestion__c = CorrectiveAction_.InspectionQuestion__c.id;
    private final static int __ID_InspectionRecordType__c = CorrectiveAction_.InspectionRecordType__c.id;
    private final static int __ID_CorrectiveActionName__c = CorrectiveAction_.CorrectiveActionName__c.id;
    private final static int __ID_ActivityDate = CorrectiveAction_.ActivityDate.id;
    private final static int __ID_ActivityDateConverted = CorrectiveAction_.ActivityDateConverted.id;
    private final static int __ID_ResponsibleParty__c = CorrectiveAction_.ResponsibleParty__c.id;
    private final static int __ID_AssignedBy__c = CorrectiveAction_.AssignedBy__c.id;
    private final static int __ID_WhatId = CorrectiveAction_.WhatId.id;
    private final static int __ID_roomName = CorrectiveAction_.roomName.id;
    private final static int __ID_roomType = CorrectiveAction_.roomType.id;
    private final static int __ID_roomFloorPickList = CorrectiveAction_.roomFloorPickList.id;
    private final static int __ID_floorPickList = CorrectiveAction_.floorPickList.id;
    private final static int __ID_roomBuildingNew = CorrectiveAction_.roomBuildingNew.id;
    private final static int __ID_assignedByName = CorrectiveAction_.assignedByName.id;
    private final static int __ID_createdByName = CorrectiveAction_.createdByName.id;
    private final static int __ID_inspectionQuestion = CorrectiveAction_.inspectionQuestion.id;
    private final static int __ID_inspectionComment = CorrectiveAction_.inspectionComment.id;
    private final static int __ID_Service__c = CorrectiveAction_.Service__c.id;
    private final static int __ID_agree_with_client__c = CorrectiveAction_.agree_with_client__c.id;
    private final static int __ID_assetName = CorrectiveAction_.assetName.id;
    /**
     * These two IDs fill integer slots in the final call. They are sent with 1 or 0 and no null
     * check, so both flags are written on each put.
     */
    private final static int __ID_isLocallyCreated = CorrectiveAction_.isLocallyCreated.id;
    private final static int __ID_isLocallyUpdated = CorrectiveAction_.isLocallyUpdated.id;
    private final static int __ID_CompletionDateTime__c = CorrectiveAction_.CompletionDateTime__c.id;
    private final static int __ID_taskListName__c = CorrectiveAction_.taskListName__c.id;
    private final static int __ID_roomInspection__c = CorrectiveAction_.roomInspection__c.id;
    private final static int __ID_Site_Employee__c = CorrectiveAction_.Site_Employee__c.id;
    private final static int __ID_responsibleEmployeeName = CorrectiveAction_.responsibleEmployeeName.id;
    /**
     * Like the responsible-employee ID, this one feeds a string slot of the final call rather than
     * one of the four-string batches.
     */
    private final static int __ID_assetDescription = CorrectiveAction_.assetDescription.id;
}
