/*
 * Writes SubContractor objects into the ObjectBox store. All four string fields fit the four
 * string slots of one collect400000 call, so a single call both opens and completes the record.
 * Property ids come from SubContractor_ once when the class loads, and its nested Factory is what
 * SubContractor_ hands the store for creating this cursor.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "SubContractor".
 */
public final class SubContractorCursor extends Cursor<SubContractor> {

    private final static SubContractor_.SubContractorIdGetter ID_GETTER = SubContractor_.__ID_GETTER;

    /**
     * These are model property ids, such as 2 for subContractorID. They are not positions in
     * SubContractor_.__ALL_PROPERTIES.
     */
    private final static int __ID_subContractorID = SubContractor_.subContractorID.id;
    private final static int __ID_DeliveredSite__c = SubContractor_.DeliveredSite__c.id;
    private final static int __ID_ServiceLevel2__c = SubContractor_.ServiceLevel2__c.id;
    private final static int __ID_Name = SubContractor_.Name.id;

    public SubContractorCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SubContractor_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SubContractor entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given SubContractor in the database and gives it an ID.
     *
     * @param entity The SubContractor to put.
     * @return The ID of the SubContractor.
     */
    @SuppressWarnings({"unused", "UnusedAssignment"})
    @Override
    public long put(SubContractor entity) {

        String subContractorID = entity.getSubContractorID();
        // A null string is sent with id 0, so the write skips that slot and no value is stored for
        // it.
        int __id1 = subContractorID != null ? __ID_subContractorID : 0;
        String deliveredSite__c = entity.getDeliveredSite__c();
        int __id2 = deliveredSite__c != null ? __ID_DeliveredSite__c : 0;
        String ServiceLevel2__c = entity.getServiceLevel2__c();
        int __id3 = ServiceLevel2__c != null ? __ID_ServiceLevel2__c : 0;
        String name = entity.getName();
        int __id4 = name != null ? __ID_Name : 0;

        // PUT_FLAG_FIRST and PUT_FLAG_COMPLETE together open and finish the record in one call.
        // Adding a fifth string would need the split into several calls that the other cursors
        // use. Passing the current key updates an existing record, and 0 gets a new key assigned.
        long id = collect400000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1,
                subContractorID,
                __id2,
                deliveredSite__c,
                __id3,
                ServiceLevel2__c,
                __id4, name);
        // The returned key goes back onto the entity so that repeated puts update one record.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<SubContractor> {
        @Override
        public Cursor<SubContractor> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SubContractorCursor(tx, cursor, boxStore);
        }
    }
}
