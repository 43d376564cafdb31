/*
 * Describes the RoomInspection entity to the ObjectBox runtime: its database name, model entity
 * id, one Property per stored field, the cursor factory, the id getter and three to-one relations
 * to Room, FunctionalArea and Building. Every member is a static constant built once at class
 * load, and the EntityInfo methods at the end return those constants unchanged, so the store,
 * queries and cursors all share the same objects. Queries use the Property fields directly, and
 * each relation pairs a long target-id property with a getter for the entity's ToOne field. Static
 * fields initialise in textual order, so __INSTANCE has to stay above every Property and
 * RelationInfo that receives it.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Holds no per-instance state because every field is static, so the single __INSTANCE is enough to
 * stand for the entity.
 */
public final class RoomInspection_ implements EntityInfo<RoomInspection> {

	public RoomInspection_() {
	}

	/**
	 * Name under which the entity is stored; getDbName returns it, and here it holds the same text
	 * as __ENTITY_NAME.
	 */
	public static final String __DB_NAME = "RoomInspection";

	/**
	 * Numeric entity id reported by getEntityId; like the property ids below, it is an identifier
	 * in the stored model and not a position.
	 */
	public static final int __ENTITY_ID = 30;

	public static final String __ENTITY_NAME = "RoomInspection";

	public static final Class<RoomInspection> __ENTITY_CLASS = RoomInspection.class;

	/**
	 * The runtime asks this factory for RoomInspectionCursor instances when it reads or writes
	 * this entity's rows inside a transaction.
	 */
	public static final CursorFactory<RoomInspection> __CURSOR_FACTORY = new RoomInspectionCursor.Factory();

	/**
	 * Package-private rather than private, which lets other classes in this package, such as a
	 * cursor, read it directly.
	 */
	static final RoomInspectionIdGetter __ID_GETTER = new RoomInspectionIdGetter();

	/**
	 * Passed as the owning entity to every Property and RelationInfo below; if it were declared
	 * after them, static initialisation would hand them null.
	 */
	public final static RoomInspection_ __INSTANCE = new RoomInspection_();

	/**
	 * Arguments are owner, ordinal, property id, Java type, field name, and then the id flag and
	 * database name; the ordinal is the position in __ALL_PROPERTIES, while the property id is the
	 * model id, and the two need not match.
	 */
	public final static Property<RoomInspection> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

	/**
	 * An example of ordinal and id differing: this is the second property (ordinal 1) but it
	 * carries id 63, so reordering fields must keep each id with its own field instead of
	 * renumbering.
	 */
	public final static Property<RoomInspection> due_Date__c = new Property<>(__INSTANCE, 1, 63, String.class, "due_Date__c");

	public final static Property<RoomInspection> roomInspectionID = new Property<>(__INSTANCE, 2, 2, String.class, "roomInspectionID");

	public final static Property<RoomInspection> AssetType__c = new Property<>(__INSTANCE, 3, 3, String.class, "AssetType__c");

	public final static Property<RoomInspection> Asset__c = new Property<>(__INSTANCE, 4, 4, String.class, "Asset__c");

	public final static Property<RoomInspection> CreatedById = new Property<>(__INSTANCE, 5, 5, String.class, "CreatedById");

	public final static Property<RoomInspection> CreatedDate = new Property<>(__INSTANCE, 6, 6, String.class, "CreatedDate");

	/**
	 * Declared as boxed Long, unlike the primitive long and boolean columns, so this value can be
	 * null.
	 */
	public final static Property<RoomInspection> CreatedDateInDateFormat = new Property<>(__INSTANCE, 7, 64, Long.class, "CreatedDateInDateFormat");

	public final static Property<RoomInspection> Created_Date_Time__c = new Property<>(__INSTANCE, 8, 7, String.class, "Created_Date_Time__c");

	public final static Property<RoomInspection> CurrencyIsoCode = new Property<>(__INSTANCE, 9, 8, String.class, "CurrencyIsoCode");

	public final static Property<RoomInspection> EndDate__c = new Property<>(__INSTANCE, 10, 9, String.class, "EndDate__c");

	public final static Property<RoomInspection> FrequencyDay__c = new Property<>(__INSTANCE, 11, 10, String.class, "FrequencyDay__c");

	public final static Property<RoomInspection> Frequency__c = new Property<>(__INSTANCE, 12, 11, String.class, "Frequency__c");

	public final static Property<RoomInspection> InspectionStarted__c = new Property<>(__INSTANCE, 13, 12, String.class, "InspectionStarted__c");

