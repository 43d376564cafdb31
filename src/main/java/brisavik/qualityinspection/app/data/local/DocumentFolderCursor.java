/*
 * Writes DocumentFolder objects into the store. put reads the four String fields, pairs each with
 * its model property id from DocumentFolder_, hands them all to the store in one call, then copies
 * the returned id back onto the object. Cursors are built by the nested Factory, which
 * DocumentFolder_ exposes as its cursor factory.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "DocumentFolder".
 */
public final class DocumentFolderCursor extends Cursor<DocumentFolder> {

    /**
     * Property ids are looked up once from DocumentFolder_, so put does not read them from the
     * Property objects on each call.
     */
    private static final int __ID_documentFolderID = DocumentFolder_.documentFolderID.id;
    private static final int __ID_Name = DocumentFolder_.Name.id;
    private static final int __ID_Folder_Name__c = DocumentFolder_.Folder_Name__c.id;
    private static final int __ID_Site__c = DocumentFolder_.Site__c.id;

    private final static DocumentFolder_.DocumentFolderIdGetter ID_GETTER = DocumentFolder_.__ID_GETTER;

    public DocumentFolderCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DocumentFolder_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DocumentFolder entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(DocumentFolder entity) {
        String documentFolderID = entity.getDocumentFolderID();
        // A null value is paired with property id 0, which the store treats as no property, so a
        // null string is left out of the row. For example, a folder whose name is null sends 0 and
        // null in the second pair.
        int __id1 = documentFolderID != null ? __ID_documentFolderID : 0;
        String name = entity.getName();
        int __id2 = name != null ? __ID_Name : 0;
        String folder_Name__c = entity.getFolder_Name__c();
        int __id3 = folder_Name__c != null ? __ID_Folder_Name__c : 0;
        String site__c = entity.getSite__c();
        int __id4 = site__c != null ? __ID_Site__c : 0;

        // Flags value 3 marks this as both the first and the last collect for the object, so this
        // single call writes the whole entity. An entity id of 0 asks the store for a new id.
        long __assignedId = collect400000(cursor, entity.getId(), 3, __id1, documentFolderID, __id2, name, __id3, folder_Name__c, __id4, site__c);
        // Writing the assigned id back means a later put of the same object updates this row
        // instead of inserting another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<DocumentFolder> {
        @Override
        public Cursor<DocumentFolder> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DocumentFolderCursor(tx, cursor, boxStore);
        }
    }
}
