/*
 * Writes Employee objects into the store. put reads four String fields, pairs each with its model
 * property id from Employee_, passes them in one call to the store, then stores the returned id on
 * the object. The nested Factory is what Employee_ hands to the store for creating these cursors.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "Employee".
 */
public final class EmployeeCursor extends Cursor<Employee> {

    /**
     * Property ids are read once from Employee_. Here they are 2, 9, 10 and 11, not consecutive.
     */
    private static final int __ID_employeeID = Employee_.employeeID.id;
    private static final int __ID_Name = Employee_.Name.id;
    private static final int __ID_serviceLevel2__c = Employee_.serviceLevel2__c.id;
    private static final int __ID_siteId = Employee_.siteId.id;

    private final static Employee_.EmployeeIdGetter ID_GETTER = Employee_.__ID_GETTER;

    public EmployeeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Employee_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Employee entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(Employee entity) {
        String employeeID = entity.getEmployeeID();
        // A null field gets property id 0, so that pair writes nothing. For example, a null siteId
        // sends 0 and null as the fourth pair.
        int __id1 = employeeID != null ? __ID_employeeID : 0;
        String name = entity.getName();
        int __id2 = name != null ? __ID_Name : 0;
        String serviceLevel2__c = entity.getServiceLevel2__c();
        int __id3 = serviceLevel2__c != null ? __ID_serviceLevel2__c : 0;
        String siteId = entity.getSiteId();
        int __id4 = siteId != null ? __ID_siteId : 0;

        // Flags value 3 makes this both the first and the final collect for the object, so one
        // call writes all four strings.
        long __assignedId = collect400000(cursor, entity.getId(), 3, __id1, employeeID, __id2, name, __id3, serviceLevel2__c, __id4, siteId);
        // Copying the assigned id back lets a later put of the same object update its row rather
        // than insert a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Employee> {
        @Override
        public Cursor<Employee> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new EmployeeCursor(tx, cursor, boxStore);
        }
    }
}
