/*
 * Writes RoomInspection objects into an ObjectBox store through a native cursor handle. The nested
 * factory builds one cursor per transaction. put first stores any pending room, functional-area
 * and building targets through their own relation cursors. It then streams the entity's 59
 * strings, one nullable Long, three relation target ids and four booleans to the native cursor in
 * sixteen collect calls. The first call passes flag 1, the middle ones pass 0, and the last passes
 * flag 2 together with the entity's current id. The id returned by that last call is written back
 * into the entity, which is then tied to the store.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link RoomInspection}.
 */
public final class RoomInspectionCursor extends Cursor<RoomInspection> {
    /**
     * ObjectBox calls this factory to obtain a cursor for a given transaction; the long argument
     * is the native cursor handle, handed through unchanged.
     */
    static final class Factory implements CursorFactory<RoomInspection> {
        @Override
        public Cursor<RoomInspection> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new RoomInspectionCursor(tx, cursor, boxStoreForEntities);
        }
    }

    /**
     * Reads the id from an entity for getId without going through reflection.
     */
    private static final RoomInspection_.RoomInspectionIdGetter ID_GETTER = RoomInspection_.__ID_GETTER;

    /**
     * Each constant holds the numeric property id that the store uses to identify a column. It is
     * read once from the RoomInspection_ model class when this class loads, and put pairs each
     * value with one of these ids.
     */
    private final static int __ID_due_Date__c = RoomInspection_.due_Date__c.id;
    private final static int __ID_roomInspectionID = RoomInspection_.roomInspectionID.id;
    private final static int __ID_AssetType__c = RoomInspection_.AssetType__c.id;
    private final static int __ID_Asset__c = RoomInspection_.Asset__c.id;
    private final static int __ID_CreatedById = RoomInspection_.CreatedById.id;
    private final static int __ID_CreatedDate = RoomInspection_.CreatedDate.id;
    private final static int __ID_CreatedDateInDateFormat = RoomInspection_.CreatedDateInDateFormat.id;
    private final static int __ID_Created_Date_Time__c = RoomInspection_.Created_Date_Time__c.id;
    private final static int __ID_CurrencyIsoCode = RoomInspection_.CurrencyIsoCode.id;
    private final static int __ID_EndDate__c = RoomInspection_.EndDate__c.id;
    private final static int __ID_FrequencyDay__c = RoomInspection_.FrequencyDay__c.id;
    private final static int __ID_Frequency__c = RoomInspection_.Frequency__c.id;
    private final static int __ID_InspectionStarted__c = RoomInspection_.InspectionStarted__c.id;
    private final static int __ID_InspectionTemplate__c = RoomInspection_.InspectionTemplate__c.id;
    private final static int __ID_LastModifiedById = RoomInspection_.LastModifiedById.id;
    private final static int __ID_LastModifiedDate = RoomInspection_.LastModifiedDate.id;
    private final static int __ID_SiteEmployee__c = RoomInspection_.SiteEmployee__c.id;
    private final static int __ID_Name = RoomInspection_.Name.id;
    private final static int __ID_NumberOfInspections__c = RoomInspection_.NumberOfInspections__c.id;
    private final static int __ID_OwnerId = RoomInspection_.OwnerId.id;
    private final static int __ID_RoomType__c = RoomInspection_.RoomType__c.id;
    private final static int __ID_Room__c = RoomInspection_.Room__c.id;
    private final static int __ID_Site__c = RoomInspection_.Site__c.id;
    private final static int __ID_SpecificAsset__c = RoomInspection_.SpecificAsset__c.id;
    private final static int __ID_SpecificBuilding__c = RoomInspection_.SpecificBuilding__c.id;
    private final static int __ID_SpecificFloor__c = RoomInspection_.SpecificFloor__c.id;
    private final static int __ID_SpecificRoom__c = RoomInspection_.SpecificRoom__c.id;
    private final static int __ID_Specific_Building_Id__c = RoomInspection_.Specific_Building_Id__c.id;
    private final static int __ID_StartDate__c = RoomInspection_.StartDate__c.id;
    private final static int __ID_Status__c = RoomInspection_.Status__c.id;
    private final static int __ID_Agree_with_client__c = RoomInspection_.Agree_with_client__c.id;
    private final static int __ID_Inspection_Start_Date_Time__c = RoomInspection_.Inspection_Start_Date_Time__c.id;
    private final static int __ID_Inspection_End_Date_Time__c = RoomInspection_.Inspection_End_Date_Time__c.id;
    private final static int __ID_Client_Name__c = RoomInspection_.Client_Name__c.id;
    private final static int __ID_User__c = RoomInspection_.User__c.id;
    private final static int __ID_adhocInspection__c = RoomInspection_.adhocInspection__c.id;
    private final static int __ID_Created_On_Android__c = RoomInspection_.Created_On_Android__c.id;
    private final static int __ID_Submitted_on_Android__c = RoomInspection_.Submitted_on_Android__c.id;
    private final static int __ID_NFC__c = RoomInspection_.NFC__c.id;
    private final static int __ID_TargetPercentage__c = RoomInspection_.TargetPercentage__c.id;
    private final static int __ID_eSignature__c = RoomInspection_.eSignature__c.id;
    private final static int __ID_Assigned_Subcontractors__c = RoomInspection_.Assigned_Subcontractors__c.id;
    private final static int __ID_specificFA__c = RoomInspection_.specificFA__c.id;
    private final static int __ID_Created_On_iOS__c = RoomInspection_.Created_On_iOS__c.id;
    private final static int __ID_Submitted_on_iOS__c = RoomInspection_.Submitted_on_iOS__c.id;
    private final static int __ID_Service__c = RoomInspection_.Service__c.id;
    private final static int __ID_serviceLevel1__c = RoomInspection_.serviceLevel1__c.id;
    private final static int __ID_room_floorPicklist__c = RoomInspection_.room_floorPicklist__c.id;
    private final static int __ID_buildingName = RoomInspection_.buildingName.id;
    private final static int __ID_roomName = RoomInspection_.roomName.id;
    private final static int __ID_floor = RoomInspection_.floor.id;
    private final static int __ID_Comment__c = RoomInspection_.Comment__c.id;
    private final static int __ID_functionalArea = RoomInspection_.functionalArea.id;
    private final static int __ID_floorPickList = RoomInspection_.floorPickList.id;
    private final static int __ID_site_Assign_EmployeeFullName = RoomInspection_.site_Assign_EmployeeFullName.id;
    private final static int __ID_assetName = RoomInspection_.assetName.id;
    private final static int __ID_assetDescription = RoomInspection_.assetDescription.id;
    private final static int __ID_signaturePath = RoomInspection_.signaturePath.id;
    private final static int __ID_isAdHoc = RoomInspection_.isAdHoc.id;
    private final static int __ID_templateName = RoomInspection_.templateName.id;
    private final static int __ID_foodItem = RoomInspection_.foodItem.id;
    private final static int __ID_isLocallyCreated = RoomInspection_.isLocallyCreated.id;
    private final static int __ID_isLocallyUpdated = RoomInspection_.isLocallyUpdated.id;
    private final static int __ID_isFullySynced = RoomInspection_.isFullySynced.id;
    private final static int __ID_roomId = RoomInspection_.roomId.id;
    private final static int __ID_functional_areaId = RoomInspection_.functional_areaId.id;
    private final static int __ID_buildingId = RoomInspection_.buildingId.id;


    /**
     * The RoomInspection_ model instance tells the base cursor which entity type and properties
     * this cursor serves; boxStoreForEntities is kept so put can attach it to every stored entity.
     */
    public RoomInspectionCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, RoomInspection_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(RoomInspection entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Returns the id the store reports for the record. For an entity whose id is 0 the store picks
     * a new id, so a caller that needs the assigned id must read the return value or the entity
     * after this call.
     */
    @Override
    public long put(RoomInspection entity) {
        // Each related object is put before the owner's own properties are collected, because the
        // later collect calls read each relation's target id, and a target that has not yet been
        // stored has no id to read.
        ToOne<Room> room = entity.room;
        // internalRequiresPutTarget decides whether the target object must be written now; when it
        // returns false, only the existing target id is used further down.
        if (room != null && room.internalRequiresPutTarget()) {
            // The relation target cursor shares this cursor's transaction, so the target write
            // commits or rolls back together with the inspection.
            Cursor<Room> targetCursor = getRelationTargetCursor(Room.class);
            try {
                room.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // Same pattern as the room relation, using a FunctionalArea cursor.
        ToOne<FunctionalArea> functional_area = entity.functional_area;
        if (functional_area != null && functional_area.internalRequiresPutTarget()) {
            Cursor<FunctionalArea> targetCursor = getRelationTargetCursor(FunctionalArea.class);
            try {
                functional_area.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // Same pattern again for the building relation, whose target id goes into the final
        // collect call.
        ToOne<Building> building = entity.building;
        if (building != null && building.internalRequiresPutTarget()) {
            Cursor<Building> targetCursor = getRelationTargetCursor(Building.class);
            try {
                building.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // From here on, each string property is read and paired with its id. A null value gets id
        // 0, which leaves that slot unused, the same way the padding zeros in the last two calls
        // do. For example, if getAsset__c() returns null, then __id4 is 0 and Asset__c is not
        // written in this put.
        String name = entity.getDue_Date__c();
        int __id1 = name != null ? __ID_due_Date__c : 0;
        String name2 = entity.getRoomInspectionID();
        int __id2 = name2 != null ? __ID_roomInspectionID : 0;
        String name3 = entity.getAssetType__c();
        int __id3 = name3 != null ? __ID_AssetType__c : 0;
        String name4 = entity.getAsset__c();
        int __id4 = name4 != null ? __ID_Asset__c : 0;

        // Each collect400000 call here takes four (property id, string) pairs after the cursor
        // handle, a key of 0 and a flag. This first call carries flag 1, and every later call up
        // to the last carries 0 with key 0, so the values build up one record.
        collect400000(cursor, 0, 1, __id1, name, __id2, name2, __id3, name3, __id4, name4);

        String name5 = entity.getCreatedById();
        int __id5 = name5 != null ? __ID_CreatedById : 0;
        String name6 = entity.getCreatedDate();
        int __id6 = name6 != null ? __ID_CreatedDate : 0;
        String name7 = entity.getCreated_Date_Time__c();
        int __id7 = name7 != null ? __ID_Created_Date_Time__c : 0;
        String name8 = entity.getCurrencyIsoCode();
        int __id8 = name8 != null ? __ID_CurrencyIsoCode : 0;

        // These calls must stay in order between the first and the final collect313311 call.
        // Fourteen four-string calls cover 56 of the 59 strings, and the rest go into the next
        // call.
        collect400000(cursor, 0, 0, __id5, name5, __id6, name6, __id7, name7, __id8, name8);

        String name9 = entity.getEndDate__c();
        int __id9 = name9 != null ? __ID_EndDate__c : 0;
        String name10 = entity.getFrequencyDay__c();
        int __id10 = name10 != null ? __ID_FrequencyDay__c : 0;
        String name11 = entity.getFrequency__c();
        int __id11 = name11 != null ? __ID_Frequency__c : 0;
        String name12 = entity.getInspectionStarted__c();
        int __id12 = name12 != null ? __ID_InspectionStarted__c : 0;

        collect400000(cursor, 0, 0, __id9, name9, __id10, name10, __id11, name11, __id12, name12);

        String name13 = entity.getInspectionTemplate__c();
        int __id13 = name13 != null ? __ID_InspectionTemplate__c : 0;
        String name14 = entity.getLastModifiedById();
        int __id14 = name14 != null ? __ID_LastModifiedById : 0;
        String name15 = entity.getLastModifiedDate();
        int __id15 = name15 != null ? __ID_LastModifiedDate : 0;
        String name16 = entity.getSiteEmployee__c();
        int __id16 = name16 != null ? __ID_SiteEmployee__c : 0;

        collect400000(cursor, 0, 0, __id13, name13, __id14, name14, __id15, name15, __id16, name16);

        String name17 = entity.getName();
        int __id17 = name17 != null ? __ID_Name : 0;
        String name18 = entity.getNumberOfInspections__c();
        int __id18 = name18 != null ? __ID_NumberOfInspections__c : 0;
        String name19 = entity.getOwnerId();
        int __id19 = name19 != null ? __ID_OwnerId : 0;
        String name20 = entity.getRoomType__c();
        int __id20 = name20 != null ? __ID_RoomType__c : 0;

        collect400000(cursor, 0, 0, __id17, name17, __id18, name18, __id19, name19, __id20, name20);

        String name21 = entity.getRoom__c();
        int __id21 = name21 != null ? __ID_Room__c : 0;
        String name22 = entity.getSite__c();
        int __id22 = name22 != null ? __ID_Site__c : 0;
        String name23 = entity.getSpecificAsset__c();
        int __id23 = name23 != null ? __ID_SpecificAsset__c : 0;
        String name24 = entity.getSpecificBuilding__c();
        int __id24 = name24 != null ? __ID_SpecificBuilding__c : 0;

        collect400000(cursor, 0, 0, __id21, name21, __id22, name22, __id23, name23, __id24, name24);

        String name25 = entity.getSpecificFloor__c();
        int __id25 = name25 != null ? __ID_SpecificFloor__c : 0;
        String name26 = entity.getSpecificRoom__c();
        int __id26 = name26 != null ? __ID_SpecificRoom__c : 0;
        String name27 = entity.getSpecific_Building_Id__c();
        int __id27 = name27 != null ? __ID_Specific_Building_Id__c : 0;
        String name28 = entity.getStartDate__c();
        int __id28 = name28 != null ? __ID_StartDate__c : 0;

        collect400000(cursor, 0, 0, __id25, name25, __id26, name26, __id27, name27, __id28, name28);

        String name29 = entity.getStatus__c();
        int __id29 = name29 != null ? __ID_Status__c : 0;
        String name30 = entity.getAgree_with_client__c();
        int __id30 = name30 != null ? __ID_Agree_with_client__c : 0;
        String name31 = entity.getInspection_Start_Date_Time__c();
        int __id31 = name31 != null ? __ID_Inspection_Start_Date_Time__c : 0;
        String name32 = entity.getInspection_End_Date_Time__c();
        int __id32 = name32 != null ? __ID_Inspection_End_Date_Time__c : 0;

        collect400000(cursor, 0, 0, __id29, name29, __id30, name30, __id31, name31, __id32, name32);

        String name33 = entity.getClient_Name__c();
        int __id33 = name33 != null ? __ID_Client_Name__c : 0;
        String name34 = entity.getUser__c();
        int __id34 = name34 != null ? __ID_User__c : 0;
        String name35 = entity.getAdhocInspection__c();
        int __id35 = name35 != null ? __ID_adhocInspection__c : 0;
        String name36 = entity.getCreated_On_Android__c();
        int __id36 = name36 != null ? __ID_Created_On_Android__c : 0;

        collect400000(cursor, 0, 0, __id33, name33, __id34, name34, __id35, name35, __id36, name36);

        String name37 = entity.getSubmitted_on_Android__c();
        int __id37 = name37 != null ? __ID_Submitted_on_Android__c : 0;
        String name38 = entity.getNFC__c();
        int __id38 = name38 != null ? __ID_NFC__c : 0;
        String name39 = entity.getTargetPercentage__c();
        int __id39 = name39 != null ? __ID_TargetPercentage__c : 0;
        String name40 = entity.getESignature__c();
        int __id40 = name40 != null ? __ID_eSignature__c : 0;

        collect400000(cursor, 0, 0, __id37, name37, __id38, name38, __id39, name39, __id40, name40);

        String name41 = entity.getAssigned_Subcontractors__c();
        int __id41 = name41 != null ? __ID_Assigned_Subcontractors__c : 0;
        String name42 = entity.getSpecificFA__c();
        int __id42 = name42 != null ? __ID_specificFA__c : 0;
        String name43 = entity.getCreated_On_iOS__c();
        int __id43 = name43 != null ? __ID_Created_On_iOS__c : 0;
        String name44 = entity.getSubmitted_on_iOS__c();
        int __id44 = name44 != null ? __ID_Submitted_on_iOS__c : 0;

        collect400000(cursor, 0, 0, __id41, name41, __id42, name42, __id43, name43, __id44, name44);

        String name45 = entity.getService__c();
        int __id45 = name45 != null ? __ID_Service__c : 0;
        String name46 = entity.getServiceLevel1__c();
        int __id46 = name46 != null ? __ID_serviceLevel1__c : 0;
        String name47 = entity.getRoom_floorPicklist__c();
        int __id47 = name47 != null ? __ID_room_floorPicklist__c : 0;
        String name48 = entity.getBuildingName();
        int __id48 = name48 != null ? __ID_buildingName : 0;

        collect400000(cursor, 0, 0, __id45, name45, __id46, name46, __id47, name47, __id48, name48);

        String name49 = entity.getRoomName();
        int __id49 = name49 != null ? __ID_roomName : 0;
        String name50 = entity.getFloor();
        int __id50 = name50 != null ? __ID_floor : 0;
        String name51 = entity.getComment__c();
        int __id51 = name51 != null ? __ID_Comment__c : 0;
        String name52 = entity.getFunctionalArea();
        int __id52 = name52 != null ? __ID_functionalArea : 0;

        collect400000(cursor, 0, 0, __id49, name49, __id50, name50, __id51, name51, __id52, name52);

        String name53 = entity.getFloorPickList();
        int __id53 = name53 != null ? __ID_floorPickList : 0;
        String name54 = entity.getSite_Assign_EmployeeFullName();
        int __id54 = name54 != null ? __ID_site_Assign_EmployeeFullName : 0;
        String name55 = entity.getAssetName();
        int __id55 = name55 != null ? __ID_assetName : 0;
        String name56 = entity.getAssetDescription();
        int __id56 = name56 != null ? __ID_assetDescription : 0;

        // Last of the four-string batches; the remaining three strings, signaturePath,
        // templateName and foodItem, ride in the mixed call below.
        collect400000(cursor, 0, 0, __id53, name53, __id54, name54, __id55, name55, __id56, name56);

        String name57 = entity.getSignaturePath();
        int __id57 = name57 != null ? __ID_signaturePath : 0;
        String name58 = entity.getTemplateName();
        int __id58 = name58 != null ? __ID_templateName : 0;
        String name59 = entity.getFoodItem();
        int __id59 = name59 != null ? __ID_foodItem : 0;
        // getCreatedDateInDateFormat returns a boxed Long, so unlike the relation ids and booleans
        // it can be null and needs its own id check.
        Long aLong = entity.getCreatedDateInDateFormat();
        // When aLong is null, __id60 is 0, and the ternary in the next call passes 0 instead of
        // calling longValue(). That keeps the null Long from being unboxed, and the 0 id leaves
        // CreatedDateInDateFormat unwritten.
        int __id60 = aLong != null ? __ID_CreatedDateInDateFormat : 0;

        // This mixed call carries three string pairs, one empty (0, null) pair, three long pairs,
        // three int pairs and two zero pairs. The longs are CreatedDateInDateFormat and the room
        // and functional-area target ids. The ints are the flags isAdHoc, isLocallyCreated and
        // isLocallyUpdated, each turned into 1 or 0. The relation and boolean ids are passed
        // without a null check, so those columns are written on every put.
        collect313311(cursor, 0, 0, __id57, name57, __id58, name58, __id59, name59, 0, null, __id60, __id60 != 0 ? aLong.longValue() : 0, __ID_roomId, entity.room.getTargetId(), __ID_functional_areaId, entity.functional_area.getTargetId(), __ID_isAdHoc, entity.isAdHoc() ? 1 : 0, __ID_isLocallyCreated, entity.isLocallyCreated() ? 1 : 0, __ID_isLocallyUpdated, entity.isLocallyUpdated() ? 1 : 0, 0, 0, 0, 0);
        // Final call: it passes the entity's current id and flag 2, adds the building target id
        // and isFullySynced as 1 or 0, and pads every other slot with zeros. Its return value is
        // the id under which the whole record was stored.
        long insertedId = collect313311(cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null, __ID_buildingId, entity.building.getTargetId(), __ID_isFullySynced, entity.isFullySynced() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back means a second put of the same object updates that record rather
        // than inserting a new one. For example, a new entity with id 0 that the store saves as 42
        // now carries 42.
        entity.setId(insertedId);
        // Attaching happens only after the record is stored, so an entity that fails partway
        // through put is never tied to the store.
        attachEntity(entity);
        return insertedId;
    }

    /**
     * Sets the entity's __boxStore field to this cursor's store, so the entity can reach the store
     * after put returns; its ToOne relations rely on that field.
     */
    private void attachEntity(RoomInspection entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