	public final static Property<RoomInspection> InspectionTemplate__c = new Property<>(__INSTANCE, 14, 13, String.class, "InspectionTemplate__c");

	public final static Property<RoomInspection> LastModifiedById = new Property<>(__INSTANCE, 15, 14, String.class, "LastModifiedById");

	public final static Property<RoomInspection> LastModifiedDate = new Property<>(__INSTANCE, 16, 15, String.class, "LastModifiedDate");

	public final static Property<RoomInspection> SiteEmployee__c = new Property<>(__INSTANCE, 17, 16, String.class, "SiteEmployee__c");

	public final static Property<RoomInspection> Name = new Property<>(__INSTANCE, 18, 17, String.class, "Name");

	public final static Property<RoomInspection> NumberOfInspections__c = new Property<>(__INSTANCE, 19, 18, String.class, "NumberOfInspections__c");

	public final static Property<RoomInspection> OwnerId = new Property<>(__INSTANCE, 20, 19, String.class, "OwnerId");

	public final static Property<RoomInspection> RoomType__c = new Property<>(__INSTANCE, 21, 20, String.class, "RoomType__c");

	public final static Property<RoomInspection> Room__c = new Property<>(__INSTANCE, 22, 21, String.class, "Room__c");

	public final static Property<RoomInspection> Site__c = new Property<>(__INSTANCE, 23, 22, String.class, "Site__c");

	public final static Property<RoomInspection> SpecificAsset__c = new Property<>(__INSTANCE, 24, 23, String.class, "SpecificAsset__c");

	public final static Property<RoomInspection> SpecificBuilding__c = new Property<>(__INSTANCE, 25, 24, String.class, "SpecificBuilding__c");

	public final static Property<RoomInspection> SpecificFloor__c = new Property<>(__INSTANCE, 26, 25, String.class, "SpecificFloor__c");

	public final static Property<RoomInspection> SpecificRoom__c = new Property<>(__INSTANCE, 27, 26, String.class, "SpecificRoom__c");

	public final static Property<RoomInspection> Specific_Building_Id__c = new Property<>(__INSTANCE, 28, 27, String.class, "Specific_Building_Id__c");

	public final static Property<RoomInspection> StartDate__c = new Property<>(__INSTANCE, 29, 28, String.class, "StartDate__c");

	public final static Property<RoomInspection> Status__c = new Property<>(__INSTANCE, 30, 29, String.class, "Status__c");

	public final static Property<RoomInspection> Agree_with_client__c = new Property<>(__INSTANCE, 31, 30, String.class, "Agree_with_client__c");

	public final static Property<RoomInspection> Inspection_Start_Date_Time__c = new Property<>(__INSTANCE, 32, 31, String.class, "Inspection_Start_Date_Time__c");

	public final static Property<RoomInspection> Inspection_End_Date_Time__c = new Property<>(__INSTANCE, 33, 32, String.class, "Inspection_End_Date_Time__c");

	public final static Property<RoomInspection> Client_Name__c = new Property<>(__INSTANCE, 34, 33, String.class, "Client_Name__c");

	public final static Property<RoomInspection> User__c = new Property<>(__INSTANCE, 35, 34, String.class, "User__c");

	public final static Property<RoomInspection> adhocInspection__c = new Property<>(__INSTANCE, 36, 35, String.class, "adhocInspection__c");

	public final static Property<RoomInspection> Created_On_Android__c = new Property<>(__INSTANCE, 37, 36, String.class, "Created_On_Android__c");

	public final static Property<RoomInspection> Submitted_on_Android__c = new Property<>(__INSTANCE, 38, 37, String.class, "Submitted_on_Android__c");

	public final static Property<RoomInspection> NFC__c = new Property<>(__INSTANCE, 39, 38, String.class, "NFC__c");

	public final static Property<RoomInspection> TargetPercentage__c = new Property<>(__INSTANCE, 40, 39, String.class, "TargetPercentage__c");

	public final static Property<RoomInspection> eSignature__c = new Property<>(__INSTANCE, 41, 40, String.class, "eSignature__c");

	public final static Property<RoomInspection> Assigned_Subcontractors__c = new Property<>(__INSTANCE, 42, 41, String.class, "Assigned_Subcontractors__c");

	public final static Property<RoomInspection> specificFA__c = new Property<>(__INSTANCE, 43, 42, String.class, "specificFA__c");

	public final static Property<RoomInspection> Created_On_iOS__c = new Property<>(__INSTANCE, 44, 43, String.class, "Created_On_iOS__c");

