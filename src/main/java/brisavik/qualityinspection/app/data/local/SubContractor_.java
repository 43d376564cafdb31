/*
 * Describes the SubContractor entity to the ObjectBox store: its class, database name, numeric
 * entity id, cursor factory, id getter, and Property handles for the id and four strings.
 * SubContractorCursor reads its property ids from these handles, and queries use them as
 * conditions. Because static fields initialise in textual order, __INSTANCE is created before the
 * Property fields that take it, and the property array and id alias are built after them.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * All properties for entity {@link SubContractor}.
 * Can be used for QueryBuilder conditions and to create property references.
 */
public final class SubContractor_ implements EntityInfo<SubContractor> {

    public static final Class<SubContractor> __ENTITY_CLASS = SubContractor.class;
    public static final String __DB_NAME = "SubContractor";
    /**
     * Reported by getEntityId. It is separate from the property ids declared below.
     */
    public static final int __ENTITY_ID = 20;
    public static final String __ENTITY_NAME = "SubContractor";
    public static final CursorFactory<SubContractor> __CURSOR_FACTORY = new SubContractorCursor.Factory();
    static final SubContractorIdGetter __ID_GETTER = new SubContractorIdGetter();
    /**
     * Has to precede the Property fields, which pass it to their constructors. Declared later, it
     * would still be null when they run.
     */
    public final static SubContractor_ __INSTANCE = new SubContractor_();

    /**
     * The arguments are the owner, position 0, property id 1, long, and the name. true and "id"
     * make this the key property.
     */
    public final static Property<SubContractor> id = new Property<SubContractor>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<SubContractor> subContractorID = new Property<SubContractor>(__INSTANCE, 1, 2, String.class, "subContractorID");
    /**
     * Position 2 but property id 5. The gap between ids is harmless, because cursors look values
     * up by id and never count through the ids.
     */
    public final static Property<SubContractor> DeliveredSite__c = new Property<SubContractor>(__INSTANCE, 2, 5, String.class, "DeliveredSite__c");
    public final static Property<SubContractor> ServiceLevel2__c = new Property<SubContractor>(__INSTANCE, 3, 6, String.class, "ServiceLevel2__c");
    public final static Property<SubContractor> Name = new Property<SubContractor>(__INSTANCE, 4, 7, String.class, "Name");

    /**
     * Order follows the positions 0 to 4. New properties are appended with the next position.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SubContractor>[] __ALL_PROPERTIES = new Property[]{
            id,
            subContractorID,
            DeliveredSite__c,
            ServiceLevel2__c,
            Name
    };

    /**
     * Same object as id, returned by getIdProperty.
     */
    public final static Property<SubContractor> __ID_PROPERTY = id;

    @Override
    public Class<SubContractor> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<SubContractor>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SubContractor> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SubContractor> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SubContractor> getCursorFactory() {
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
     * Gives the store and SubContractorCursor the key via SubContractor.getId. A null
     * SubContractor throws NullPointerException.
     */
    @SuppressWarnings("unchecked")
    static final class SubContractorIdGetter implements IdGetter<SubContractor> {
        @Override
        public long getId(SubContractor object) {
            return object.getId();
        }
    }

}
