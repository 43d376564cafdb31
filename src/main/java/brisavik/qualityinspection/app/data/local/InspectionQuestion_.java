/*
 * Describes the InspectionQuestion entity to ObjectBox: its name, entity id, 38 stored properties
 * with their Java types, which of them is the id, how to read an id, and how to build a cursor.
 * InspectionQuestionCursor reads the static Property fields for the ids it tags values with, and
 * shares the id getter declared here. __ALL_PROPERTIES lists every property in ordinal order. The
 * interface methods return these same static values or matching literals, so one shared metadata
 * instance serves every caller.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class InspectionQuestion_ implements EntityInfo<InspectionQuestion> {
    public final static String __DB_NAME = "InspectionQuestion";

    /**
     * Entity id in the store's model; getEntityId returns the same literal 16, so both must change
     * together.
     */
    public final static int __ENTITY_ID = 16;

    public final static String __ENTITY_NAME = "InspectionQuestion";

    public final static Class<InspectionQuestion> __ENTITY_CLASS = InspectionQuestion.class;

    public final static CursorFactory<InspectionQuestion> __CURSOR_FACTORY = new InspectionQuestionCursor.Factory();

    /**
     * The same getter instance is copied into InspectionQuestionCursor's ID_GETTER field.
     */
    static final InspectionQuestionIdGetter __ID_GETTER = new InspectionQuestionIdGetter();

    // __INSTANCE must be initialized before the properties that reference it.
    public final static InspectionQuestion_ __INSTANCE = new InspectionQuestion_();

    /**
     * Arguments are the entity info, the ordinal (position in __ALL_PROPERTIES), the property id
     * the cursor sends, the Java type and the name; the trailing true and name mark this long as
     * the id property.
     */
    public final static Property<InspectionQuestion> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1 but id 19: the cursor tags values with the id, so changing an id would send this
     * field's values to a different stored property, while ordinals only follow list order.
     */
    public final static Property<InspectionQuestion> objectID = new Property<>(__INSTANCE, 1, 19, String.class, "objectID");

    public final static Property<InspectionQuestion> Comment__c = new Property<>(__INSTANCE, 2, 3, String.class, "Comment__c");

    public final static Property<InspectionQuestion> CurrencyIsoCode = new Property<>(__INSTANCE, 3, 4, String.class, "CurrencyIsoCode");

    public final static Property<InspectionQuestion> HSEQuestion__c = new Property<>(__INSTANCE, 4, 5, String.class, "HSEQuestion__c");

    public final static Property<InspectionQuestion> Question__c = new Property<>(__INSTANCE, 5, 6, String.class, "Question__c");

    public final static Property<InspectionQuestion> RoomInspection__c = new Property<>(__INSTANCE, 6, 7, String.class, "RoomInspection__c");

    public final static Property<InspectionQuestion> InspectionTemplate__c = new Property<>(__INSTANCE, 7, 20, String.class, "InspectionTemplate__c");

    public final static Property<InspectionQuestion> SelectedOption__c = new Property<>(__INSTANCE, 8, 8, String.class, "SelectedOption__c");

    public final static Property<InspectionQuestion> Score__c = new Property<>(__INSTANCE, 9, 9, String.class, "Score__c");

    public final static Property<InspectionQuestion> Name = new Property<>(__INSTANCE, 10, 10, String.class, "Name");

    public final static Property<InspectionQuestion> Uri = new Property<>(__INSTANCE, 11, 11, String.class, "Uri");

    public final static Property<InspectionQuestion> Weightage__c = new Property<>(__INSTANCE, 12, 12, String.class, "Weightage__c");

    public final static Property<InspectionQuestion> Is_Weightage__c = new Property<>(__INSTANCE, 13, 13, String.class, "Is_Weightage__c");

    public final static Property<InspectionQuestion> CreatedDate = new Property<>(__INSTANCE, 14, 14, String.class, "CreatedDate");

    public final static Property<InspectionQuestion> IsCommentMandatory__c = new Property<>(__INSTANCE, 15, 15, String.class, "IsCommentMandatory__c");

    public final static Property<InspectionQuestion> IsPictureMandatory__c = new Property<>(__INSTANCE, 16, 16, String.class, "IsPictureMandatory__c");

    public final static Property<InspectionQuestion> Question_Categories__c = new Property<>(__INSTANCE, 17, 17, String.class, "Question_Categories__c");

    public final static Property<InspectionQuestion> Question_Type__c = new Property<>(__INSTANCE, 18, 18, String.class, "Question_Type__c");

    public final static Property<InspectionQuestion> Inspection_Section_Postion__c = new Property<>(__INSTANCE, 19, 21, String.class, "Inspection_Section_Postion__c");

    /**
     * Nullable Integer; the cursor writes it in a long slot and sends id 0 when it is null.
     */
    public final static Property<InspectionQuestion> Inspection_Section_Postion = new Property<>(__INSTANCE, 20, 30, Integer.class, "Inspection_Section_Postion");

    public final static Property<InspectionQuestion> Section_Name__c = new Property<>(__INSTANCE, 21, 22, String.class, "Section_Name__c");

    public final static Property<InspectionQuestion> Position__c = new Property<>(__INSTANCE, 22, 23, String.class, "Position__c");

    public final static Property<InspectionQuestion> Position = new Property<>(__INSTANCE, 23, 29, Integer.class, "Position");

    /**
     * Primitive boolean; the cursor always writes it, as 1 for true and 0 for false.
     */
    public final static Property<InspectionQuestion> Picture_Comment_Mandatory_if_failed__c = new Property<>(__INSTANCE, 24, 24, boolean.class,
            "Picture_Comment_Mandatory_if_failed__c");

    public final static Property<InspectionQuestion> isHeader = new Property<>(__INSTANCE, 25, 25, boolean.class, "isHeader");

    /**
     * Ids and ordinals cross over here (ordinal 26 has id 27, ordinal 27 has id 26); each name is
     * bound to its own id, so the two must not be exchanged.
     */
    public final static Property<InspectionQuestion> isLocallyCreated = new Property<>(__INSTANCE, 26, 27, boolean.class, "isLocallyCreated");

    public final static Property<InspectionQuestion> isLocallyUpdated = new Property<>(__INSTANCE, 27, 26, boolean.class, "isLocallyUpdated");

    public final static Property<InspectionQuestion> Site__c = new Property<>(__INSTANCE, 28, 28, String.class, "Site__c");

    public final static Property<InspectionQuestion> Total_Points__c = new Property<>(__INSTANCE, 29, 31, String.class, "Total_Points__c");

    public final static Property<InspectionQuestion> Severity_Level__c = new Property<>(__INSTANCE, 30, 32, String.class, "Severity_Level__c");

    public final static Property<InspectionQuestion> Points_Awarded__c = new Property<>(__INSTANCE, 31, 33, String.class, "Points_Awarded__c");

    /**
     * Boxed Boolean, so unlike the primitive flags it is left unwritten by the cursor when null.
     */
    public final static Property<InspectionQuestion> IsTimeResponse__c = new Property<>(__INSTANCE, 32, 34, Boolean.class, "IsTimeResponse__c");

    public final static Property<InspectionQuestion> Target_Operator_1__c = new Property<>(__INSTANCE, 33, 35, String.class, "Target_Operator_1__c");

    public final static Property<InspectionQuestion> Target_Value_1__c = new Property<>(__INSTANCE, 34, 36, String.class, "Target_Value_1__c");

    public final static Property<InspectionQuestion> Target_Operator_2__c = new Property<>(__INSTANCE, 35, 37, String.class, "Target_Operator_2__c");

    public final static Property<InspectionQuestion> Target_Value_2__c = new Property<>(__INSTANCE, 36, 38, String.class, "Target_Value_2__c");

    public final static Property<InspectionQuestion> Selected_Response_Time__c = new Property<>(__INSTANCE, 37, 39, String.class, "Selected_Response_Time__c");

    /**
     * Must hold every property exactly once in ordinal order, 0 through 37, with the id property
     * at index 0.
     */
    @SuppressWarnings("unchecked")
    public final static Property<InspectionQuestion>[] __ALL_PROPERTIES = new Property[]{id, objectID, Comment__c, CurrencyIsoCode, HSEQuestion__c, Question__c, RoomInspection__c,
            InspectionTemplate__c, SelectedOption__c, Score__c, Name, Uri, Weightage__c, Is_Weightage__c, CreatedDate, IsCommentMandatory__c, IsPictureMandatory__c,
            Question_Categories__c, Question_Type__c, Inspection_Section_Postion__c, Inspection_Section_Postion, Section_Name__c, Position__c, Position,
            Picture_Comment_Mandatory_if_failed__c, isHeader, isLocallyCreated, isLocallyUpdated, Site__c, Total_Points__c, Severity_Level__c, Points_Awarded__c, IsTimeResponse__c,
            Target_Operator_1__c, Target_Value_1__c, Target_Operator_2__c, Target_Value_2__c, Selected_Response_Time__c};

    public final static Property<InspectionQuestion> __ID_PROPERTY = id;

    @Override
    public Class<InspectionQuestion> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // Returns a literal rather than __ENTITY_NAME, so the two must be kept equal.
        return "InspectionQuestion";
    }

    @Override
    public int getEntityId() {
        return 16;
    }

    @Override
    public Property<InspectionQuestion> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<InspectionQuestion>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<InspectionQuestion> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<InspectionQuestion> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // Also a literal, matching __DB_NAME; a change to one must be mirrored in the other.
        return "InspectionQuestion";
    }

    static final class InspectionQuestionIdGetter implements IdGetter<InspectionQuestion> {
        @Override
        public long getId(InspectionQuestion object) {
            // Reads the id through the entity's getter; the cursor's getId relies on this.
            return object.getId();
        }
    }

}
