/*
 * Describes the CollaborationGroup entity to ObjectBox. It holds the entity's names, a cursor
 * factory and an ID getter, plus two properties: a long id, which is the ID property, and a string
 * requestIdGroup. The interface getters only return these static constants, so the same objects
 * are shared by every caller.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CollaborationGroup_ implements EntityInfo<CollaborationGroup> {

    public static final String __DB_NAME = "CollaborationGroup";

    public static final int __ENTITY_ID = 47;
    public static final String __ENTITY_NAME = "CollaborationGroup";
    public static final Class<CollaborationGroup> __ENTITY_CLASS = CollaborationGroup.class;
    public static final CursorFactory<CollaborationGroup> __CURSOR_FACTORY = new CollaborationGroupCursor.Factory();
    static final CollaborationGroupIdGetter __ID_GETTER = new CollaborationGroupIdGetter();
    /**
     * This must be initialised before the Property fields below, because each one passes
     * __INSTANCE to its constructor, and static fields run in declaration order; if it came later
     * they would receive null.
     */
    public static final CollaborationGroup_ __INSTANCE = new CollaborationGroup_();

    /**
     * Arguments are ordinal 0, model property id 1 and type long, and true marks this as the ID
     * property; __ID_PROPERTY points to it.
     */
    public static final Property<CollaborationGroup> id
            = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<CollaborationGroup> requestIdGroup
            = new Property<>(__INSTANCE, 1, 2, String.class, "requestIdGroup");
    /**
     * Entries follow the ordinals, so id sits at index 0 and requestIdGroup at index 1.
     */
    public static final Property<CollaborationGroup> [] __ALL_PROPERTIES = new Property[]{
            id,
            requestIdGroup
    };
    public static final Property<CollaborationGroup> __ID_PROPERTY = id;

    @Override
    public Class<CollaborationGroup> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<CollaborationGroup> [] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CollaborationGroup> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CollaborationGroup> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CollaborationGroup> getCursorFactory() {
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

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Reads the key straight from the entity's getId, with no default for a missing object.
     */
    static final class CollaborationGroupIdGetter implements IdGetter<CollaborationGroup> {
        @Override
        public long getId(CollaborationGroup object) {
            return object.getId();
        }
    }

}
