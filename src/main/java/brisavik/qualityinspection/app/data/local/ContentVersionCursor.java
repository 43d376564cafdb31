/*
 * Writes a ContentVersion into the ObjectBox store. put sends the entity's fields to the native
 * cursor in four collect calls, reading the property ids cached from ContentVersion_, and stores
 * the ID that comes back on the entity. The calls must run in order: the first carries the start
 * flag, the middle ones carry none, and only the last carries the entity key and the completion
 * flag. Factory is what ContentVersion_ hands out so that ObjectBox can build this cursor for a
 * transaction.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ContentVersionCursor extends Cursor<ContentVersion> {
    /**
     * The same getter instance that ContentVersion_ exposes, so getId here and the metadata read
     * keys the same way.
     */
    private static final ContentVersion_.ContentVersionIdGetter ID_GETTER = ContentVersion_.__ID_GETTER;

    /**
     * These are model property ids (the second Property argument), not ordinals, and they are the
     * ids the collect calls expect; for example title is 10 and local_path_toImage is 9.
     */
    private static final int __ID_contentVersionID = ContentVersion_.contentVersionID.id;
    private static final int __ID_ContentDocumentId = ContentVersion_.ContentDocumentId.id;
    private static final int __ID_InspectionQuestion__c = ContentVersion_.InspectionQuestion__c.id;
    private static final int __ID_FileType = ContentVersion_.FileType.id;
    private static final int __ID_Task__c = ContentVersion_.Task__c.id;
    private static final int __ID_Folder_Name_Value__c = ContentVersion_.Folder_Name_Value__c.id;
    private static final int __ID_Folder_Name__c = ContentVersion_.Folder_Name__c.id;
    private static final int __ID_title = ContentVersion_.title.id;
    private static final int __ID_PathOnClient = ContentVersion_.PathOnClient.id;
    private static final int __ID_Origin__c = ContentVersion_.Origin__c.id;
    private static final int __ID_Site__c = ContentVersion_.Site__c.id;
    private static final int __ID_FirstPublishLocationId = ContentVersion_.FirstPublishLocationId.id;
    private static final int __ID_InspectionId__c = ContentVersion_.InspectionId__c.id;
    private static final int __ID_local_path_toImage = ContentVersion_.local_path_toImage.id;
    private static final int __ID_isCreated = ContentVersion_.isCreated.id;
    private static final int __ID_isDeleted = ContentVersion_.isDeleted.id;
    private static final int __ID_Inspection_Picture_Order__c = ContentVersion_.Inspection_Picture_Order__c.id;

    /**
     * Passing ContentVersion_.__INSTANCE ties the base cursor to this entity's metadata.
     */
    public ContentVersionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ContentVersion_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ContentVersion entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of object (unchanged if it has one, or newly assigned if it was zero).
     */
    @Override
    public long put(ContentVersion entity) {
        String contentVersionID = entity.getContentVersionID();
        // A null value gets id 0, which tells the collector to skip that slot, so null strings are
        // left out of the stored object.
        int __id2 = contentVersionID != null ? __ID_contentVersionID : 0;
        String ContentDocumentId = entity.getContentDocumentId();
        int __id3 = ContentDocumentId != null ? __ID_ContentDocumentId : 0;
        String InspectionQuestion__c = entity.getInspectionQuestion__c();
        int __id4 = InspectionQuestion__c != null ? __ID_InspectionQuestion__c : 0;
        String FileType = entity.getFileType();
        int __id5 = FileType != null ? __ID_FileType : 0;
        
        // Flag 1 opens the put; the key stays 0 because the object is not complete yet.
        collect400000(
                cursor, 0, 1,
                __id2, contentVersionID,
                __id3, ContentDocumentId,
                __id4, InspectionQuestion__c,
                __id5, FileType);

        String Task__c = entity.getTask__c();
        int __id6 = Task__c != null ? __ID_Task__c : 0;
        String Folder_Name_Value__c = entity.getFolder_Name_Value__c();
        int __id7 = Folder_Name_Value__c != null ? __ID_Folder_Name_Value__c : 0;
        String Folder_Name__c = entity.getFolder_Name__c();
        int __id8 = Folder_Name__c != null ? __ID_Folder_Name__c : 0;
        String title = entity.getTitle();
        int __id9 = title != null ? __ID_title : 0;

        // Middle chunks pass flag 0 and key 0; they only add more string properties to the same
        // pending put.
        collect400000(
                cursor, 0, 0,
                __id6, Task__c,
                __id7, Folder_Name_Value__c,
                __id8, Folder_Name__c,
                __id9, title);

        String PathOnClient = entity.getPathOnClient();
        int __id10 = PathOnClient != null ? __ID_PathOnClient : 0;
        String Origin__c = entity.getOrigin__c();
        int __id11 = Origin__c != null ? __ID_Origin__c : 0;
        String Site__c = entity.getSite__c();
        int __id12 = Site__c != null ? __ID_Site__c : 0;
        String FirstPublishLocationId = entity.getFirstPublishLocationId();
        int __id13 = FirstPublishLocationId != null ? __ID_FirstPublishLocationId : 0;

        collect400000(
                cursor, 0, 0,
                __id10, PathOnClient,
                __id11, Origin__c,
                __id12, Site__c,
                __id13, FirstPublishLocationId);

        String InspectionId__c = entity.getInspectionId__c();
        int __id14 = InspectionId__c != null ? __ID_InspectionId__c : 0;
        String local_path_toImage = entity.getLocal_path_toImage();
        int __id15 = local_path_toImage != null ? __ID_local_path_toImage : 0;
        // This field is nullable, so the same zero-id rule as for the strings applies here.
        Integer Inspection_Picture_Order__c = entity.getInspection_Picture_Order__c();
        int __id18 = Inspection_Picture_Order__c != null ? __ID_Inspection_Picture_Order__c : 0;

        // The closing call passes the entity's current id and flag 2, and returns the key the
        // store assigned (a new one when the id was 0). It has two string slots in use, an unused
        // third string and an unused byte-array slot. The picture order, isCreated and isDeleted
        // fill the three long slots, with booleans as 1 or 0. The __id18 check avoids unboxing a
        // null Integer, which would throw. The int, float and double slots are all passed as zero.
        long __assignedId = collect313311(
                cursor, entity.getId(), 2,
                __id14, InspectionId__c,
                __id15, local_path_toImage,
                0, null,
                0, null,
                __id18, __id18 != 0 ? Inspection_Picture_Order__c.intValue() : 0,
                __ID_isCreated, entity.isCreated() ? 1 : 0,
                __ID_isDeleted, entity.isDeleted() ? 1 : 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);

        // Storing the key on the entity means a later put of the same object reuses it instead of
        // inserting a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * ContentVersion_ holds one instance of this as __CURSOR_FACTORY.
     */
    static final class Factory implements CursorFactory<ContentVersion> {
        @Override
        public Cursor<ContentVersion> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ContentVersionCursor(tx, cursor, boxStore);
        }
    }
}