	public final static Property<RoomInspection> Submitted_on_iOS__c = new Property<>(__INSTANCE, 45, 44, String.class, "Submitted_on_iOS__c");

	public final static Property<RoomInspection> Service__c = new Property<>(__INSTANCE, 46, 45, String.class, "Service__c");

	public final static Property<RoomInspection> serviceLevel1__c = new Property<>(__INSTANCE, 47, 46, String.class, "serviceLevel1__c");

	public final static Property<RoomInspection> room_floorPicklist__c = new Property<>(__INSTANCE, 48, 47, String.class, "room_floorPicklist__c");

	/**
	 * From here the ids run out of order (51, 49, 52, 69, and so on), so an id can't be inferred
	 * from its neighbours; each one must be kept exactly as written.
	 */
	public final static Property<RoomInspection> buildingName = new Property<>(__INSTANCE, 49, 51, String.class, "buildingName");

	public final static Property<RoomInspection> roomName = new Property<>(__INSTANCE, 50, 49, String.class, "roomName");

	public final static Property<RoomInspection> floor = new Property<>(__INSTANCE, 51, 52, String.class, "floor");

	public final static Property<RoomInspection> Comment__c = new Property<>(__INSTANCE, 52, 69, String.class, "Comment__c");

	public final static Property<RoomInspection> functionalArea = new Property<>(__INSTANCE, 53, 53, String.class, "functionalArea");

	public final static Property<RoomInspection> floorPickList = new Property<>(__INSTANCE, 54, 54, String.class, "floorPickList");

	public final static Property<RoomInspection> site_Assign_EmployeeFullName = new Property<>(__INSTANCE, 55, 50, String.class, "site_Assign_EmployeeFullName");

	public final static Property<RoomInspection> assetName = new Property<>(__INSTANCE, 56, 55, String.class, "assetName");

	public final static Property<RoomInspection> assetDescription = new Property<>(__INSTANCE, 57, 73, String.class, "assetDescription");

	public final static Property<RoomInspection> signaturePath = new Property<>(__INSTANCE, 58, 58, String.class, "signaturePath");

	/**
	 * A primitive boolean column always holds true or false and can never be null.
	 */
	public final static Property<RoomInspection> isAdHoc = new Property<>(__INSTANCE, 59, 61, boolean.class, "isAdHoc");

	public final static Property<RoomInspection> templateName = new Property<>(__INSTANCE, 60, 71, String.class, "templateName");

	public final static Property<RoomInspection> foodItem = new Property<>(__INSTANCE, 61, 72, String.class, "foodItem");

	/**
	 * isLocallyCreated, isLocallyUpdated and isFullySynced are separate booleans with their own
	 * ids, so any combination of the three can be stored.
	 */
	public final static Property<RoomInspection> isLocallyCreated = new Property<>(__INSTANCE, 62, 67, boolean.class, "isLocallyCreated");

	public final static Property<RoomInspection> isLocallyUpdated = new Property<>(__INSTANCE, 63, 68, boolean.class, "isLocallyUpdated");

	public final static Property<RoomInspection> isFullySynced = new Property<>(__INSTANCE, 64, 70, boolean.class, "isFullySynced");

	/**
	 * Like functional_areaId and buildingId, this long holds the id of a to-one relation's target
	 * object; the matching RelationInfo further down is given this property as its target-id
	 * property.
	 */
	public final static Property<RoomInspection> roomId = new Property<>(__INSTANCE, 65, 65, long.class, "roomId", true);

	public final static Property<RoomInspection> functional_areaId = new Property<>(__INSTANCE, 66, 66, long.class, "functional_areaId", true);

	public final static Property<RoomInspection> buildingId = new Property<>(__INSTANCE, 67, 57, long.class, "buildingId", true);

