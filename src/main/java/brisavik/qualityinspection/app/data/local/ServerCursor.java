/*
 * Writes Server objects into the ObjectBox store within a transaction, sending each field as a
 * pair of a property id and a value. Server_ supplies the nested Factory, which the store uses to
 * open this cursor. put sends the five strings in two native calls: the first opens the record and
 * the second completes it and returns its key.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "Server".
 */
public final class ServerCursor extends Cursor<Server> {

    private final static Server_.ServerIdGetter ID_GETTER = Server_.__ID_GETTER;

    /**
     * Property ids are read from Server_ once, when the class loads, so put does not look them up
     * on every call.
     */
    private final static int __ID_name = Server_.name.id;
    private final static int __ID_url = Server_.url.id;
    private final static int __ID_client_id = Server_.client_id.id;
    private final static int __ID_redirect_url = Server_.redirect_url.id;
    private final static int __ID_heroku_url = Server_.heroku_url.id;

    public ServerCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Server_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Server entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given Server in the database and gives it an ID.
     *
     * @param entity The Server to put.
     * @return The ID of the Server.
     */
    @SuppressWarnings({"unused", "UnusedAssignment"})
    @Override
    public long put(Server entity) {

        String name = entity.getName();
        // A null field is sent with property id 0, which leaves that slot empty, so no value is
        // stored for it.
        int __id1 = name != null ? __ID_name : 0;
        String url = entity.getUrl();
        int __id2 = url != null ? __ID_url : 0;
        String client_id = entity.getClient_id();
        int __id3 = client_id != null ? __ID_client_id : 0;
        String redirect_url = entity.getRedirect_url();
        int __id4 = redirect_url != null ? __ID_redirect_url : 0;

        // PUT_FLAG_FIRST opens the record and carries the first four strings. The key argument 0
        // has no effect because the record is not completed yet.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, name,
                __id2, url,
                __id3, client_id,
                __id4, redirect_url
        );

        String heroku_url = entity.getHeroku_url();
        int __id5 = heroku_url != null ? __ID_heroku_url : 0;

        // Holds heroku_url plus the unused string, byte-array, long, int, float and double slots,
        // each with id 0. Completing passes entity.getId(): a key of 0 gets a new key assigned,
        // while an existing key overwrites that record.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id5, heroku_url,
                0, null,
                0, null,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0);
        // Writing the key back means a second put of the same object updates that record instead
        // of adding another.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<Server> {
        @Override
        public Cursor<Server> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ServerCursor(tx, cursor, boxStore);
        }
    }
}
