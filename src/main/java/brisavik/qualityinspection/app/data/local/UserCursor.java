/*
 * Stores a User entity in ObjectBox in three native collect calls. Two calls carry the eight
 * string fields four at a time; the last carries isDefaultLogin and the entity's id. Property ids
 * come from User_, and a null string goes out with id 0 so the store skips it. The id the store
 * returns is set back on the entity.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link User}. Used for working with a list of entity objects.
 *
 * @see Cursor
 */
public final class UserCursor extends Cursor<User> {
    /**
     * Cached from User_ when the class loads. The ids do not follow declaration order; for
     * example, isDefaultLogin is 7 and employeeId is 8.
     */
    private static final User_.UserIdGetter ID_GETTER = User_.__ID_GETTER;
    private final static int __ID_accountName = User_.accountName.id;
    private final static int __ID_accessToken = User_.accessToken.id;
    private final static int __ID_idToken = User_.idToken.id;
    private final static int __ID_refreshToken = User_.refreshToken.id;
    private final static int __ID_empId = User_.empId.id;
    private final static int __ID_userId = User_.userId.id;
    private final static int __ID_userName = User_.userName.id;
    private final static int __ID_employeeId = User_.employeeId.id;
    private final static int __ID_isDefaultLogin = User_.isDefaultLogin.id;

    public UserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, User_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(User entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(User entity) {
        String accountName = entity.getAccountName();
        int __id_accountName = accountName != null ? __ID_accountName : 0;
        String accessToken = entity.getAccessToken();
        int __id_accessToken = accessToken != null ? __ID_accessToken : 0;
        String idToken = entity.getIdToken();
        int __id_idToken = idToken != null ? __ID_idToken : 0;
        String refreshToken = entity.getRefreshToken();
        int __id_refreshToken = refreshToken != null ? __ID_refreshToken : 0;
        String empId = entity.getEmpId();
        int __id_empId = empId != null ? __ID_empId : 0;
        String userId = entity.getUserId();
        int __id_userId = userId != null ? __ID_userId : 0;
        String userName = entity.getUserName();
        int __id_userName = userName != null ? __ID_userName : 0;
        String employeeId = entity.getEmployeeId();
        int __id_employeeId = employeeId != null ? __ID_employeeId : 0;

        // PUT_FLAG_FIRST opens the put with key 0, since the id is passed only on the completing
        // call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id_accountName, accountName, __id_accessToken, accessToken, __id_idToken, idToken, __id_refreshToken, refreshToken);
        collect400000(cursor, 0, 0,
                __id_empId, empId, __id_userId, userId, __id_userName, userName, __id_employeeId, employeeId);
        // isDefaultLogin is sent as 1 or 0 in the first long slot, and the other three slots use
        // id 0 so they are skipped. PUT_FLAG_COMPLETE ends the put with the entity's id, where 0
        // requests a new one.
        long __id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_isDefaultLogin, entity.isDefaultLogin() ? 1 : 0,
                0, 0, 0, 0,
                0, 0);
        // Writing the id back lets a later put update this row instead of inserting another.
        entity.setId(__id);

        return __id;
    }
    /**
     * Exposed as User_.__CURSOR_FACTORY so the store can build a cursor for each transaction.
     */
    static final class Factory implements CursorFactory<User> {
        @Override
        public Cursor<User> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserCursor(tx, cursor, boxStore);
        }
    }
}