	/**
	 * Each property's ordinal is its index here: id at 0, due_Date__c at 1, and so on through
	 * buildingId at 67, for 68 entries. The unchecked suppression is needed because Java can't
	 * create a generic array directly.
	 */
	@SuppressWarnings("unchecked")
	public final static Property<RoomInspection>[] __ALL_PROPERTIES = new Property[]{
			id,
			due_Date__c,
			roomInspectionID,
			AssetType__c,
			Asset__c,
			CreatedById,
			CreatedDate,
			CreatedDateInDateFormat,
			Created_Date_Time__c,
			CurrencyIsoCode,
			EndDate__c,
			FrequencyDay__c,
			Frequency__c,
			InspectionStarted__c,
			InspectionTemplate__c,
			LastModifiedById,
			LastModifiedDate,
			SiteEmployee__c,
			Name,
			NumberOfInspections__c,
			OwnerId,
			RoomType__c,
			Room__c,
			Site__c,
			SpecificAsset__c,
			SpecificBuilding__c,
			SpecificFloor__c,
			SpecificRoom__c,
			Specific_Building_Id__c,
			StartDate__c,
			Status__c,
			Agree_with_client__c,
			Inspection_Start_Date_Time__c,
			Inspection_End_Date_Time__c,
			Client_Name__c,
			User__c,
			adhocInspection__c,
			Created_On_Android__c,
			Submitted_on_Android__c,
			NFC__c,
			TargetPercentage__c,
			eSignature__c,
			Assigned_Subcontractors__c,
			specificFA__c,
			Created_On_iOS__c,
			Submitted_on_iOS__c,
			Service__c,
			serviceLevel1__c,
			room_floorPicklist__c,
			buildingName,
			roomName,
			floor,
			Comment__c,
			functionalArea,
			floorPickList,
			site_Assign_EmployeeFullName,
			assetName,
			assetDescription,
			signaturePath,
			isAdHoc,
			templateName,
			foodItem,
			isLocallyCreated,
			isLocallyUpdated,
			isFullySynced,
			roomId,
			functional_areaId,
			buildingId
	};

	/**
	 * The primary key property that getIdProperty returns; it is the same object as id, not a
	 * copy.
	 */
	public final static Property<RoomInspection> __ID_PROPERTY = id;

	/**
	 * Reads the key straight from the entity through getId(); the runtime reaches it through
	 * getIdGetter.
	 */
	static final class RoomInspectionIdGetter implements IdGetter<RoomInspection> {
		@Override
		public long getId(RoomInspection object) {
			return object.getId();
		}
	}

	/** To-one relation "room". */
	//noinspection unchecked,rawtypes
	public final static RelationInfo<RoomInspection, Room> room = new RelationInfo<>(__INSTANCE,
			Room_.__INSTANCE,
			roomId,
			(ToOneGetter) new ToOneGetter<RoomInspection, Room>() {
				// Gives the runtime the entity's room ToOne, whose target id is stored in roomId;
				// the raw ToOneGetter cast lets this anonymous class be passed to the RelationInfo
				// constructor.
				public ToOne<Room> getToOne(RoomInspection entity) {
					// Reads the field directly, so RoomInspection.room must stay visible to this
					// package.
					return entity.room;
				}
			});
	/** To-one relation "functional_area". */
	//noinspection unchecked,rawtypes
	public final static RelationInfo<RoomInspection, FunctionalArea> functional_area = new RelationInfo<>(__INSTANCE,
			FunctionalArea_.__INSTANCE,
			functional_areaId,
			(ToOneGetter) new ToOneGetter<RoomInspection, FunctionalArea>() {
				// The same pattern for functional_area: it pairs FunctionalArea_.__INSTANCE with
				// the functional_areaId property and reads the field directly.
				public ToOne<FunctionalArea> getToOne(RoomInspection entity) {
					return entity.functional_area;
				}
			});
	/** To-one relation "building". */
	//noinspection unchecked,rawtypes
	public final static RelationInfo<RoomInspection, Building> building = new RelationInfo<>(__INSTANCE,
			Building_.__INSTANCE,
			buildingId,
			(ToOneGetter) new ToOneGetter<RoomInspection, Building>() {
				// The same pattern for building, backed by buildingId and Building_.__INSTANCE.
				public ToOne<Building> getToOne(RoomInspection entity) {
					return entity.building;
				}
			});

	/**
	 * Each EntityInfo method from here on returns a static constant, so repeated calls give back
	 * the same object.
	 */
	@Override
	public Class<RoomInspection> getEntityClass() {
		return __ENTITY_CLASS;
	}

	@Override
	public String getEntityName() {
		return __ENTITY_NAME;
	}

	@Override
	public int getEntityId() {
		return __ENTITY_ID;
	}

	@Override
	public CursorFactory<RoomInspection> getCursorFactory() {
		return __CURSOR_FACTORY;
	}

	@Override
	public IdGetter<RoomInspection> getIdGetter() {
		return __ID_GETTER;
	}

	@Override
	public Property<RoomInspection> getIdProperty() {
		return __ID_PROPERTY;
	}

	@Override
	public Property<RoomInspection>[] getAllProperties() {
		// Returns the shared array itself, not a copy, so writing into it would change the
		// property list seen by every caller.
		return __ALL_PROPERTIES;
	}

	@Override
	public String getDbName() {
		// The database name and entity name come from separate constants, so one can be changed
		// without the other.
		return __DB_NAME;
	}

}
