/*
 * Stores a Templates entity in ObjectBox by splitting its fields across four native collect calls
 * that make up one put. Each field is sent with a property id cached from Templates_, so the two
 * classes must agree on those ids. The first call carries PUT_FLAG_FIRST. The last carries
 * PUT_FLAG_COMPLETE and the entity's id, and the id the store returns is written back onto the
 * entity.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link Templates}. Used for working with a list of entity objects.
 *
 * @see Cursor
 */
public final class TemplatesCursor extends Cursor<Templates> {
    /**
     * Cached once when the class loads. Each value is the property id given to that Property in
     * Templates_, not its position; for example, ServiceLevel1 maps to 21 although it sits at
     * ordinal 18.
     */
    private static final Templates_.TemplatesIdGetter ID_GETTER = Templates_.__ID_GETTER;
    private final static int __ID__Id = Templates_._Id.id;
    private final static int __ID_Guidelines__c = Templates_.Guidelines__c.id;
    private final static int __ID_High__c = Templates_.High__c.id;
    private final static int __ID_IsDeleted = Templates_.IsDeleted.id;
    private final static int __ID_LastModifiedDate = Templates_.LastModifiedDate.id;
    private final static int __ID_Low__c = Templates_.Low__c.id;
    private final static int __ID_Name = Templates_.Name.id;
    private final static int __ID_Response_Type__c = Templates_.Response_Type__c.id;
    private final static int __ID_Service__c = Templates_.Service__c.id;
    private final static int __ID_Signature_Mandatory__c = Templates_.Signature_Mandatory__c.id;
    private final static int __ID_Site__c = Templates_.Site__c.id;
    private final static int __ID_Statut__c = Templates_.Statut__c.id;
    private final static int __ID_Target_Percentage__c = Templates_.Target_Percentage__c.id;
    private final static int __ID_Type__c = Templates_.Type__c.id;
    private final static int __ID_TypeofInspection__c = Templates_.TypeofInspection__c.id;
    private final static int __ID_Do_not_generate_Corrective_Action__c = Templates_.Do_not_generate_Corrective_Action__c.id;
    private final static int __ID_Exclude_NA_from_Answers__c = Templates_.Exclude_NA_from_Answers__c.id;
    private final static int __ID_ServiceLevel1 = Templates_.ServiceLevel1.id;
    private final static int __ID_Default_Passed__c = Templates_.Default_Passed__c.id;
    private final static int __ID_Enable_Food_Item__c = Templates_.Enable_Food_Item__c.id;

    /**
     * The transaction and native cursor handle come from the caller, normally Factory.
     * Templates_.__INSTANCE binds this cursor to the entity's metadata.
     */
    public TemplatesCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Templates_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Templates entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(Templates entity) {
        // Strings are gathered four at a time to fill the four string slots of collect400000. A
        // null value is paired with id 0, so that slot is skipped instead of written.
        String _Id = entity.get_Id();
        int __id__Id = _Id != null ? __ID__Id : 0;
        String Guidelines__c = entity.getGuidelines__c();
        int __id_Guidelines__c = Guidelines__c != null ? __ID_Guidelines__c : 0;
        String LastModifiedDate = entity.getLastModifiedDate();
        int __id_LastModifiedDate = LastModifiedDate != null ? __ID_LastModifiedDate : 0;
        String Name = entity.getName();
        int __id_Name = Name != null ? __ID_Name : 0;

        // The key is 0 here because the entity's id is passed only on the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id__Id, _Id, __id_Guidelines__c, Guidelines__c, __id_LastModifiedDate, LastModifiedDate, __id_Name, Name);

        String Response_Type__c = entity.getResponse_Type__c();
        int __id_Response_Type__c = Response_Type__c != null ? __ID_Response_Type__c : 0;
        String Service__c = entity.getService__c();
        int __id_Service__c = Service__c != null ? __ID_Service__c : 0;
        String Site__c = entity.getSite__c();
        int __id_Site__c = Site__c != null ? __ID_Site__c : 0;
        String Statut__c = entity.getStatut__c();
        int __id_Statut__c = Statut__c != null ? __ID_Statut__c : 0;

        // A flag of 0 marks a middle call that adds to the put opened above.
        collect400000(cursor, 0, 0,
                __id_Response_Type__c, Response_Type__c, __id_Service__c, Service__c, __id_Site__c, Site__c, __id_Statut__c, Statut__c);

        String Type__c = entity.getType__c();
        int __id_Type__c = Type__c != null ? __ID_Type__c : 0;
        String TypeofInspection__c = entity.getTypeofInspection__c();
        int __id_TypeofInspection__c = TypeofInspection__c != null ? __ID_TypeofInspection__c : 0;
        String ServiceLevel1 = entity.getServiceLevel1();
        int __id__ServiceLevel1 = ServiceLevel1 != null ? __ID_ServiceLevel1 : 0;
        // collect313311 takes three strings, one byte array, three longs, three ints, one float
        // and one double, in that order. The byte array, float and double slots are unused (id 0).
        // High, Low and Target_Percentage fill the long slots. The first three booleans go into
        // the int slots as 1 or 0.
        collect313311(cursor, 0, 0,
                __id_Type__c, Type__c, __id_TypeofInspection__c, TypeofInspection__c, __id__ServiceLevel1, ServiceLevel1, 0, null,
                __ID_High__c, entity.getHigh__c(), __ID_Low__c, entity.getLow__c(), __ID_Target_Percentage__c, entity.getTarget_Percentage__c(),__ID_IsDeleted, entity.getIsDeleted() ? 1 : 0,
                __ID_Signature_Mandatory__c, entity.getSignature_Mandatory__c() ? 1 : 0,__ID_Do_not_generate_Corrective_Action__c, entity.getDo_not_generate_Corrective_Action__c() ? 1 : 0,
                0, 0, 0, 0);

        // The remaining three booleans fill three of the four long slots. PUT_FLAG_COMPLETE ends
        // the put and passes the entity's current id; an id of 0 asks the store to assign a new
        // one.
        long __id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_Exclude_NA_from_Answers__c, entity.getExclude_NA_from_Answers__c() ? 1 : 0,
                __ID_Default_Passed__c, entity.getDefault_Passed__c() ? 1 : 0,
                __ID_Enable_Food_Item__c, entity.getEnable_Food_Item__c() ? 1 : 0,
                0, 0);
        // Once the id is written back, a later put of the same object updates that row instead of
        // adding another.
        entity.setId(__id);

        return __id;
    }
    /**
     * Exposed as Templates_.__CURSOR_FACTORY so the store can build a cursor for a given
     * transaction.
     */
    static final class Factory implements CursorFactory<Templates> {
        @Override
        public Cursor<Templates> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TemplatesCursor(tx, cursor, boxStore);
        }
    }
}
