/*
 * Writes InspectionQuestion entities into an ObjectBox store through the native cursor. put reads
 * each field through the entity's getters and sends the values to the store in eight collect
 * calls. The first call is flagged PUT_FLAG_FIRST. The last is flagged PUT_FLAG_COMPLETE, carries
 * the entity id, and returns the id the record was stored under. The property ids sent with each
 * value are copied once into static fields from InspectionQuestion_, so the two classes must
 * describe the same properties. The nested Factory is how the store builds this cursor for a given
 * transaction and native handle.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Each instance wraps one native cursor handle bound to one transaction, and only handles
 * InspectionQuestion records.
 */
public final class InspectionQuestionCursor extends Cursor<InspectionQuestion> {
    private static final InspectionQuestion_.InspectionQuestionIdGetter ID_GETTER = InspectionQuestion_.__ID_GETTER;

    /**
     * Property ids, not ordinals, are what the collect calls use to tag each value, so these are
     * read from the metadata's id field.
     */
    private static final int __ID_objectID = InspectionQuestion_.objectID.id;
    private static final int __ID_Comment__c = InspectionQuestion_.Comment__c.id;
    private static final int __ID_CurrencyIsoCode = InspectionQuestion_.CurrencyIsoCode.id;
    private static final int __ID_HSEQuestion__c = InspectionQuestion_.HSEQuestion__c.id;
    private static final int __ID_Question__c = InspectionQuestion_.Question__c.id;
    private static final int __ID_RoomInspection__c = InspectionQuestion_.RoomInspection__c.id;
    private static final int __ID_InspectionTemplate__c = InspectionQuestion_.InspectionTemplate__c.id;
    private static final int __ID_SelectedOption__c = InspectionQuestion_.SelectedOption__c.id;
    private static final int __ID_Score__c = InspectionQuestion_.Score__c.id;
    private static final int __ID_Name = InspectionQuestion_.Name.id;
    private static final int __ID_Uri = InspectionQuestion_.Uri.id;
    private static final int __ID_Weightage__c = InspectionQuestion_.Weightage__c.id;
    private static final int __ID_Is_Weightage__c = InspectionQuestion_.Is_Weightage__c.id;
    private static final int __ID_CreatedDate = InspectionQuestion_.CreatedDate.id;
    private static final int __ID_IsCommentMandatory__c = InspectionQuestion_.IsCommentMandatory__c.id;
    private static final int __ID_IsPictureMandatory__c = InspectionQuestion_.IsPictureMandatory__c.id;
    private static final int __ID_Question_Categories__c = InspectionQuestion_.Question_Categories__c.id;
    private static final int __ID_Question_Type__c = InspectionQuestion_.Question_Type__c.id;
    private static final int __ID_Inspection_Section_Postion__c = InspectionQuestion_.Inspection_Section_Postion__c.id;
    private static final int __ID_Inspection_Section_Postion = InspectionQuestion_.Inspection_Section_Postion.id;
    private static final int __ID_Section_Name__c = InspectionQuestion_.Section_Name__c.id;
    private static final int __ID_Position__c = InspectionQuestion_.Position__c.id;
    private static final int __ID_Position = InspectionQuestion_.Position.id;
    private static final int __ID_Picture_Comment_Mandatory_if_failed__c = InspectionQuestion_.Picture_Comment_Mandatory_if_failed__c.id;
    private static final int __ID_isHeader = InspectionQuestion_.isHeader.id;
    private static final int __ID_isLocallyCreated = InspectionQuestion_.isLocallyCreated.id;
    private static final int __ID_isLocallyUpdated = InspectionQuestion_.isLocallyUpdated.id;
    private static final int __ID_Site__c = InspectionQuestion_.Site__c.id;
    private static final int __ID_Total_Points__c = InspectionQuestion_.Total_Points__c.id;
    private static final int __ID_Severity_Level__c = InspectionQuestion_.Severity_Level__c.id;
    private static final int __ID_Points_Awarded__c = InspectionQuestion_.Points_Awarded__c.id;
    private static final int __ID_IsTimeResponse__c = InspectionQuestion_.IsTimeResponse__c.id;
    private static final int __ID_Target_Operator_1__c = InspectionQuestion_.Target_Operator_1__c.id;
    private static final int __ID_Target_Value_1__c = InspectionQuestion_.Target_Value_1__c.id;
    private static final int __ID_Target_Operator_2__c = InspectionQuestion_.Target_Operator_2__c.id;
    private static final int __ID_Target_Value_2__c = InspectionQuestion_.Target_Value_2__c.id;
    private static final int __ID_Selected_Response_Time__c = InspectionQuestion_.Selected_Response_Time__c.id;

