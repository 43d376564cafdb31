/*
 * Metadata for RoomTypeByCountryAndSegment: a long id plus four string properties, the cursor
 * factory and the id getter. All of these are static, and the EntityInfo methods return them
 * unchanged. Each ordinal and property id differ by one here (id is 0/1 through RoomType__c at
 * 4/5), and RoomTypeByCountryAndSegmentCursor reads the property ids from these fields when it
 * writes.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "RoomTypeByCountryAndSegment".
 */
public final class RoomTypeByCountryAndSegment_ implements EntityInfo<RoomTypeByCountryAndSegment> {

	public RoomTypeByCountryAndSegment_() {
	}

	public static final String __DB_NAME = "RoomTypeByCountryAndSegment";

	/**
	 * The model entity id that getEntityId reports; it is an identifier, not a position.
	 */
	public static final int __ENTITY_ID = 29;

	public static final String __ENTITY_NAME = "RoomTypeByCountryAndSegment";

	public static final Class<RoomTypeByCountryAndSegment> __ENTITY_CLASS = RoomTypeByCountryAndSegment.class;

	/**
	 * Wired to RoomTypeByCountryAndSegmentCursor, whose put is what stores these properties.
	 */
	public static final CursorFactory<RoomTypeByCountryAndSegment> __CURSOR_FACTORY = new RoomTypeByCountryAndSegmentCursor.Factory();

	/**
	 * Package-private so that RoomTypeByCountryAndSegmentCursor can reuse this instance as its
	 * ID_GETTER.
	 */
	static final RoomTypeByCountryAndSegmentIdGetter __ID_GETTER = new RoomTypeByCountryAndSegmentIdGetter();

	/**
	 * Must be declared before the properties, which pass it as their owner during static
	 * initialisation.
	 */
	public final static RoomTypeByCountryAndSegment_ __INSTANCE = new RoomTypeByCountryAndSegment_();

	/**
	 * Only the id property uses the constructor with the id flag and database name; the others
	 * pass just owner, ordinal, id, type and name.
	 */
	public final static Property<RoomTypeByCountryAndSegment> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

	public final static Property<RoomTypeByCountryAndSegment> roomTypeBySegmentID = new Property<>(__INSTANCE, 1, 2, String.class, "roomTypeBySegmentID");

	public final static Property<RoomTypeByCountryAndSegment> Available_Countries__c = new Property<>(__INSTANCE, 2, 3, String.class, "Available_Countries__c");

	public final static Property<RoomTypeByCountryAndSegment> Available_Segments__c = new Property<>(__INSTANCE, 3, 4, String.class, "Available_Segments__c");

	public final static Property<RoomTypeByCountryAndSegment> RoomType__c = new Property<>(__INSTANCE, 4, 5, String.class, "RoomType__c");

	/**
	 * The array index equals the ordinal, from id at 0 through RoomType__c at 4; the cursor
	 * depends on the property ids, not on this order.
	 */
	@SuppressWarnings("unchecked")
	public final static Property<RoomTypeByCountryAndSegment>[] __ALL_PROPERTIES = new Property[]{
			id,
			roomTypeBySegmentID,
			Available_Countries__c,
			Available_Segments__c,
			RoomType__c
	};

	public final static Property<RoomTypeByCountryAndSegment> __ID_PROPERTY = id;

	static final class RoomTypeByCountryAndSegmentIdGetter implements IdGetter<RoomTypeByCountryAndSegment> {
		@Override
		public long getId(RoomTypeByCountryAndSegment object) {
			// The cursor's getId goes through this getter rather than calling the entity itself.
			return object.getId();
		}
	}

	@Override
	public Class<RoomTypeByCountryAndSegment> getEntityClass() {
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
	public CursorFactory<RoomTypeByCountryAndSegment> getCursorFactory() {
		return __CURSOR_FACTORY;
	}

	@Override
	public IdGetter<RoomTypeByCountryAndSegment> getIdGetter() {
		return __ID_GETTER;
	}

	@Override
	public Property<RoomTypeByCountryAndSegment> getIdProperty() {
		return __ID_PROPERTY;
	}

	@Override
	public Property<RoomTypeByCountryAndSegment>[] getAllProperties() {
		// Returns the shared array itself, so callers see and share the same instance.
		return __ALL_PROPERTIES;
	}

	@Override
	public String getDbName() {
		return __DB_NAME;
	}

}
