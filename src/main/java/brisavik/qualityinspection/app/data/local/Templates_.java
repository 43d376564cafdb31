/*
 * Describes the Templates entity to ObjectBox: its store name, its model id, a Property for each
 * field for use in queries, and the id getter and cursor factory the store uses to read ids and
 * write rows. Each Property pairs an ordinal, which is its index in __ALL_PROPERTIES, with a model
 * property id. TemplatesCursor copies those ids, so changing one here changes how put writes that
 * field.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Templates". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Templates_ implements EntityInfo<Templates> {

    public static final String __DB_NAME = "Templates";

    /**
     * Must match the value getEntityId returns; both are 8.
     */
    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "Templates";

    public static final Class<Templates> __ENTITY_CLASS = Templates.class;
    public static final CursorFactory<Templates> __CURSOR_FACTORY = new TemplatesCursor.Factory();

    // @Id
    static final TemplatesIdGetter __ID_GETTER = new TemplatesIdGetter();

    /**
     * Declared before the Property fields because each of them passes __INSTANCE to its
     * constructor. Static fields initialize in textual order, so moving this line below them would
     * hand them null.
     */
    public final static Templates_ __INSTANCE = new Templates_();

    /**
     * The arguments are the entity info, ordinal, property id, Java type and name. Only the id
     * property adds a flag marking it as the id, plus its database name.
     */
    public final static Property<Templates> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<Templates> _Id = new Property<>(__INSTANCE, 1, 2, String.class, "_Id");

    public final static Property<Templates> Guidelines__c = new Property<>(__INSTANCE, 2, 3, String.class, "Guidelines__c");

    public final static Property<Templates> High__c = new Property<>(__INSTANCE, 3, 4, int.class, "High__c");

    public final static Property<Templates> IsDeleted = new Property<>(__INSTANCE, 4, 5, boolean.class, "IsDeleted");

    public final static Property<Templates> LastModifiedDate = new Property<>(__INSTANCE, 5, 6, String.class, "LastModifiedDate");

    public final static Property<Templates> Low__c = new Property<>(__INSTANCE, 6, 7, int.class, "Low__c");

    public final static Property<Templates> Name = new Property<>(__INSTANCE, 7, 8, String.class, "Name");

    public final static Property<Templates> Response_Type__c = new Property<>(__INSTANCE, 8, 9, String.class, "Response_Type__c");

    public final static Property<Templates> Service__c = new Property<>(__INSTANCE, 9, 10, String.class, "Service__c");

    public final static Property<Templates> Signature_Mandatory__c = new Property<>(__INSTANCE, 10, 11, boolean.class, "Signature_Mandatory__c");

    public final static Property<Templates> Site__c = new Property<>(__INSTANCE, 11, 12, String.class, "Site__c");

    public final static Property<Templates> Statut__c = new Property<>(__INSTANCE, 12, 13, String.class, "Statut__c");

    public final static Property<Templates> Target_Percentage__c = new Property<>(__INSTANCE, 13, 14, int.class, "Target_Percentage__c");

    public final static Property<Templates> Type__c = new Property<>(__INSTANCE, 14, 15, String.class, "Type__c");

    public final static Property<Templates> TypeofInspection__c = new Property<>(__INSTANCE, 15, 16, String.class, "TypeofInspection__c");

    public final static Property<Templates> Do_not_generate_Corrective_Action__c = new Property<>(__INSTANCE, 16, 17, boolean.class, "Do_not_generate_Corrective_Action__c");

    public final static Property<Templates> Exclude_NA_from_Answers__c = new Property<>(__INSTANCE, 17, 18, boolean.class, "Exclude_NA_from_Answers__c");

    /**
     * Ordinal 18 but property id 21. No property in this class uses ids 19 or 20, so from here on
     * the ordinal no longer equals id minus one.
     */
    public final static Property<Templates> ServiceLevel1 = new Property<>(__INSTANCE, 18, 21, String.class, "ServiceLevel1");

    public final static Property<Templates> Default_Passed__c = new Property<>(__INSTANCE, 19, 22, boolean.class, "Default_Passed__c");

    public final static Property<Templates> Enable_Food_Item__c = new Property<>(__INSTANCE, 20, 23, boolean.class, "Enable_Food_Item__c");

    /**
     * Kept in ordinal order, so each property's ordinal is its index here; for example, Name at
     * ordinal 7 is the eighth entry.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Templates>[] __ALL_PROPERTIES = new Property[]{
        id,
        _Id,
        Guidelines__c,
        High__c,
        IsDeleted,
        LastModifiedDate,
        Low__c,
        Name,
        Response_Type__c,
        Service__c,
        Signature_Mandatory__c,
        Site__c,
        Statut__c,
        Target_Percentage__c,
        Type__c,
        TypeofInspection__c,
        Do_not_generate_Corrective_Action__c,
        Exclude_NA_from_Answers__c,
        ServiceLevel1,
        Default_Passed__c,
        Enable_Food_Item__c
    };

    public final static Property<Templates> __ID_PROPERTY = id;

@Override
public Class<Templates> getEntityClass() {
        return __ENTITY_CLASS;
    }

@Override
public String getEntityName() {
        // Returns a literal rather than __ENTITY_NAME. The two hold the same text and must be
        // changed together.
        return "Templates";
    }

@Override
public int getEntityId() {
        // Returns a literal that must stay equal to __ENTITY_ID.
        return 8;
    }

@Override
public Property<Templates>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

@Override
public Property<Templates> getIdProperty() {
        return __ID_PROPERTY;
    }

@Override
public IdGetter<Templates> getIdGetter() {
        return __ID_GETTER;
    }

@Override
public CursorFactory<Templates> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

@Override
public String getDbName() {
        // Returns a literal matching __DB_NAME; keep the two in step.
        return "Templates";
    }


    /** Reads the ID field of a {@link Templates} entity. */
    static final class TemplatesIdGetter implements IdGetter<Templates> {
        /**
         * Called through ID_GETTER by TemplatesCursor.getId.
         */
        public long getId(Templates object) {
            return object.getId();
        }
    }

}