    /**
     * The metadata instance is fixed here, which ties this cursor to the InspectionQuestion
     * property layout described in InspectionQuestion_.
     */
    public InspectionQuestionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, InspectionQuestion_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(InspectionQuestion entity) {
        // Delegates to the shared getter from InspectionQuestion_, which simply returns
        // entity.getId().
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(InspectionQuestion entity) {
        // Each nullable field is paired with its property id, or 0 when the value is null; an id
        // of 0 marks the slot unused, so for example a null Comment__c sends 0 and null and that
        // property is not written.
        String objectID = entity.getObjectID();
        int __id1 = objectID != null ? __ID_objectID : 0;
        String comment__c = entity.getComment__c();
        int __id2 = comment__c != null ? __ID_Comment__c : 0;
        String currencyIsoCode = entity.getCurrencyIsoCode();
        int __id3 = currencyIsoCode != null ? __ID_CurrencyIsoCode : 0;
        String hSEQuestion__c = entity.getHSEQuestion__c();
        int __id4 = hSEQuestion__c != null ? __ID_HSEQuestion__c : 0;

        // Opens the pending record: key 0 is passed here because the entity id is supplied only on
        // the final, completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, objectID, __id2, comment__c, __id3, currencyIsoCode, __id4, hSEQuestion__c);

        String question__c = entity.getQuestion__c();
        int __id5 = question__c != null ? __ID_Question__c : 0;
        String roomInspection__c = entity.getRoomInspection__c();
        int __id6 = roomInspection__c != null ? __ID_RoomInspection__c : 0;
        String inspectionTemplate__c = entity.getInspectionTemplate__c();
        int __id7 = inspectionTemplate__c != null ? __ID_InspectionTemplate__c : 0;
        String selectedOption__c = entity.getSelectedOption__c();
        int __id8 = selectedOption__c != null ? __ID_SelectedOption__c : 0;

        // Middle batches pass flag 0 and add to the same pending record, so they must run after
        // the FIRST call and before the COMPLETE call; each collect400000 takes four string pairs,
        // which is why the strings are grouped in fours.
        collect400000(cursor, 0, 0, __id5, question__c, __id6, roomInspection__c, __id7, inspectionTemplate__c, __id8, selectedOption__c);

        String score__c = entity.getScore__c();
        int __id9 = score__c != null ? __ID_Score__c : 0;
        String name = entity.getName();
        int __id10 = name != null ? __ID_Name : 0;
        String uri = entity.getUri();
        int __id11 = uri != null ? __ID_Uri : 0;
        String weightage__c = entity.getWeightage__c();
        int __id12 = weightage__c != null ? __ID_Weightage__c : 0;

        collect400000(cursor, 0, 0, __id9, score__c, __id10, name, __id11, uri, __id12, weightage__c);

        String is_Weightage__c = entity.getIs_Weightage__c();
        int __id13 = is_Weightage__c != null ? __ID_Is_Weightage__c : 0;
        String createdDate = entity.getCreatedDate();
        int __id14 = createdDate != null ? __ID_CreatedDate : 0;
        String isCommentMandatory__c = entity.getIsCommentMandatory__c();
        int __id15 = isCommentMandatory__c != null ? __ID_IsCommentMandatory__c : 0;
        String isPictureMandatory__c = entity.getIsPictureMandatory__c();
        int __id16 = isPictureMandatory__c != null ? __ID_IsPictureMandatory__c : 0;

        collect400000(cursor, 0, 0, __id13, is_Weightage__c, __id14, createdDate, __id15, isCommentMandatory__c, __id16, isPictureMandatory__c);

        String question_Categories__c = entity.getQuestion_Categories__c();
        int __id17 = question_Categories__c != null ? __ID_Question_Categories__c : 0;
        String question_Type__c = entity.getQuestion_Type__c();
        int __id18 = question_Type__c != null ? __ID_Question_Type__c : 0;
        String inspection_Section_Postion__c = entity.getInspection_Section_Postion__c();
        int __id19 = inspection_Section_Postion__c != null ? __ID_Inspection_Section_Postion__c : 0;
        String section_Name__c = entity.getSection_Name__c();
        int __id20 = section_Name__c != null ? __ID_Section_Name__c : 0;

        collect400000(cursor, 0, 0, __id17, question_Categories__c, __id18, question_Type__c, __id19, inspection_Section_Postion__c, __id20, section_Name__c);

        String position__c = entity.getPosition__c();
        int __id21 = position__c != null ? __ID_Position__c : 0;
        String site__c = entity.getSite__c();
        int __id22 = site__c != null ? __ID_Site__c : 0;
        String total_Points__c = entity.getTotal_Points__c();
        int __id23 = total_Points__c != null ? __ID_Total_Points__c : 0;
        String severity_Level__c = entity.getSeverity_Level__c();
        int __id24 = severity_Level__c != null ? __ID_Severity_Level__c : 0;

        collect400000(cursor, 0, 0, __id21, position__c, __id22, site__c, __id23, total_Points__c, __id24, severity_Level__c);

        String points_Awarded__c = entity.getPoints_Awarded__c();
        int __id25 = points_Awarded__c != null ? __ID_Points_Awarded__c : 0;
        String target_Operator_1__c = entity.getTarget_Operator_1__c();
        int __id26 = target_Operator_1__c != null ? __ID_Target_Operator_1__c : 0;
        String target_Value_1__c = entity.getTarget_Value_1__c();
        int __id27 = target_Value_1__c != null ? __ID_Target_Value_1__c : 0;
        String target_Operator_2__c = entity.getTarget_Operator_2__c();
        int __id28 = target_Operator_2__c != null ? __ID_Target_Operator_2__c : 0;

        collect400000(cursor, 0, 0, __id25, points_Awarded__c, __id26, target_Operator_1__c, __id27, target_Value_1__c, __id28, target_Operator_2__c);

        String target_Value_2__c = entity.getTarget_Value_2__c();
        int __id29 = target_Value_2__c != null ? __ID_Target_Value_2__c : 0;
        String selected_Response_Time__c = entity.getSelected_Response_Time__c();
        int __id30 = selected_Response_Time__c != null ? __ID_Selected_Response_Time__c : 0;
        // Nullable Integer fields go into long slots; the id check guards the unboxing, so a null
        // Position sends id 0 and value 0L instead of throwing a NullPointerException.
        Integer inspection_Section_Postion = entity.getInspection_Section_Postion();
        int __id31 = inspection_Section_Postion != null ? __ID_Inspection_Section_Postion : 0;
        Integer position = entity.getPosition();
        int __id32 = position != null ? __ID_Position : 0;

        // One mixed call carries the last two strings, the two Integer values widened to long, and
        // four primitive booleans as 1 or 0 in numeric slots; the unused string, byte-array, float
        // and double slots get id 0. The booleans always use their real ids, so false is stored as
        // 0 rather than skipped.
        collect313311(cursor, 0, 0, __id29, target_Value_2__c, __id30, selected_Response_Time__c, 0, null, 0, null,
                __id31, __id31 != 0 ? inspection_Section_Postion.intValue() : 0L, __id32, __id32 != 0 ? position.intValue() : 0L,
                __ID_Picture_Comment_Mandatory_if_failed__c, entity.getPicture_Comment_Mandatory_if_failed__c() ? 1 : 0, __ID_isHeader, entity.isHeader() ? 1 : 0,
                __ID_isLocallyCreated, entity.isLocallyCreated() ? 1 : 0, __ID_isLocallyUpdated, entity.isLocallyUpdated() ? 1 : 0, 0, 0, 0, 0);

        // IsTimeResponse__c is a boxed Boolean; the && short-circuit stops the unboxing when it is
        // null, so null is sent as id 0 instead of being stored as false.
        Boolean isTimeResponse__c = entity.getIsTimeResponse__c();
        int __id33 = isTimeResponse__c != null ? __ID_IsTimeResponse__c : 0;

        // Only this call passes the entity's current id and PUT_FLAG_COMPLETE, which finishes the
        // record begun by the first call and returns the id the store used for it.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id33, __id33 != 0 && isTimeResponse__c ? 1 : 0, 0, 0, 0, 0, 0, 0);
        // Writing the returned id back means the caller's object carries the id it was stored
        // under.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Reached through InspectionQuestion_.__CURSOR_FACTORY; creates a new cursor for each native
     * handle the store passes in.
     */
    static final class Factory implements CursorFactory<InspectionQuestion> {
        @Override
        public Cursor<InspectionQuestion> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new InspectionQuestionCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
