/*
 * Describes the stored shape of the CorrectiveAction entity to ObjectBox. One shared instance
 * carries the entity's names and numeric id, plus one Property per stored field, the ID property,
 * the ID getter and the cursor factory. Query code refers to the public static Property fields.
 * The store calls the EntityInfo getters to learn the schema and to obtain cursors that read and
 * write rows. Every field is static and final and is built during class initialisation, so
 * declaration order matters: the instance comes before the properties, and the properties come
 * before the arrays that list them.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "CorrectiveAction". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CorrectiveAction_ implements EntityInfo<CorrectiveAction> {

    /**
     * Name under which the entity is stored, returned by getDbName; here it is identical to the
     * entity name returned by getEntityName.
     */
    public static final String __DB_NAME = "CorrectiveAction";

    /**
     * Numeric id of the entity within the store's model, returned by getEntityId to identify this
     * entity.
     */
    public static final int __ENTITY_ID = 25;

    public static final String __ENTITY_NAME = "CorrectiveAction";

    public static final Class<CorrectiveAction> __ENTITY_CLASS = CorrectiveAction.class;

    /**
     * The store uses this factory, through getCursorFactory, to create a CorrectiveActionCursor
     * for a transaction that reads or writes this entity.
     */
    public static final CursorFactory<CorrectiveAction> __CURSOR_FACTORY = new CorrectiveActionCursor.Factory();

    /**
     * Shared, stateless reader of the entity's long id. It is package-private so cursor classes in
     * this package can hold the same instance, as DocumentFolderCursor and EmployeeCursor do with
     * their own getters.
     */
    static final CorrectiveActionIdGetter __ID_GETTER = new CorrectiveActionIdGetter();

    /**
     * Single instance passed as the owner of every Property below. It has to be declared before
     * them: static fields initialise top to bottom, so a later declaration would hand each
     * Property a null owner.
     */
    public final static CorrectiveAction_ __INSTANCE = new CorrectiveAction_();

    /**
     * The seven-argument form with true marks this as the ID property. Its value is the long that
     * getId returns and that a cursor's put overwrites with the id the store assigns.
     */
    public final static Property<CorrectiveAction> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The second argument is the property's position and matches its index in __ALL_PROPERTIES.
     * The third is its id in the store's model, which cursors read through the Property's id
     * field. The two need not agree: taskId sits at position 1 but carries id 39.
     */
    public final static Property<CorrectiveAction> taskId = new Property<>(__INSTANCE, 1, 39, String.class, "taskId");

    public final static Property<CorrectiveAction> AccountId = new Property<>(__INSTANCE, 2, 3, String.class, "AccountId");

    public final static Property<CorrectiveAction> RecordTypeId = new Property<>(__INSTANCE, 3, 4, String.class, "RecordTypeId");

    public final static Property<CorrectiveAction> Building_New__c = new Property<>(__INSTANCE, 4, 5, String.class, "Building_New__c");

    public final static Property<CorrectiveAction> Floor__c = new Property<>(__INSTANCE, 5, 6, String.class, "Floor__c");

    public final static Property<CorrectiveAction> RoomRoom__c = new Property<>(__INSTANCE, 6, 7, String.class, "RoomRoom__c");

    public final static Property<CorrectiveAction> AssetLookup__c = new Property<>(__INSTANCE, 7, 8, String.class, "AssetLookup__c");

    public final static Property<CorrectiveAction> Status = new Property<>(__INSTANCE, 8, 9, String.class, "Status");

    public final static Property<CorrectiveAction> DueDate__c = new Property<>(__INSTANCE, 9, 10, String.class, "DueDate__c");

    public final static Property<CorrectiveAction> CompletedDate__c = new Property<>(__INSTANCE, 10, 11, String.class, "CompletedDate__c");

    public final static Property<CorrectiveAction> Priority = new Property<>(__INSTANCE, 11, 12, String.class, "Priority");

    public final static Property<CorrectiveAction> FailureReason__c = new Property<>(__INSTANCE, 12, 13, String.class, "FailureReason__c");

    public final static Property<CorrectiveAction> OwnerId = new Property<>(__INSTANCE, 13, 14, String.class, "OwnerId");

    public final static Property<CorrectiveAction> ActionName__c = new Property<>(__INSTANCE, 14, 15, String.class, "ActionName__c");

    public final static Property<CorrectiveAction> AuditorName__c = new Property<>(__INSTANCE, 15, 16, String.class, "AuditorName__c");

    public final static Property<CorrectiveAction> Cause__c = new Property<>(__INSTANCE, 16, 17, String.class, "Cause__c");

    public final static Property<CorrectiveAction> CreatedDate = new Property<>(__INSTANCE, 17, 18, String.class, "CreatedDate");

    /**
     * Stored as a Date, alongside the String CreatedDate above. It sits at position 18 but has
     * model id 50, so model ids do not follow declaration order.
     */
    public final static Property<CorrectiveAction> CreatedDateConverted = new Property<>(__INSTANCE, 18, 50, Date.class, "CreatedDateConverted");

    public final static Property<CorrectiveAction> Description = new Property<>(__INSTANCE, 19, 19, String.class, "Description");

    public final static Property<CorrectiveAction> Description__c = new Property<>(__INSTANCE, 20, 20, String.class, "Description__c");

    public final static Property<CorrectiveAction> CreatedDateTime__c = new Property<>(__INSTANCE, 21, 21, String.class, "CreatedDateTime__c");

    public final static Property<CorrectiveAction> isClosed = new Property<>(__INSTANCE, 22, 22, String.class, "isClosed");

    public final static Property<CorrectiveAction> FunctionalAreaName__c = new Property<>(__INSTANCE, 23, 23, String.class, "FunctionalAreaName__c");

    public final static Property<CorrectiveAction> InspectionQuestion__c = new Property<>(__INSTANCE, 24, 24, String.class, "InspectionQuestion__c");

    public final static Property<CorrectiveAction> InspectionRecordType__c = new Property<>(__INSTANCE, 25, 25, String.class, "InspectionRecordType__c");

    public final static Property<CorrectiveAction> CorrectiveActionName__c = new Property<>(__INSTANCE, 26, 26, String.class, "CorrectiveActionName__c");

    public final static Property<CorrectiveAction> ActivityDate = new Property<>(__INSTANCE, 27, 27, String.class, "ActivityDate");

    public final static Property<CorrectiveAction> ActivityDateConverted = new Property<>(__INSTANCE, 28, 51, Date.class, "ActivityDateConverted");

    public final static Property<CorrectiveAction> ResponsibleParty__c = new Property<>(__INSTANCE, 29, 28, String.class, "ResponsibleParty__c");

    public final static Property<CorrectiveAction> AssignedBy__c = new Property<>(__INSTANCE, 30, 29, String.class, "AssignedBy__c");

    public final static Property<CorrectiveAction> WhatId = new Property<>(__INSTANCE, 31, 30, String.class, "WhatId");

    public final static Property<CorrectiveAction> roomName = new Property<>(__INSTANCE, 32, 31, String.class, "roomName");

    public final static Property<CorrectiveAction> roomType = new Property<>(__INSTANCE, 33, 32, String.class, "roomType");

    /**
     * Typed as boxed Integer, so it can hold null. By contrast, floorPickList below is a String
     * and the two local-change flags are primitive boolean.
     */
    public final static Property<CorrectiveAction> roomFloorPickList = new Property<>(__INSTANCE, 34, 33, Integer.class, "roomFloorPickList");

    public final static Property<CorrectiveAction> floorPickList = new Property<>(__INSTANCE, 35, 56, String.class, "floorPickList");

    public final static Property<CorrectiveAction> roomBuildingNew = new Property<>(__INSTANCE, 36, 34, String.class, "roomBuildingNew");

    public final static Property<CorrectiveAction> assignedByName = new Property<>(__INSTANCE, 37, 35, String.class, "assignedByName");

    public final static Property<CorrectiveAction> createdByName = new Property<>(__INSTANCE, 38, 36, String.class, "createdByName");

    public final static Property<CorrectiveAction> inspectionQuestion = new Property<>(__INSTANCE, 39, 37, String.class, "inspectionQuestion");

    public final static Property<CorrectiveAction> inspectionComment = new Property<>(__INSTANCE, 40, 38, String.class, "inspectionComment");

    public final static Property<CorrectiveAction> Service__c = new Property<>(__INSTANCE, 41, 40, String.class, "Service__c");

    public final static Property<CorrectiveAction> agree_with_client__c = new Property<>(__INSTANCE, 42, 41, String.class, "agree_with_client__c");

    public final static Property<CorrectiveAction> assetName = new Property<>(__INSTANCE, 43, 42, String.class, "assetName");

    /**
     * Primitive boolean, so unlike the String and Integer properties it has no null state. It and
     * isLocallyUpdated are the only boolean properties here.
     */
    public final static Property<CorrectiveAction> isLocallyCreated = new Property<>(__INSTANCE, 44, 45, boolean.class, "isLocallyCreated");

    public final static Property<CorrectiveAction> isLocallyUpdated = new Property<>(__INSTANCE, 45, 46, boolean.class, "isLocallyUpdated");

    public final static Property<CorrectiveAction> CompletionDateTime__c = new Property<>(__INSTANCE, 46, 47, String.class, "CompletionDateTime__c");

    public final static Property<CorrectiveAction> taskListName__c = new Property<>(__INSTANCE, 47, 48, String.class, "taskListName__c");

    public final static Property<CorrectiveAction> roomInspection__c = new Property<>(__INSTANCE, 48, 49, String.class, "roomInspection__c");

    public final static Property<CorrectiveAction> Site_Employee__c = new Property<>(__INSTANCE, 49, 54, String.class, "Site_Employee__c");

    public final static Property<CorrectiveAction> responsibleEmployeeName = new Property<>(__INSTANCE, 50, 55, String.class, "responsibleEmployeeName");

    public final static Property<CorrectiveAction> assetDescription = new Property<>(__INSTANCE, 51, 57, String.class, "assetDescription");

    /**
     * Lists every property in position order, so each Property's second constructor argument
     * equals its index here, from id at 0 to assetDescription at 51. It must follow the property
     * declarations, or it would capture nulls during class initialisation. The annotation silences
     * the unchecked assignment from a raw Property array.
     */
    @SuppressWarnings("unchecked")
    public final static Property<CorrectiveAction>[] __ALL_PROPERTIES = new Property[] {
        id,
        taskId,
        AccountId,
        RecordTypeId,
        Building_New__c,
        Floor__c,
        RoomRoom__c,
        AssetLookup__c,
        Status,
        DueDate__c,
        CompletedDate__c,
        Priority,
        FailureReason__c,
        OwnerId,
        ActionName__c,
        AuditorName__c,
        Cause__c,
        CreatedDate,
        CreatedDateConverted,
        Description,
        Description__c,
        CreatedDateTime__c,
        isClosed,
        FunctionalAreaName__c,
        InspectionQuestion__c,
        InspectionRecordType__c,
        CorrectiveActionName__c,
        ActivityDate,
        ActivityDateConverted,
        ResponsibleParty__c,
        AssignedBy__c,
        WhatId,
        roomName,
        roomType,
        roomFloorPickList,
        floorPickList,
        roomBuildingNew,
        assignedByName,
        createdByName,
        inspectionQuestion,
        inspectionComment,
        Service__c,
        agree_with_client__c,
        assetName,
        isLocallyCreated,
        isLocallyUpdated,
        CompletionDateTime__c,
        taskListName__c,
        roomInspection__c,
        Site_Employee__c,
        responsibleEmployeeName,
        assetDescription
    };

    /**
     * Alias of id returned by getIdProperty, declared after id for the same initialisation-order
     * reason.
     */
    public final static Property<CorrectiveAction> __ID_PROPERTY = id;

    /**
     * The EntityInfo getters below only return the static constants, so every call yields the same
     * shared objects and changes no state.
     */
    @Override
    public Class<CorrectiveAction> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<CorrectiveAction>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CorrectiveAction> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CorrectiveAction> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CorrectiveAction> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id through the entity's getId, and the store reaches it via getIdGetter. An id of
     * 0 is how ObjectBox recognises an object that has not yet been stored.
     */
    static final class CorrectiveActionIdGetter implements IdGetter<CorrectiveAction> {
        @Override
        public long getId(CorrectiveAction object) {
            return object.getId();
        }
    }

}
