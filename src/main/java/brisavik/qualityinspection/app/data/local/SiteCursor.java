/*
 * Writes Site objects into the ObjectBox store. Each of the eight string fields and one boolean is
 * sent as a pair of a property id and a value. Site_ supplies the Factory and the property ids,
 * read once when this class loads. put has to call the collect methods in a set order:
 * PUT_FLAG_FIRST opens the record, a call with no flags adds more strings, and PUT_FLAG_COMPLETE
 * stores the record and returns its key.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "Site".
 */
public final class SiteCursor extends Cursor<Site> {

    private final static Site_.SiteIdGetter ID_GETTER = Site_.__ID_GETTER;

    /**
     * Property ids, not positions. For example, siteId is position 1 but id 3, and the native
     * writes are keyed by these ids.
     */
    private final static int __ID_siteId = Site_.siteId.id;
    private final static int __ID_Name = Site_.Name.id;
    private final static int __ID_TypeofSite__c = Site_.TypeofSite__c.id;
    private final static int __ID_BillingCountry = Site_.BillingCountry.id;
    private final static int __ID_BrisavikSegment__c = Site_.BrisavikSegment__c.id;
    private final static int __ID_CRMUniqueCode__c = Site_.CRMUniqueCode__c.id;
    private final static int __ID_assignedEmployee = Site_.assignedEmployee.id;
    /**
     * A boolean field, so put sends it through a long slot rather than a string slot.
     */
    private final static int __ID_isDataSynced = Site_.isDataSynced.id;
    private final static int __ID_ILA_Client_Global_code__c = Site_.ILA_Client_Global_code__c.id;

    public SiteCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Site_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Site entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given Site in the database and gives it an ID.
     *
     * @param entity The Site to put.
     * @return The ID of the Site.
     */
    @SuppressWarnings({"unused", "UnusedAssignment"})
    @Override
    public long put(Site entity) {
        String siteId = entity.getSiteId();
        // A null string gets id 0, so that slot is left out of the write and no value is stored
        // for the field.
        int __id1 = siteId != null ? __ID_siteId : 0;
        String name = entity.getName();
        int __id2 = name != null ? __ID_Name : 0;
        String typeofSite__c = entity.getTypeofSite__c();
        int __id3 = typeofSite__c != null ? __ID_TypeofSite__c : 0;
        String billingCountry = entity.getBillingCountry();
        int __id4 = billingCountry != null ? __ID_BillingCountry : 0;

        // Opens the record with the first four strings. Only four string slots fit one
        // collect400000 call, so the rest follow in a second call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, siteId,
                __id2, name,
                __id3, typeofSite__c,
                __id4, billingCountry
        );

        String brisavikSegment__c = entity.getBrisavikSegment__c();
        int __id5 = brisavikSegment__c != null ? __ID_BrisavikSegment__c : 0;
        String CRMUniqueCode__c = entity.getCRMUniqueCode__c();
        int __id6 = CRMUniqueCode__c != null ? __ID_CRMUniqueCode__c : 0;
        String assignedEmployee = entity.getAssignedEmployee();
        int __id7 = assignedEmployee != null ? __ID_assignedEmployee : 0;
        String ILA_Client_Global_code__c = entity.getILA_Client_Global_code__c();
        int __id8 = ILA_Client_Global_code__c != null ? __ID_ILA_Client_Global_code__c : 0;

        // Flags 0 add strings five to eight to the record still open, without starting or
        // finishing it. This call must come between the first and the completing call.
        collect400000(cursor, 0, 0,
                __id5, brisavikSegment__c,
                __id6, CRMUniqueCode__c,
                __id7, assignedEmployee,
                __id8, ILA_Client_Global_code__c
        );

        // Completes the record with the boolean as a long, 1 for true and 0 for false. Its id is
        // always passed, because a primitive is never null. A key of 0 gets a new key assigned.
        long id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_isDataSynced, entity.isDataSynced() ? 1 : 0,
                0, 0,
                0, 0,
                0, 0
        );
        // Storing the returned key on the entity makes a second put update the same record.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<Site> {
        @Override
        public Cursor<Site> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SiteCursor(tx, cursor, boxStore);
        }
    }
}
