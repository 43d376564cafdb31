/*
 * Writes Login entities to the ObjectBox store, passing userName and password through
 * EncryptionConverterString so the stored values are the converter's output rather than the raw
 * strings. With only two string fields, put sends the whole record in a single collect call
 * flagged both first and complete, then writes the returned id back onto the entity.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class LoginCursor extends Cursor<Login> {
    private static final Login_.LoginIdGetter ID_GETTER = Login_.__ID_GETTER;

    private static final int __ID_userName = Login_.userName.id;
    private static final int __ID_password = Login_.password.id;

    /**
     * Each field has its own converter instance; put calls it only for non-null values.
     */
    private final EncryptionConverterString userNameConverter = new EncryptionConverterString();
    private final EncryptionConverterString passwordConverter = new EncryptionConverterString();

    public LoginCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Login_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Login entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(Login entity) {
        String userName = entity.getUserName();
        int __id1 = userName != null ? __ID_userName : 0;
        String password = entity.getPassword();
        int __id2 = password != null ? __ID_password : 0;

        // The two strings fill the first string slots and every other slot gets id 0; a null field
        // skips its converter and is sent with id 0, so it is not written.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, __id1 != 0 ? userNameConverter.convertToDatabaseValue(userName) : null, __id2,
                __id2 != 0 ? passwordConverter.convertToDatabaseValue(password) : null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Login> {
        @Override
        public Cursor<Login> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new LoginCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
