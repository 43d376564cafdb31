/*
 * Describes the DocumentFolder entity to ObjectBox: one shared instance with the entity's names
 * and model id, a Property for the long id and for each of four String fields, and the ID getter
 * and cursor factory the store uses to read and write rows. Query code uses the static Property
 * fields, and DocumentFolderCursor reads their ids when writing.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DocumentFolder". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DocumentFolder_ implements EntityInfo<DocumentFolder> {

    public static final String __DB_NAME = "DocumentFolder";

    public static final int __ENTITY_ID = 28;

    public static final String __ENTITY_NAME = "DocumentFolder";

    public static final Class<DocumentFolder> __ENTITY_CLASS = DocumentFolder.class;

    public static final CursorFactory<DocumentFolder> __CURSOR_FACTORY = new DocumentFolderCursor.Factory();

    static final DocumentFolderIdGetter __ID_GETTER = new DocumentFolderIdGetter();

    /**
     * Declared before the properties because each takes this instance as its owner, and static
     * fields initialise in textual order.
     */
    public final static DocumentFolder_ __INSTANCE = new DocumentFolder_();

    /**
     * The true flag marks the ID property. Here each model id, 1 to 5, is its position plus one,
     * though other entities show this need not hold.
     */
    public final static Property<DocumentFolder> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DocumentFolder> documentFolderID = new Property<>(__INSTANCE, 1, 2, String.class, "documentFolderID");

    public final static Property<DocumentFolder> Name = new Property<>(__INSTANCE, 2, 3, String.class, "Name");

    public final static Property<DocumentFolder> Folder_Name__c = new Property<>(__INSTANCE, 3, 4, String.class, "Folder_Name__c");

    public final static Property<DocumentFolder> Site__c = new Property<>(__INSTANCE, 4, 5, String.class, "Site__c");

    /**
     * Position order: each Property's second argument equals its index here, from id at 0 to
     * Site__c at 4. It is declared after them so none is captured as null.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DocumentFolder>[] __ALL_PROPERTIES = new Property[] {
        id,
        documentFolderID,
        Name,
        Folder_Name__c,
        Site__c
    };

    public final static Property<DocumentFolder> __ID_PROPERTY = id;

    @Override
    public Class<DocumentFolder> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<DocumentFolder>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DocumentFolder> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DocumentFolder> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DocumentFolder> getCursorFactory() {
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
     * Supplies the long id to the store and, through __ID_GETTER, to DocumentFolderCursor.getId.
     */
    static final class DocumentFolderIdGetter implements IdGetter<DocumentFolder> {
        @Override
        public long getId(DocumentFolder object) {
            return object.getId();
        }
    }

}
