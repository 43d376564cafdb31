/*
 * Describes the Site entity to the ObjectBox store: class, database name, numeric entity id,
 * cursor factory, id getter, and Property handles for the id, eight strings and one boolean.
 * SiteCursor caches the property ids from these handles, and queries use the same handles as
 * conditions. Static fields are set up in textual order, so __INSTANCE must exist before the
 * Property fields that receive it, and __ALL_PROPERTIES must come after them.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * All properties for entity {@link Site}.
 * Can be used for QueryBuilder conditions and to create property references.
 */
public final class Site_ implements EntityInfo<Site> {

    public static final Class<Site> __ENTITY_CLASS = Site.class;
    public static final String __DB_NAME = "Site";
    /**
     * Returned by getEntityId. This number is separate from the property ids below.
     */
    public static final int __ENTITY_ID = 14;
    public static final String __ENTITY_NAME = "Site";
    public static final CursorFactory<Site> __CURSOR_FACTORY = new SiteCursor.Factory();
    static final SiteIdGetter __ID_GETTER = new SiteIdGetter();
    /**
     * Placed before the Property fields because each takes it as its owner. Any property declared
     * above it would receive null.
     */
    public final static Site_ __INSTANCE = new Site_();

    public final static Property<Site> id = new Property<Site>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Position 1 but property id 3. Positions run 0 to 9 in order, while ids follow no such order.
     */
    public final static Property<Site> siteId = new Property<Site>(__INSTANCE, 1, 3, String.class, "siteId");
    public final static Property<Site> Name = new Property<Site>(__INSTANCE, 2, 12, String.class, "Name");
    public final static Property<Site> TypeofSite__c = new Property<Site>(__INSTANCE, 3, 13, String.class, "TypeofSite__c");
    public final static Property<Site> BillingCountry = new Property<Site>(__INSTANCE, 4, 14, String.class, "BillingCountry");
    public final static Property<Site> BrisavikSegment__c = new Property<Site>(__INSTANCE, 5, 15, String.class, "BrisavikSegment__c");
    public final static Property<Site> CRMUniqueCode__c = new Property<Site>(__INSTANCE, 6, 16, String.class, "CRMUniqueCode__c");
    public final static Property<Site> assignedEmployee = new Property<Site>(__INSTANCE, 7, 19, String.class, "assignedEmployee");
    /**
     * Ids do not follow declaration order. isDataSynced is position 8 with id 18, while
     * ILA_Client_Global_code__c is position 9 with id 17. Code that writes by position instead of
     * id would mix up the two.
     */
    public final static Property<Site> isDataSynced = new Property<Site>(__INSTANCE, 8, 18, boolean.class, "isDataSynced");
    public final static Property<Site> ILA_Client_Global_code__c = new Property<Site>(__INSTANCE, 9, 17, String.class, "ILA_Client_Global_code__c");

    /**
     * Entries match the positions 0 to 9. A new property needs the next position and a place at
     * the end.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Site>[] __ALL_PROPERTIES = new Property[]{
            id,
            siteId,
            Name,
            TypeofSite__c,
            BillingCountry,
            BrisavikSegment__c,
            CRMUniqueCode__c,
            assignedEmployee,
            isDataSynced,
            ILA_Client_Global_code__c
    };

    /**
     * Same object as id, returned by getIdProperty.
     */
    public final static Property<Site> __ID_PROPERTY = id;

    @Override
    public Class<Site> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Site>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Site> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Site> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Site> getCursorFactory() {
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
     * Returns Site.getId for the store and SiteCursor. A null Site throws NullPointerException.
     */
    @SuppressWarnings("unchecked")
    static final class SiteIdGetter implements IdGetter<Site> {
        @Override
        public long getId(Site object) {
            return object.getId();
        }
    }

}
