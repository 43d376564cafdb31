/*
 * Describes the ContentVersion entity to ObjectBox: its names, ID getter, cursor factory and
 * eighteen Property objects. ContentVersionCursor reads each property's id from here when it
 * writes an entity, and query code can use the same Property fields. The getters return static
 * constants, so every caller sees the same objects.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ContentVersion_ implements EntityInfo<ContentVersion> {

    public static final String __DB_NAME = "ContentVersion";

    public static final int __ENTITY_ID = 27;
    public static final String __ENTITY_NAME = "ContentVersion";
    public static final Class<ContentVersion> __ENTITY_CLASS = ContentVersion.class;
    public static final CursorFactory<ContentVersion> __CURSOR_FACTORY = new ContentVersionCursor.Factory();
    static final ContentVersionIdGetter __ID_GETTER = new ContentVersionIdGetter();
    /**
     * Must come before the Property fields, because each one passes __INSTANCE to its constructor
     * and static initialisers run top to bottom.
     */
    public static final ContentVersion_ __INSTANCE = new ContentVersion_();

    /**
     * Ordinal 0, model id 1, long type; true marks it as the ID property used for __ID_PROPERTY.
     */
    public static final Property<ContentVersion> id
            = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<ContentVersion> contentVersionID
            = new Property<>(__INSTANCE, 1, 2, String.class, "contentVersionID");
    public static final Property<ContentVersion> ContentDocumentId
            = new Property<>(__INSTANCE, 2, 3, String.class, "ContentDocumentId");
    public static final Property<ContentVersion> InspectionQuestion__c
            = new Property<>(__INSTANCE, 3, 4, String.class, "InspectionQuestion__c");
    public static final Property<ContentVersion> FileType
            = new Property<>(__INSTANCE, 4, 5, String.class, "FileType");
    public static final Property<ContentVersion> Task__c
            = new Property<>(__INSTANCE, 5, 6, String.class, "Task__c");
    public static final Property<ContentVersion> Folder_Name_Value__c
            = new Property<>(__INSTANCE, 6, 7, String.class, "Folder_Name_Value__c");
    public static final Property<ContentVersion> Folder_Name__c
            = new Property<>(__INSTANCE, 7, 8, String.class, "Folder_Name__c");
    /**
     * The model id does not follow the ordinal here. title is ordinal 8 with id 10, and
     * local_path_toImage is ordinal 14 with id 9. The cursor writes by these ids, so they have to
     * stay as they are when fields are edited.
     */
    public static final Property<ContentVersion> title
            = new Property<>(__INSTANCE, 8, 10, String.class, "title");
    public static final Property<ContentVersion> PathOnClient
            = new Property<>(__INSTANCE, 9, 11, String.class, "PathOnClient");
    public static final Property<ContentVersion> Origin__c
            = new Property<>(__INSTANCE, 10, 12, String.class, "Origin__c");
    public static final Property<ContentVersion> Site__c
            = new Property<>(__INSTANCE, 11, 13, String.class, "Site__c");
    public static final Property<ContentVersion> FirstPublishLocationId
            = new Property<>(__INSTANCE, 12, 14, String.class, "FirstPublishLocationId");
    public static final Property<ContentVersion> InspectionId__c
            = new Property<>(__INSTANCE, 13, 15, String.class, "InspectionId__c");
    public static final Property<ContentVersion> local_path_toImage
            = new Property<>(__INSTANCE, 14, 9, String.class, "local_path_toImage");
    /**
     * Both booleans reach the store through long slots as 1 or 0.
     */
    public static final Property<ContentVersion> isCreated
            = new Property<>(__INSTANCE, 15, 16, boolean.class, "isCreated");
    public static final Property<ContentVersion> isDeleted
            = new Property<>(__INSTANCE, 16, 17, boolean.class, "isDeleted");
    /**
     * Boxed type, so a null value is skipped on write rather than stored as a number.
     */
    public static final Property<ContentVersion> Inspection_Picture_Order__c
            = new Property<>(__INSTANCE, 17, 18, Integer.class, "Inspection_Picture_Order__c");
    /**
     * Index order matches the ordinals 0 to 17, one entry per property.
     */
    public static final Property<ContentVersion> [] __ALL_PROPERTIES = new Property[]{
            id,
            contentVersionID,
            ContentDocumentId,
            InspectionQuestion__c,
            FileType,
            Task__c,
            Folder_Name_Value__c,
            Folder_Name__c,
            title,
            PathOnClient,
            Origin__c,
            Site__c,
            FirstPublishLocationId,
            InspectionId__c,
            local_path_toImage,
            isCreated,
            isDeleted,
            Inspection_Picture_Order__c
    };
    public static final Property<ContentVersion> __ID_PROPERTY = id;

    @Override
    public Class<ContentVersion> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<ContentVersion> [] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ContentVersion> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ContentVersion> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ContentVersion> getCursorFactory() {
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

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Used by ContentVersionCursor.getId and put, so every key read goes through the entity's
     * getId.
     */
    static final class ContentVersionIdGetter implements IdGetter<ContentVersion> {
        @Override
        public long getId(ContentVersion object) {
            return object.getId();
        }
    }

}
