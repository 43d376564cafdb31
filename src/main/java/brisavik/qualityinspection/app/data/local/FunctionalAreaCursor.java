/*
 * Writes FunctionalArea objects into the store. put reads three String fields and pairs each with
 * its model property id from FunctionalArea_. It passes them in one call to a wider collect
 * variant than the four-string one the other cursors use, then copies the returned id back onto
 * the object.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "FunctionalArea".
 */
public final class FunctionalAreaCursor extends Cursor<FunctionalArea> {

    private static final int __ID_functionalId = FunctionalArea_.functionalId.id;
    private static final int __ID_Site__c = FunctionalArea_.Site__c.id;
    private static final int __ID_Name = FunctionalArea_.Name.id;

    private final static FunctionalArea_.FunctionalAreaIdGetter ID_GETTER = FunctionalArea_.__ID_GETTER;

    public FunctionalAreaCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FunctionalArea_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(FunctionalArea entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(FunctionalArea entity) {
        String functionalId = entity.getFunctionalId();
        // A null value is paired with property id 0 and is left out of the row. For example, a
        // null site__c sends 0 and null as the second pair.
        int __id1 = functionalId != null ? __ID_functionalId : 0;
        String site__c = entity.getSite__c();
        int __id2 = site__c != null ? __ID_Site__c : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_Name : 0;

        // With only three strings, this variant's remaining slots get id 0 with null or zero
        // values, so they write nothing. Flags 3 still makes this the first and final collect for
        // the object.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, functionalId, __id2, site__c, __id3, name, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the assigned id back makes a later put of the same object update its row instead
        // of inserting a duplicate.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<FunctionalArea> {
        @Override
        public Cursor<FunctionalArea> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FunctionalAreaCursor(tx, cursor, boxStore);
        }
    }
}
