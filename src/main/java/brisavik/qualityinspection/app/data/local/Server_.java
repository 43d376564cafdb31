/*
 * Describes the Server entity to the ObjectBox store: class, database name, numeric entity id,
 * cursor factory, id getter, and a Property handle for the id and each of its five string fields.
 * ServerCursor reads the property ids from these handles when it writes, and the store reaches
 * everything else through the EntityInfo getters on __INSTANCE. Static fields initialise top to
 * bottom, so __INSTANCE is created before the properties that take it, and the array and id alias
 * are filled only after those properties exist.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * All properties for entity {@link Server}.
 * Can be used for QueryBuilder conditions and to create property references.
 */
public final class Server_ implements EntityInfo<Server> {

    public static final Class<Server> __ENTITY_CLASS = Server.class;
    public static final String __DB_NAME = "Server";
    /**
     * Reported by getEntityId. It is a separate number from the property ids declared below.
     */
    public static final int __ENTITY_ID = 9;
    public static final String __ENTITY_NAME = "Server";
    public static final CursorFactory<Server> __CURSOR_FACTORY = new ServerCursor.Factory();
    static final ServerIdGetter __ID_GETTER = new ServerIdGetter();
    /**
     * Must stay above the Property fields. Each Property constructor receives this instance, and
     * placed lower it would still be null at that point.
     */
    public final static Server_ __INSTANCE = new Server_();

    /**
     * The arguments are the owner, the position, the property id, the type and the name. true plus
     * "id" marks the key property and its stored name.
     */
    public final static Property<Server> id = new Property<Server>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Position 1 and property id 2. ServerCursor sends values under the property id.
     */
    public final static Property<Server> name = new Property<Server>(__INSTANCE, 1, 2, String.class, "name");
    public final static Property<Server> url = new Property<Server>(__INSTANCE, 2, 3, String.class, "url");
    public final static Property<Server> client_id = new Property<Server>(__INSTANCE, 3, 4, String.class, "client_id");
    public final static Property<Server> redirect_url = new Property<Server>(__INSTANCE, 4, 5, String.class, "redirect_url");
    public final static Property<Server> heroku_url = new Property<Server>(__INSTANCE, 5, 6, String.class, "heroku_url");

    /**
     * Order follows the positions 0 to 5. A new property goes at the end with the next position.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Server>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            url,
            client_id,
            redirect_url,
            heroku_url
    };

    /**
     * Same object as id, returned by getIdProperty.
     */
    public final static Property<Server> __ID_PROPERTY = id;

    @Override
    public Class<Server> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Server>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Server> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Server> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Server> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Used by ServerCursor.getId and by the store through getIdGetter. It returns Server.getId,
     * and a null Server throws NullPointerException.
     */
    @SuppressWarnings("unchecked")
    static final class ServerIdGetter implements IdGetter<Server> {
        @Override
        public long getId(Server object) {
            return object.getId();
        }
    }

}
