/*
 * Describes the User entity to ObjectBox: its store name, its model id, a Property for each field
 * for use in queries, and the id getter and cursor factory the store needs. Each Property pairs an
 * ordinal, its index in __ALL_PROPERTIES, with a model property id, and UserCursor copies those
 * ids for writing. Several fields have ordinals that differ from their ids.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "User". Can be used for QueryBuilder and for referencing DB names.
 */
public final class User_ implements EntityInfo<User> {

    public static final String __DB_NAME = "User";

    /**
     * Must equal the literal returned by getEntityId.
     */
    public static final int __ENTITY_ID = 15;

    public static final String __ENTITY_NAME = "User";

    public static final Class<User> __ENTITY_CLASS = User.class;
    public static final CursorFactory<User> __CURSOR_FACTORY = new UserCursor.Factory();

    // @Id
    static final UserIdGetter __ID_GETTER = new UserIdGetter();

    /**
     * Must precede the Property fields, which pass __INSTANCE to their constructors and would
     * receive null if it were initialized after them.
     */
    public final static User_ __INSTANCE = new User_();

    /**
     * The trailing flag marks this as the id property, followed by its database name.
     */
    public final static Property<User> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<User> accountName = new Property<>(__INSTANCE, 1, 2, String.class, "accountName");

    public final static Property<User> accessToken = new Property<>(__INSTANCE, 2, 3, String.class, "accessToken");

    public final static Property<User> idToken = new Property<>(__INSTANCE, 3, 4, String.class, "idToken");

    public final static Property<User> refreshToken = new Property<>(__INSTANCE, 4, 5, String.class, "refreshToken");

    public final static Property<User> empId = new Property<>(__INSTANCE, 5, 6, String.class, "empId");

    /**
     * Ordinals 6 to 9 follow declaration order, but the property ids are 9, 10, 8 and 7. Queries
     * and UserCursor go by the ids.
     */
    public final static Property<User> userId = new Property<>(__INSTANCE, 6, 9, String.class, "userId");

    public final static Property<User> userName = new Property<>(__INSTANCE, 7, 10, String.class, "userName");

    public final static Property<User> employeeId = new Property<>(__INSTANCE, 8, 8, String.class, "employeeId");

    public final static Property<User> isDefaultLogin = new Property<>(__INSTANCE, 9, 7, boolean.class, "isDefaultLogin");

    /**
     * Kept in ordinal order, so each entry's index equals the ordinal given to its Property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<User>[] __ALL_PROPERTIES = new Property[]{
        id,
        accountName,
        accessToken,
        idToken,
        refreshToken,
        empId,
        userId,
        userName,
        employeeId,
        isDefaultLogin
    };

    public final static Property<User> __ID_PROPERTY = id;

@Override
public Class<User> getEntityClass() {
        return __ENTITY_CLASS;
    }

@Override
public String getEntityName() {
        // A literal equal to __ENTITY_NAME; change both together.
        return "User";
    }

@Override
public int getEntityId() {
        return 15;
    }

@Override
public Property<User>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

@Override
public Property<User> getIdProperty() {
        return __ID_PROPERTY;
    }

@Override
public IdGetter<User> getIdGetter() {
        return __ID_GETTER;
    }

@Override
public CursorFactory<User> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

@Override
public String getDbName() {
        // A literal equal to __DB_NAME; keep the two in step.
        return "User";
    }


    /** Reads the ID field of a {@link User} entity. */
    static final class UserIdGetter implements IdGetter<User> {
        public long getId(User object) {
            // Called through ID_GETTER by UserCursor.getId.
            return object.getId();
        }
    }

}
