/*
 * Describes the Employee entity to ObjectBox: one shared instance with the entity's names and
 * model id, a Property for the long id and each of four String fields, and the ID getter and
 * cursor factory the store uses. Query code refers to the static Property fields, and
 * EmployeeCursor reads their ids when writing.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Employee". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Employee_ implements EntityInfo<Employee> {

    public static final String __DB_NAME = "Employee";

    public static final int __ENTITY_ID = 23;

    public static final String __ENTITY_NAME = "Employee";

    public static final Class<Employee> __ENTITY_CLASS = Employee.class;

    public static final CursorFactory<Employee> __CURSOR_FACTORY = new EmployeeCursor.Factory();

    static final EmployeeIdGetter __ID_GETTER = new EmployeeIdGetter();

    /**
     * Must precede the properties, which take it as their owner during static initialisation.
     */
    public final static Employee_ __INSTANCE = new Employee_();

    public final static Property<Employee> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<Employee> employeeID = new Property<>(__INSTANCE, 1, 2, String.class, "employeeID");

    /**
     * Model id 9 at position 2: the three String properties after employeeID take ids 9 to 11, so
     * ids are not consecutive with positions.
     */
    public final static Property<Employee> Name = new Property<>(__INSTANCE, 2, 9, String.class, "Name");

    public final static Property<Employee> serviceLevel2__c = new Property<>(__INSTANCE, 3, 10, String.class, "serviceLevel2__c");

    public final static Property<Employee> siteId = new Property<>(__INSTANCE, 4, 11, String.class, "siteId");

    /**
     * Position order: each Property's second argument equals its index, from id at 0 to siteId at
     * 4. It is declared after them so no entry is null.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Employee>[] __ALL_PROPERTIES = new Property[] {
        id,
        employeeID,
        Name,
        serviceLevel2__c,
        siteId
    };

    public final static Property<Employee> __ID_PROPERTY = id;

    @Override
    public Class<Employee> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<Employee>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Employee> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Employee> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Employee> getCursorFactory() {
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
     * Supplies the long id to the store and to EmployeeCursor.getId; an id of 0 marks an object
     * not yet stored.
     */
    static final class EmployeeIdGetter implements IdGetter<Employee> {
        @Override
        public long getId(Employee object) {
            return object.getId();
        }
    }

}
