/*
 * Describes the Room entity to the ObjectBox store: its class, database name, numeric entity id,
 * the cursor factory that writes Room records, an id getter, and one Property handle per stored
 * field. Queries use the static Property fields as conditions, and the store reads the same data
 * through the EntityInfo getters on the single __INSTANCE. Java runs static initialisers in
 * textual order. That is why __INSTANCE must come before the properties that receive it, and
 * __ALL_PROPERTIES and __ID_PROPERTY must come after the fields they collect.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * All properties for entity {@link Room}.
 * Can be used for QueryBuilder conditions and to create property references.
 */
public final class Room_ implements EntityInfo<Room> {

    public static final Class<Room> __ENTITY_CLASS = Room.class;
    public static final String __DB_NAME = "Room";
    /**
     * Returned by getEntityId. It identifies the entity by number, while __ENTITY_NAME and
     * __DB_NAME identify it by text.
     */
    public static final int __ENTITY_ID = 18;
    public static final String __ENTITY_NAME = "Room";
    public static final CursorFactory<Room> __CURSOR_FACTORY = new RoomCursor.Factory();
    static final RoomIdGetter __ID_GETTER = new RoomIdGetter();
    /**
     * Built before every Property below because each Property constructor takes it as its owner.
     * Moving this line lower would hand those constructors null.
     */
    public final static Room_ __INSTANCE = new Room_();

    /**
     * The arguments are the owner, the position in __ALL_PROPERTIES, the model property id, the
     * Java type and the name. The extra true marks this as the id property, stored under the name
     * "id".
     */
    public final static Property<Room> id = new Property<Room>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Position and property id are independent. roomId sits at position 1 but has id 26, and a
     * cursor writes each value under the id, not the position.
     */
    public final static Property<Room> roomId = new Property<Room>(__INSTANCE, 1, 26, String.class, "roomId");
    public final static Property<Room> Name = new Property<Room>(__INSTANCE, 2, 9, String.class, "Name");
    public final static Property<Room> RoomType__c = new Property<Room>(__INSTANCE, 3, 18, String.class, "RoomType__c");
    public final static Property<Room> FunctionalArea__c = new Property<Room>(__INSTANCE, 4, 19, String.class, "FunctionalArea__c");
    public final static Property<Room> floorPicklist__c = new Property<Room>(__INSTANCE, 5, 25, String.class, "floorPicklist__c");
    public final static Property<Room> NetUsableFloorArea__c = new Property<Room>(__INSTANCE, 6, 20, String.class, "NetUsableFloorArea__c");
    public final static Property<Room> TECH_Site__c = new Property<Room>(__INSTANCE, 7, 21, String.class, "TECH_Site__c");
    public final static Property<Room> CreatedById = new Property<Room>(__INSTANCE, 8, 22, String.class, "CreatedById");
    public final static Property<Room> CurrencyIsoCode = new Property<Room>(__INSTANCE, 9, 23, String.class, "CurrencyIsoCode");
    public final static Property<Room> Site__c = new Property<Room>(__INSTANCE, 10, 24, String.class, "Site__c");
    public final static Property<Room> BuildingNew__c = new Property<Room>(__INSTANCE, 11, 27, String.class, "BuildingNew__c");
    public final static Property<Room> functionalAreaName = new Property<Room>(__INSTANCE, 12, 28, String.class, "functionalAreaName");
    /**
     * Apart from the long id, this is the only non-String property, so it goes through a numeric
     * slot rather than a string slot when written.
     */
    public final static Property<Room> isLocallyCreated = new Property<Room>(__INSTANCE, 13, 29, boolean.class, "isLocallyCreated");
    public final static Property<Room> FloorType__c = new Property<Room>(__INSTANCE, 14, 30, String.class, "FloorType__c");

    /**
     * Entries follow the position arguments 0 to 14. A new field needs the next position and must
     * be appended here, or getAllProperties would disagree with the positions.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Room>[] __ALL_PROPERTIES = new Property[]{
            id,
            roomId,
            Name,
            RoomType__c,
            FunctionalArea__c,
            floorPicklist__c,
            NetUsableFloorArea__c,
            TECH_Site__c,
            CreatedById,
            CurrencyIsoCode,
            Site__c,
            BuildingNew__c,
            functionalAreaName,
            isLocallyCreated,
            FloorType__c
    };

    /**
     * Points at the same object as id, so getIdProperty and queries on id use one handle.
     */
    public final static Property<Room> __ID_PROPERTY = id;

    @Override
    public Class<Room> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Room>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Room> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Room> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Room> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Reads the key through Room.getId for the store, which reaches it via getIdGetter. Passing a
     * null Room throws NullPointerException.
     */
    @SuppressWarnings("unchecked")
    static final class RoomIdGetter implements IdGetter<Room> {
        @Override
        public long getId(Room object) {
            return object.getId();
        }
    }

}
