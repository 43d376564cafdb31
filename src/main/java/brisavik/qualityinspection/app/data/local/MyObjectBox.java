/*
 * Describes the local ObjectBox database schema and hands back a store builder that knows every
 * entity in it. builder() first calls getModel(), which runs one buildEntity method per entity
 * against a single ModelBuilder and flattens the result into bytes. builder() then creates a
 * BoxStoreBuilder from those bytes and attaches each entity's EntityInfo instance. Every entity,
 * property and index carries a small ID plus a long UID, and the highest IDs are recorded up front
 * so the library can check the model against the database already on disk. The two entity lists,
 * in builder() and in getModel(), name the same 28 entities in the same alphabetical order and
 * must be changed together.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Holds only static methods and no fields. Each call of builder() rebuilds the model bytes from
 * scratch, so two builders never share a ModelBuilder.
 */
public class MyObjectBox {

  /**
   * Returns an unbuilt BoxStoreBuilder. The caller still has to configure it, for example with an
   * Android context or a directory, and then call build() to open the store. The model bytes go in
   * first, through the constructor. Each entity's EntityInfo is attached afterwards so that boxes
   * for those classes can be opened. When an entity is added or removed, add or remove it both
   * here and in getModel().
   */
  public static BoxStoreBuilder builder() {
    // getModel() runs to completion before the constructor is called, so the builder is created
    // around a finished, flattened model rather than one still being assembled.
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    // The registration order follows the alphabetical order of the entity names. For example,
    // MetadataFloor comes before MetadataFloorType, which comes before MetadataFoodItem. This is
    // the same order as the buildEntity calls in getModel().
    builder.entity(AccountTeamMember_.__INSTANCE);
    builder.entity(Asset_.__INSTANCE);
    builder.entity(AssetTemplate_.__INSTANCE);
    builder.entity(Building_.__INSTANCE);
    builder.entity(CollaborationGroup_.__INSTANCE);
    builder.entity(ContentVersion_.__INSTANCE);
    builder.entity(CorrectiveAction_.__INSTANCE);
    builder.entity(DocumentFolder_.__INSTANCE);
    builder.entity(Employee_.__INSTANCE);
    builder.entity(FunctionalArea_.__INSTANCE);
    builder.entity(InspectionAnswer_.__INSTANCE);
    builder.entity(InspectionQuestion_.__INSTANCE);
    builder.entity(Login_.__INSTANCE);
    builder.entity(MetadataFloor_.__INSTANCE);
    builder.entity(MetadataFloorType_.__INSTANCE);
    builder.entity(MetadataFoodItem_.__INSTANCE);
    builder.entity(MetadataRoom_.__INSTANCE);
    builder.entity(Offline_.__INSTANCE);
    builder.entity(Productivity_.__INSTANCE);
    builder.entity(RecordType_.__INSTANCE);
    builder.entity(Room_.__INSTANCE);
    builder.entity(RoomInspection_.__INSTANCE);
    builder.entity(RoomTypeByCountryAndSegment_.__INSTANCE);
    builder.entity(Server_.__INSTANCE);
    builder.entity(Site_.__INSTANCE);
    builder.entity(SubContractor_.__INSTANCE);
    builder.entity(Templates_.__INSTANCE);
    builder.entity(User_.__INSTANCE);
    return builder;
  }

    /**
     * Assembles the whole schema into the flat byte form that the store reads. The three last-ID
     * calls record the highest entity, index and relation IDs handed out so far. New items
     * continue from them: a new entity would take ID 50 and a new index ID 16, and the matching
     * last-ID call must be raised to the new pair.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity ID 49 with this UID is MetadataFoodItem, the highest entity ID declared below.
        // The entity IDs in use are not contiguous: 8, 9, 12–20, 22–30, 38, 39, 41, 43, 45 and
        // 47–49. The gaps stay unused, and new entities take numbers above 49.
        modelBuilder.lastEntityId(49, 4952754601293929277L);
        // Index ID 15 with this UID is the index on RoomInspection's buildingId. The index IDs
        // used below are 4, 6 and 9–15, one per indexed property, each with its own UID.
        modelBuilder.lastIndexId(15, 1804523907692075624L);
        // Relation IDs count model-level relations, and no entity below declares one. The links on
        // RoomInspection are to-one properties that use index IDs instead, so this pair is only
        // the recorded high mark.
        modelBuilder.lastRelationId(1, 8480866896188948000L);
        buildEntityAccountTeamMember(modelBuilder);
        buildEntityAsset(modelBuilder);
        buildEntityAssetTemplate(modelBuilder);
        buildEntityBuilding(modelBuilder);
        buildEntityCollaborationGroup(modelBuilder);
        buildEntityContentVersion(modelBuilder);
        buildEntityCorrectiveAction(modelBuilder);
        buildEntityDocumentFolder(modelBuilder);
        buildEntityEmployee(modelBuilder);
        buildEntityFunctionalArea(modelBuilder);
        buildEntityInspectionAnswer(modelBuilder);
        buildEntityInspectionQuestion(modelBuilder);
        buildEntityLogin(modelBuilder);
        buildEntityMetadataFloor(modelBuilder);
        buildEntityMetadataFloorType(modelBuilder);
        buildEntityMetadataFoodItem(modelBuilder);
        buildEntityMetadataRoom(modelBuilder);
        buildEntityOffline(modelBuilder);
        buildEntityProductivity(modelBuilder);
        buildEntityRecordType(modelBuilder);
        buildEntityRoom(modelBuilder);
        buildEntityRoomInspection(modelBuilder);
        buildEntityRoomTypeByCountryAndSegment(modelBuilder);
        buildEntityServer(modelBuilder);
        buildEntitySite(modelBuilder);
        buildEntitySubContractor(modelBuilder);
        buildEntityTemplates(modelBuilder);
        buildEntityUser(modelBuilder);
        // build() turns the accumulated entities into the byte array that builder() passes to the
        // BoxStoreBuilder constructor. Every buildEntity call above has already closed its entity
        // with entityDone() by this point.
        return modelBuilder.build();
    }

    /**
     * Declares an ID plus three string properties. Each property(...) call takes a name and an
     * ObjectBox PropertyType code: 6 is Long and 9 is String. The following id(...) attaches the
     * property's own ID/UID pair. lastPropertyId(4, …) repeats the pair of siteId, the highest
     * property ID, so the next property added here would take ID 5.
     */
    private static void buildEntityAccountTeamMember(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AccountTeamMember");
        entityBuilder.id(48, 5509543983454236342L).lastPropertyId(4, 1274385156875199813L);
        // flags(1) is PropertyFlags.ID. This long is the object ID, which ObjectBox assigns on put
        // when the field is 0.
        entityBuilder.property("id", 6).id(1, 4396744953153947869L).flags(1);
        entityBuilder.property("userId", 9).id(2, 7956086039925567060L);
        entityBuilder.property("userName", 9).id(3, 1858698930640626744L);
        entityBuilder.property("siteId", 9).id(4, 1274385156875199813L);
        // entityDone() closes this entity on the shared ModelBuilder, so the next entity(...) call
        // in getModel() starts a fresh entity.
        entityBuilder.entityDone();
    }

    /**
     * Declares an ID plus seven string properties. The list order does not follow the IDs:
     * Asset_Type_Description__c has ID 8 yet comes before IDs 5 to 7. This is allowed because a
     * property is identified by its ID/UID pair, not by its position. lastPropertyId still names
     * ID 8, the highest.
     */
    private static void buildEntityAsset(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Asset");
        entityBuilder.id(19, 751916729823690079L).lastPropertyId(8, 7822561402713379176L);
        entityBuilder.property("id", 6).id(1, 2030977129038953279L).flags(1);
        entityBuilder.property("assetID", 9).id(2, 6277116648755306854L);
        entityBuilder.property("Site__c", 9).id(3, 6467836681127416676L);
        entityBuilder.property("Name", 9).id(4, 7613961685939057864L);
        entityBuilder.property("Asset_Type_Description__c", 9).id(8, 7822561402713379176L);
        entityBuilder.property("Building__c", 9).id(5, 749771120315952306L);
        entityBuilder.property("Functional_Area__c", 9).id(6, 7326878448435245521L);
        entityBuilder.property("Room__c", 9).id(7, 8752391914117635203L);
        entityBuilder.entityDone();
    }

    /**
     * Declares an ID plus five string properties with IDs 2–6. lastPropertyId is therefore 6, and
     * the sequence has no gaps.
     */
    private static void buildEntityAssetTemplate(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AssetTemplate");
        entityBuilder.id(45, 3480325088094806445L).lastPropertyId(6, 5715196186299408750L);
        entityBuilder.property("id", 6).id(1, 9170884521104393882L).flags(1);
        entityBuilder.property("assetTemplateID", 9).id(2, 4457157670807362876L);
        entityBuilder.property("assetTemplateName", 9).id(3, 7383874348965839340L);
        entityBuilder.property("Asset_Code__c", 9).id(4, 6638073441773099530L);
        entityBuilder.property("Asset_Family__c", 9).id(5, 1696092906236210445L);
        entityBuilder.property("Asset_Name__c", 9).id(6, 5715196186299408750L);
        entityBuilder.entityDone();
    }

    /**
     * Declares an ID plus three strings. Building is also the target of RoomInspection's
     * buildingId to-one link, which names this entity by the string "Building".
     */
    private static void buildEntityBuilding(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Building");
        entityBuilder.id(17, 5970312960079578970L).lastPropertyId(4, 7289734898038291370L);
        entityBuilder.property("id", 6).id(1, 4704614559403962211L).flags(1);
        entityBuilder.property("buildingID", 9).id(2, 604649070995847094L);
        entityBuilder.property("site__c", 9).id(3, 3172143304113811866L);
        entityBuilder.property("Name", 9).id(4, 7289734898038291370L);
        entityBuilder.entityDone();
    }

    /**
     * Declares a single data property besides the ID: a string that is both indexed and unique.
     */
    private static void buildEntityCollaborationGroup(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CollaborationGroup");
        entityBuilder.id(47, 1592761837937350356L).lastPropertyId(2, 2526248945189947182L);
        entityBuilder.property("id", 6).id(1, 5283603941092079931L).flags(1);
        // flags(2080) combines PropertyFlags.UNIQUE (32) and INDEX_HASH (2048). The value is
        // indexed by its hash, and a put whose value is already stored on another object is
        // rejected. indexId(9, …) gives that index its own ID/UID pair, separate from the
        // property's pair.
        entityBuilder.property("requestIdGroup", 9).id(2, 2526248945189947182L).flags(2080).indexId(9, 8273919722586711043L);
        entityBuilder.entityDone();
    }

    /**
     * Declares mostly strings, plus two booleans and one nullable integer. The property IDs run
     * 2–18 with no gap. local_path_toImage holds ID 9 even though it sits near the end of the
     * list, which is fine because position carries no meaning.
     */
    private static void buildEntityContentVersion(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ContentVersion");
        entityBuilder.id(27, 1485448543550100046L).lastPropertyId(18, 5994504740776979127L);
        entityBuilder.property("id", 6).id(1, 1718986251701557828L).flags(1);
        entityBuilder.property("contentVersionID", 9).id(2, 2391569360568422630L);
        entityBuilder.property("ContentDocumentId", 9).id(3, 3896925618679027735L);
        entityBuilder.property("InspectionQuestion__c", 9).id(4, 5231739608429366066L);
        entityBuilder.property("FileType", 9).id(5, 9050979917150702215L);
        entityBuilder.property("Task__c", 9).id(6, 6427413809406325890L);
        entityBuilder.property("Folder_Name_Value__c", 9).id(7, 1134002332234592956L);
        entityBuilder.property("Folder_Name__c", 9).id(8, 4074323710466349537L);
        entityBuilder.property("title", 9).id(10, 2222769618018691325L);
        entityBuilder.property("PathOnClient", 9).id(11, 8532400171411958702L);
        entityBuilder.property("Origin__c", 9).id(12, 245347048321735143L);
        entityBuilder.property("Site__c", 9).id(13, 6682352611826579133L);
        entityBuilder.property("FirstPublishLocationId", 9).id(14, 1127302568755558387L);
        entityBuilder.property("InspectionId__c", 9).id(15, 1670354773238733769L);
        entityBuilder.property("local_path_toImage", 9).id(9, 7179506781378277264L);
        // Type code 1 is Bool. Without flag 2 these map to primitive booleans, so an unset value
        // reads as false.
        entityBuilder.property("isCreated", 1).id(16, 8472854025415703537L);
        entityBuilder.property("isDeleted", 1).id(17, 3258885399294431958L);
        // Type 5 is Int, and flags(2) is PropertyFlags.NON_PRIMITIVE_TYPE. The field is therefore
        // an Integer, and null survives a round trip instead of turning into 0.
        entityBuilder.property("Inspection_Picture_Order__c", 5).id(18, 5994504740776979127L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * lastPropertyId 57 is taken from assetDescription, the last line of this method. The IDs in
     * use are 1, 3–42, 45–51 and 54–57, so 2, 43, 44, 52 and 53 are skipped. A new property must
     * take 58, not fill one of those gaps.
     */
    private static void buildEntityCorrectiveAction(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CorrectiveAction");
        entityBuilder.id(25, 6091599244088534000L).lastPropertyId(57, 5891468621344677246L);
        entityBuilder.property("id", 6).id(1, 1880094479785836476L).flags(1);
        // taskId has ID 39 although it is listed second. It carries no flags, so unlike the
        // ID-like strings of several smaller entities, it has no index and no uniqueness rule.
        entityBuilder.property("taskId", 9).id(39, 1547117884192784974L);
        entityBuilder.property("AccountId", 9).id(3, 6935141927877720941L);
        entityBuilder.property("RecordTypeId", 9).id(4, 101364406680516962L);
        entityBuilder.property("Building_New__c", 9).id(5, 1985075428211404424L);
        entityBuilder.property("Floor__c", 9).id(6, 3497328347264292682L);
        entityBuilder.property("RoomRoom__c", 9).id(7, 6962969172414409424L);
        entityBuilder.property("AssetLookup__c", 9).id(8, 5764023461868416136L);
        entityBuilder.property("Status", 9).id(9, 4141451808323028586L);
        entityBuilder.property("DueDate__c", 9).id(10, 1791472482452544632L);
        entityBuilder.property("CompletedDate__c", 9).id(11, 7517396469207052823L);
        entityBuilder.property("Priority", 9).id(12, 4125808111690143925L);
        entityBuilder.property("FailureReason__c", 9).id(13, 3973508978604225309L);
        entityBuilder.property("OwnerId", 9).id(14, 870935122653426440L);
        entityBuilder.property("ActionName__c", 9).id(15, 1124223533081142126L);
        entityBuilder.property("AuditorName__c", 9).id(16, 8721756747835463496L);
        entityBuilder.property("Cause__c", 9).id(17, 6105269529039967220L);
        entityBuilder.property("CreatedDate", 9).id(18, 7915125841975676138L);
        // Type 10 is Date. It is a separate property beside the string CreatedDate (ID 18), and
        // the model does nothing to keep the two values in agreement; ActivityDateConverted pairs
        // with ActivityDate the same way.
        entityBuilder.property("CreatedDateConverted", 10).id(50, 5646057633920813780L);
        entityBuilder.property("Description", 9).id(19, 7382439092778818879L);
        entityBuilder.property("Description__c", 9).id(20, 6849851164324891592L);
        entityBuilder.property("CreatedDateTime__c", 9).id(21, 9159922706551581932L);
        // isClosed is type 9, a String rather than a Bool, unlike isLocallyCreated and
        // isLocallyUpdated further down.
        entityBuilder.property("isClosed", 9).id(22, 5353800805052768631L);
        entityBuilder.property("FunctionalAreaName__c", 9).id(23, 8932484742183984826L);
        entityBuilder.property("InspectionQuestion__c", 9).id(24, 4872988251551424425L);
        entityBuilder.property("InspectionRecordType__c", 9).id(25, 3645508969239722112L);
        entityBuilder.property("CorrectiveActionName__c", 9).id(26, 2877497898320933932L);
        entityBuilder.property("ActivityDate", 9).id(27, 3595278080483106414L);
        entityBuilder.property("ActivityDateConverted", 10).id(51, 2505285331665958437L);
        entityBuilder.property("ResponsibleParty__c", 9).id(28, 4491609276757800361L);
        entityBuilder.property("AssignedBy__c", 9).id(29, 121307392770357916L);
        entityBuilder.property("WhatId", 9).id(30, 5341044007606794296L);
        entityBuilder.property("roomName", 9).id(31, 7619480583975332208L);
        entityBuilder.property("roomType", 9).id(32, 9156912089778016298L);
        // roomFloorPickList is a nullable Integer (type 5 with flag 2). floorPickList, with ID 56,
        // is a String. The two exist side by side with different types.
        entityBuilder.property("roomFloorPickList", 5).id(33, 5970057064493434906L).flags(2);
        entityBuilder.property("floorPickList", 9).id(56, 1377655086714896149L);
        entityBuilder.property("roomBuildingNew", 9).id(34, 3281679978520032074L);
        entityBuilder.property("assignedByName", 9).id(35, 5478073365122535072L);
        entityBuilder.property("createdByName", 9).id(36, 7360840687583892196L);
        entityBuilder.property("inspectionQuestion", 9).id(37, 2235874423653745771L);
        entityBuilder.property("inspectionComment", 9).id(38, 8389568681420177215L);
        entityBuilder.property("Service__c", 9).id(40, 8559743069292380105L);
        entityBuilder.property("agree_with_client__c", 9).id(41, 4869771429817293937L);
        entityBuilder.property("assetName", 9).id(42, 4317042435559012771L);
        // isLocallyCreated and isLocallyUpdated are primitive booleans (type 1, no flags), so they
        // read as false until set.
        entityBuilder.property("isLocallyCreated", 1).id(45, 9143476702313364150L);
        entityBuilder.property("isLocallyUpdated", 1).id(46, 5481610263380234183L);
        entityBuilder.property("CompletionDateTime__c", 9).id(47, 9089509907077675294L);
        entityBuilder.property("taskListName__c", 9).id(48, 6387185565327003428L);
        entityBuilder.property("roomInspection__c", 9).id(49, 2498235656028603584L);
        entityBuilder.property("Site_Employee__c", 9).id(54, 5005530213538001629L);
        entityBuilder.property("responsibleEmployeeName", 9).id(55, 2775818982142133195L);
        entityBuilder.property("assetDescription", 9).id(57, 5891468621344677246L);
        entityBuilder.entityDone();
    }

    /**
     * Declares an ID plus four strings, with IDs 2–5 and no gaps.
     */
    private static void buildEntityDocumentFolder(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DocumentFolder");
        entityBuilder.id(28, 6919872881102830095L).lastPropertyId(5, 4734326110974618415L);
        entityBuilder.property("id", 6).id(1, 3104841374962010516L).flags(1);
        entityBuilder.property("documentFolderID", 9).id(2, 4464483608689324868L);
        entityBuilder.property("Name", 9).id(3, 9177397557769467615L);
        entityBuilder.property("Folder_Name__c", 9).id(4, 7532358126376436553L);
        entityBuilder.property("Site__c", 9).id(5, 4734326110974618415L);
        entityBuilder.entityDone();
    }

    /**
     * Declares only five properties, but IDs 3 to 8 are unused. lastPropertyId is therefore 11
     * (siteId), and the next new property would take ID 12.
     */
    private static void buildEntityEmployee(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Employee");
        entityBuilder.id(23, 3681504653719286853L).lastPropertyId(11, 1605594287312416898L);
        entityBuilder.property("id", 6).id(1, 7747533539569637785L).flags(1);
        entityBuilder.property("employeeID", 9).id(2, 8275214579484903467L);
        entityBuilder.property("Name", 9).id(9, 5070034391651332199L);
        entityBuilder.property("serviceLevel2__c", 9).id(10, 4895214231582445035L);
        entityBuilder.property("siteId", 9).id(11, 1605594287312416898L);
        entityBuilder.entityDone();
    }

    /**
     * functionalId holds ID 5, the highest, and ID 2 is unused. FunctionalArea is also the target
     * of RoomInspection's functional_areaId link.
     */
    private static void buildEntityFunctionalArea(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FunctionalArea");
        entityBuilder.id(22, 1496929860612690557L).lastPropertyId(5, 7090514868580504866L);
        entityBuilder.property("id", 6).id(1, 4392994160199942021L).flags(1);
        entityBuilder.property("functionalId", 9).id(5, 7090514868580504866L);
        entityBuilder.property("Site__c", 9).id(3, 430291311950004150L);
        entityBuilder.property("Name", 9).id(4, 8623319689420825831L);
        entityBuilder.entityDone();
    }

    /**
     * Uses IDs 2–19 with no gap. Booleans and strings mix here: Selected_Answer__c,
     * isLocallyCreated and isLocallyUpdated are Bool (type 1), while IsDeleted and Treat_As_NA__c
     * are Strings.
     */
    private static void buildEntityInspectionAnswer(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("InspectionAnswer");
        entityBuilder.id(24, 7497089704029175483L).lastPropertyId(19, 5999286819260014705L);
        entityBuilder.property("id", 6).id(1, 6460621703477745243L).flags(1);
        entityBuilder.property("answerId", 9).id(2, 3512231007776725732L);
        entityBuilder.property("Answer__c", 9).id(3, 2907373110533129693L);
        entityBuilder.property("Correct_Option__c", 9).id(4, 8198429556342733887L);
        entityBuilder.property("CreatedById", 9).id(5, 1999498636825001158L);
        entityBuilder.property("CreatedDate", 9).id(6, 8031728931580442218L);
        entityBuilder.property("CurrencyIsoCode", 9).id(7, 3207573713800389861L);
        entityBuilder.property("Inspection_Question__c", 9).id(8, 6549202244573280676L);
        entityBuilder.property("Name", 9).id(9, 7779063383770277176L);
        entityBuilder.property("IsDeleted", 9).id(10, 2265889435129897799L);
        entityBuilder.property("LastModifiedById", 9).id(11, 4848636101477381191L);
        entityBuilder.property("LastModifiedDate", 9).id(12, 5363057876860225202L);
        entityBuilder.property("Selected_Answer__c", 1).id(13, 6443713059293776401L);
        entityBuilder.property("SystemModstamp", 9).id(14, 991108325520127515L);
        entityBuilder.property("Treat_As_NA__c", 9).id(15, 603597262467668320L);
        // The name ResponseType__C is stored exactly as written, capital C included. It is the
        // UID, not the name, that ties this property to the data already stored.
        entityBuilder.property("ResponseType__C", 9).id(16, 2686029784731776314L);
        entityBuilder.property("isLocallyCreated", 1).id(17, 8293377674596259326L);
        entityBuilder.property("isLocallyUpdated", 1).id(18, 2803502695644456829L);
        entityBuilder.property("Site__c", 9).id(19, 5999286819260014705L);
        entityBuilder.entityDone();
    }

    /**
     * lastPropertyId 39 comes from Selected_Response_Time__c, and ID 2 is unused. Section position
     * and position each appear twice: once as a String (IDs 21 and 23) and once as a nullable
     * Integer (IDs 30 and 29).
     */
    private static void buildEntityInspectionQuestion(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("InspectionQuestion");
        entityBuilder.id(16, 1749602456435541580L).lastPropertyId(39, 1209858145266537005L);
        entityBuilder.property("id", 6).id(1, 6158488950949883964L).flags(1);
        entityBuilder.property("objectID", 9).id(19, 2169976527628518650L);
        entityBuilder.property("Comment__c", 9).id(3, 3261602281757479386L);
        entityBuilder.property("CurrencyIsoCode", 9).id(4, 7154133249381222147L);
        entityBuilder.property("HSEQuestion__c", 9).id(5, 2818665392753687656L);
        entityBuilder.property("Question__c", 9).id(6, 1694733740246858305L);
        entityBuilder.property("RoomInspection__c", 9).id(7, 8277141220568734280L);
        entityBuilder.property("InspectionTemplate__c", 9).id(20, 4553572682781688002L);
        entityBuilder.property("SelectedOption__c", 9).id(8, 1094934275412170550L);
        entityBuilder.property("Score__c", 9).id(9, 971433345316760423L);
        entityBuilder.property("Name", 9).id(10, 8683707384975440280L);
        entityBuilder.property("Uri", 9).id(11, 7087502494276805463L);
        entityBuilder.property("Weightage__c", 9).id(12, 670285455288903073L);
        entityBuilder.property("Is_Weightage__c", 9).id(13, 2279218726055902365L);
        entityBuilder.property("CreatedDate", 9).id(14, 342597237518383246L);
        entityBuilder.property("IsCommentMandatory__c", 9).id(15, 5464607134956565815L);
        entityBuilder.property("IsPictureMandatory__c", 9).id(16, 5237261243872667695L);
        entityBuilder.property("Question_Categories__c", 9).id(17, 6634267150961431124L);
        entityBuilder.property("Question_Type__c", 9).id(18, 3421547959229182737L);
        entityBuilder.property("Inspection_Section_Postion__c", 9).id(21, 3718190677891825057L);
        // Has the same name as the line above minus the __c suffix. Type 5 with flags(2) makes it
        // a nullable Integer.
        entityBuilder.property("Inspection_Section_Postion", 5).id(30, 204576200644397196L).flags(2);
        entityBuilder.property("Section_Name__c", 9).id(22, 8896568759647941145L);
        entityBuilder.property("Position__c", 9).id(23, 7222724219615920587L);
        // Position pairs with the string Position__c in the same way: a nullable Integer under its
        // own ID 29.
        entityBuilder.property("Position", 5).id(29, 486991117305344212L).flags(2);
        entityBuilder.property("Picture_Comment_Mandatory_if_failed__c", 1).id(24, 6719407058857325873L);
        entityBuilder.property("isHeader", 1).id(25, 3823175776646859845L);
        entityBuilder.property("isLocallyCreated", 1).id(27, 6137662743741499671L);
        entityBuilder.property("isLocallyUpdated", 1).id(26, 1350177562022001875L);
        entityBuilder.property("Site__c", 9).id(28, 8760244152634152095L);
        entityBuilder.property("Total_Points__c", 9).id(31, 6511356436891189174L);
        entityBuilder.property("Severity_Level__c", 9).id(32, 5413912742634944550L);
        entityBuilder.property("Points_Awarded__c", 9).id(33, 4684030576325831789L);
        // IsTimeResponse__c carries flags(2). Unlike the other Bool properties here, it is a
        // Boolean wrapper that can hold null.
        entityBuilder.property("IsTimeResponse__c", 1).id(34, 2070070198135228955L).flags(2);
        // The two target operator/value pairs are stored as plain strings, with no numeric type
        // and no constraint in the model.
        entityBuilder.property("Target_Operator_1__c", 9).id(35, 8666334719623543671L);
        entityBuilder.property("Target_Value_1__c", 9).id(36, 2729757891253400761L);
        entityBuilder.property("Target_Operator_2__c", 9).id(37, 8676039003480312790L);
        entityBuilder.property("Target_Value_2__c", 9).id(38, 1404812035741176923L);
        entityBuilder.property("Selected_Response_Time__c", 9).id(39, 1209858145266537005L);
        entityBuilder.entityDone();
    }

    /**
     * Declares three properties. Both strings carry flags(2), the non-primitive marker.
     */
    private static void buildEntityLogin(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Login");
        entityBuilder.id(12, 6950415289153399104L).lastPropertyId(3, 8194408055288780471L);
        // flags(129) is PropertyFlags.ID (1) plus ID_SELF_ASSIGNABLE (128). A non-zero ID set
        // before put is kept rather than rejected, and 0 still asks ObjectBox to assign a new ID.
        entityBuilder.property("id", 6).id(1, 2597814866818668482L).flags(129);
        entityBuilder.property("userName", 9).id(2, 7188137979025554799L).flags(2);
        entityBuilder.property("password", 9).id(3, 8194408055288780471L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * MetadataFloor, MetadataFloorType, MetadataFoodItem and MetadataRoom share one shape: an ID
     * and two strings, label and value. All four use property IDs 1–3 but have different UIDs, so
     * the pairs are not interchangeable.
     */
    private static void buildEntityMetadataFloor(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MetadataFloor");
        entityBuilder.id(38, 2146548707909942389L).lastPropertyId(3, 4406565533426254493L);
        entityBuilder.property("id", 6).id(1, 6179568755658028543L).flags(1);
        entityBuilder.property("label", 9).id(2, 8850305800210623559L);
        entityBuilder.property("value", 9).id(3, 4406565533426254493L);
        entityBuilder.entityDone();
    }

    /**
     * Uses the same label/value shape under entity ID 43.
     */
    private static void buildEntityMetadataFloorType(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MetadataFloorType");
        entityBuilder.id(43, 3488451837722515609L).lastPropertyId(3, 8713390334035807016L);
        entityBuilder.property("id", 6).id(1, 8598900607760629084L).flags(1);
        entityBuilder.property("label", 9).id(2, 8244622117100118657L);
        entityBuilder.property("value", 9).id(3, 8713390334035807016L);
        entityBuilder.entityDone();
    }

    /**
     * Entity ID 49 is the highest in the model, which is why getModel() passes this same pair to
     * lastEntityId.
     */
    private static void buildEntityMetadataFoodItem(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MetadataFoodItem");
        entityBuilder.id(49, 4952754601293929277L).lastPropertyId(3, 8332767288527848597L);
        entityBuilder.property("id", 6).id(1, 6371440904662182811L).flags(1);
        entityBuilder.property("label", 9).id(2, 2962285033239001081L);
        entityBuilder.property("value", 9).id(3, 8332767288527848597L);
        entityBuilder.entityDone();
    }

    /**
     * Uses the same label/value shape under entity ID 39.
     */
    private static void buildEntityMetadataRoom(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MetadataRoom");
        entityBuilder.id(39, 7980116136506653745L).lastPropertyId(3, 1066422480333829652L);
        entityBuilder.property("id", 6).id(1, 2705703896220898338L).flags(1);
        entityBuilder.property("label", 9).id(2, 8434645016974008201L);
        entityBuilder.property("value", 9).id(3, 1066422480333829652L);
        entityBuilder.entityDone();
    }

    /**
     * Declares a string tag, a unique objectId, a string body and two primitive booleans.
     */
    private static void buildEntityOffline(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Offline");
        entityBuilder.id(13, 1280107087285478410L).lastPropertyId(6, 775543217111968130L);
        entityBuilder.property("id", 6).id(1, 8534342875476390392L).flags(1);
        entityBuilder.property("tag", 9).id(2, 8486677641250877037L);
        // objectId is unique with a hash index (2080) under index ID 6. A put of a second Offline
        // object with an objectId that is already stored is rejected, so each objectId value maps
        // to at most one row.
        entityBuilder.property("objectId", 9).id(3, 8036954346191575420L).flags(2080).indexId(6, 2906897352180855923L);
        entityBuilder.property("body", 9).id(4, 1866783066061270968L);
        entityBuilder.property("isLocallyCreated", 1).id(5, 4678891201373017643L);
        entityBuilder.property("isLocallyUpdated", 1).id(6, 775543217111968130L);
        entityBuilder.entityDone();
    }

    /**
     * productivityID is unique-hashed under index ID 10. RoomType__c, Country__c and Segment__c
     * are unindexed strings.
     */
    private static void buildEntityProductivity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Productivity");
        entityBuilder.id(41, 8913713197757224581L).lastPropertyId(5, 2606761491473895118L);
        entityBuilder.property("id", 6).id(1, 603774066507514172L).flags(1);
        entityBuilder.property("productivityID", 9).id(2, 1200395762216693533L).flags(2080).indexId(10, 4610585257262750937L);
        entityBuilder.property("RoomType__c", 9).id(3, 6181017837108099878L);
        entityBuilder.property("Country__c", 9).id(4, 5549766046413253820L);
        entityBuilder.property("Segment__c", 9).id(5, 2606761491473895118L);
        entityBuilder.entityDone();
    }

    /**
     * Declares only the ID and a unique-hashed recordTypeID under index ID 11, so a duplicate
     * recordTypeID on a second object is rejected on put.
     */
    private static void buildEntityRecordType(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RecordType");
        entityBuilder.id(26, 8551814951933524642L).lastPropertyId(2, 3311923386085119216L);
        entityBuilder.property("id", 6).id(1, 7646652806914319751L).flags(1);
        entityBuilder.property("recordTypeID", 9).id(2, 3311923386085119216L).flags(2080).indexId(11, 8549682284531693664L);
        entityBuilder.entityDone();
    }

    /**
     * The property IDs in use are 1, 9 and 18–30, so 2–8 and 10–17 are skipped. lastPropertyId is
     * 30 (FloorType__c).
     */
    private static void buildEntityRoom(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Room");
        entityBuilder.id(18, 6235844377064060927L).lastPropertyId(30, 5782932051559205369L);
        entityBuilder.property("id", 6).id(1, 3170565893666544155L).flags(1);
        entityBuilder.property("roomId", 9).id(26, 7447348434686917754L);
        entityBuilder.property("Name", 9).id(9, 7816290753336375628L);
        entityBuilder.property("RoomType__c", 9).id(18, 8897182864200807636L);
        entityBuilder.property("FunctionalArea__c", 9).id(19, 2921748434562241095L);
        entityBuilder.property("floorPicklist__c", 9).id(25, 187798072218952517L);
        entityBuilder.property("NetUsableFloorArea__c", 9).id(20, 5394565266728050634L);
        entityBuilder.property("TECH_Site__c", 9).id(21, 6975085230098717447L);
        entityBuilder.property("CreatedById", 9).id(22, 3810116942421239884L);
        entityBuilder.property("CurrencyIsoCode", 9).id(23, 3618341115237453705L);
        entityBuilder.property("Site__c", 9).id(24, 8842064753521010821L);
        entityBuilder.property("BuildingNew__c", 9).id(27, 161598559666376839L);
        entityBuilder.property("functionalAreaName", 9).id(28, 6537144061727405343L);
        entityBuilder.property("isLocallyCreated", 1).id(29, 7897299615146366275L);
        entityBuilder.property("FloorType__c", 9).id(30, 5782932051559205369L);
        entityBuilder.entityDone();
    }

    /**
     * The largest entity here, with lastPropertyId 73 (assetDescription) and three to-one links,
     * to Room, FunctionalArea and Building, at the end of the list.
     */
    private static void buildEntityRoomInspection(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RoomInspection");
        entityBuilder.id(30, 7199508633219102360L).lastPropertyId(73, 1400514834555862203L);
        // Entity flag 1 is EntityFlags.USE_NO_ARG_CONSTRUCTOR. ObjectBox creates RoomInspection
        // objects through the no-argument constructor and then sets their fields, rather than
        // calling a constructor that takes every property.
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2695760740112038029L).flags(1);
        entityBuilder.property("due_Date__c", 9).id(63, 1015903089286611950L);
        entityBuilder.property("roomInspectionID", 9).id(2, 5873312725178815617L);
        entityBuilder.property("AssetType__c", 9).id(3, 1678187442086993263L);
        entityBuilder.property("Asset__c", 9).id(4, 567705521326720326L);
        entityBuilder.property("CreatedById", 9).id(5, 3381254240628189745L);
        entityBuilder.property("CreatedDate", 9).id(6, 5094325416735609135L);
        // Type 6 with flags(2) makes this a nullable Long, stored next to the string CreatedDate
        // (ID 6).
        entityBuilder.property("CreatedDateInDateFormat", 6).id(64, 7887408120887459447L).flags(2);
        entityBuilder.property("Created_Date_Time__c", 9).id(7, 8768511069490580472L);
        entityBuilder.property("CurrencyIsoCode", 9).id(8, 7753343023120908628L);
        entityBuilder.property("EndDate__c", 9).id(9, 2636535956385344696L);
        entityBuilder.property("FrequencyDay__c", 9).id(10, 6856507565545077884L);
        entityBuilder.property("Frequency__c", 9).id(11, 6557033286404149304L);
        entityBuilder.property("InspectionStarted__c", 9).id(12, 5611578505875379284L);
        entityBuilder.property("InspectionTemplate__c", 9).id(13, 4866694698875038956L);
        entityBuilder.property("LastModifiedById", 9).id(14, 316824446078554659L);
        entityBuilder.property("LastModifiedDate", 9).id(15, 2977679625876892807L);
        entityBuilder.property("SiteEmployee__c", 9).id(16, 8128047999955620295L);
        entityBuilder.property("Name", 9).id(17, 5849519575552797180L);
        entityBuilder.property("NumberOfInspections__c", 9).id(18, 6150612816271031411L);
        entityBuilder.property("OwnerId", 9).id(19, 9012479637011390853L);
        entityBuilder.property("RoomType__c", 9).id(20, 1966059855147071313L);
        entityBuilder.property("Room__c", 9).id(21, 7184551646601011325L);
        entityBuilder.property("Site__c", 9).id(22, 337441037963856429L);
        entityBuilder.property("SpecificAsset__c", 9).id(23, 1990424701999355658L);
        entityBuilder.property("SpecificBuilding__c", 9).id(24, 8759810273448605160L);
        entityBuilder.property("SpecificFloor__c", 9).id(25, 6143443605934757052L);
        entityBuilder.property("SpecificRoom__c", 9).id(26, 1588904186077112135L);
        entityBuilder.property("Specific_Building_Id__c", 9).id(27, 4081402213305628085L);
        entityBuilder.property("StartDate__c", 9).id(28, 4606665793471622137L);
        entityBuilder.property("Status__c", 9).id(29, 2849430379627612755L);
        entityBuilder.property("Agree_with_client__c", 9).id(30, 3593957663600915183L);
        entityBuilder.property("Inspection_Start_Date_Time__c", 9).id(31, 1187305436073179300L);
        entityBuilder.property("Inspection_End_Date_Time__c", 9).id(32, 6115573101911180996L);
        entityBuilder.property("Client_Name__c", 9).id(33, 909218550857631469L);
        entityBuilder.property("User__c", 9).id(34, 859970054041442972L);
        entityBuilder.property("adhocInspection__c", 9).id(35, 4237209315517860982L);
        entityBuilder.property("Created_On_Android__c", 9).id(36, 7376131402027207188L);
        entityBuilder.property("Submitted_on_Android__c", 9).id(37, 6067920695784856029L);
        entityBuilder.property("NFC__c", 9).id(38, 1360966797395531912L);
        entityBuilder.property("TargetPercentage__c", 9).id(39, 6937203914879449814L);
        entityBuilder.property("eSignature__c", 9).id(40, 6084144054468388215L);
        entityBuilder.property("Assigned_Subcontractors__c", 9).id(41, 7755633321886009788L);
        entityBuilder.property("specificFA__c", 9).id(42, 9136200965391156289L);
        entityBuilder.property("Created_On_iOS__c", 9).id(43, 6579857585881885926L);
        entityBuilder.property("Submitted_on_iOS__c", 9).id(44, 8331433255860951965L);
        entityBuilder.property("Service__c", 9).id(45, 4394656987631180203L);
        entityBuilder.property("serviceLevel1__c", 9).id(46, 3528469056865831663L);
        entityBuilder.property("room_floorPicklist__c", 9).id(47, 4103907761877303261L);
        entityBuilder.property("buildingName", 9).id(51, 2560909606471399675L);
        entityBuilder.property("roomName", 9).id(49, 5202880697595590687L);
        entityBuilder.property("floor", 9).id(52, 665996639158930378L);
        entityBuilder.property("Comment__c", 9).id(69, 2766418106345872437L);
        entityBuilder.property("functionalArea", 9).id(53, 2308989931868744328L);
        entityBuilder.property("floorPickList", 9).id(54, 580964962146843949L);
        entityBuilder.property("site_Assign_EmployeeFullName", 9).id(50, 8754545874835512468L);
        entityBuilder.property("assetName", 9).id(55, 25406405847562259L);
        entityBuilder.property("assetDescription", 9).id(73, 1400514834555862203L);
        entityBuilder.property("signaturePath", 9).id(58, 2870578856059807539L);
        // isAdHoc is a primitive Bool, separate from the string adhocInspection__c (ID 35).
        entityBuilder.property("isAdHoc", 1).id(61, 1636607303719361959L);
        entityBuilder.property("templateName", 9).id(71, 728881965978584779L);
        entityBuilder.property("foodItem", 9).id(72, 1601459255573767973L);
        entityBuilder.property("isLocallyCreated", 1).id(67, 5945586609402966082L);
        entityBuilder.property("isLocallyUpdated", 1).id(68, 2231383398036783078L);
        // isFullySynced, like the two flags before it, is a primitive boolean that reads as false
        // when unset.
        entityBuilder.property("isFullySynced", 1).id(70, 3465508390048900570L);
        // This four-argument property() declares a to-one link: the stored name roomId, the target
        // entity Room, the to-one field name room and type 11 (Relation). flags(1544) is INDEXED
        // (8) plus INDEX_PARTIAL_SKIP_ZERO (512) plus VIRTUAL (1024). The ID field exists only in
        // the database, and objects with no linked room (ID 0) are left out of index 13.
        entityBuilder.property("roomId", "Room", "room", 11).id(65, 2129511221913009940L).flags(1544).indexId(13, 7998448892331974075L);
        // Follows the same pattern, targeting FunctionalArea under index 14. The stored name
        // functional_areaId keeps the underscore of the to-one field name functional_area.
        entityBuilder.property("functional_areaId", "FunctionalArea", "functional_area", 11).id(66, 208770890697587132L).flags(1544).indexId(14, 4950246910642314191L);
        // The Building link has property ID 57 but index ID 15, the highest index ID, which
        // matches lastIndexId in getModel().
        entityBuilder.property("buildingId", "Building", "building", 11).id(57, 7914240091022644258L).flags(1544).indexId(15, 1804523907692075624L);
        entityBuilder.entityDone();
    }

    /**
     * roomTypeBySegmentID is unique-hashed under index ID 12. The available countries and segments
     * are each stored as a single string rather than a list.
     */
    private static void buildEntityRoomTypeByCountryAndSegment(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RoomTypeByCountryAndSegment");
        entityBuilder.id(29, 9183568616705453325L).lastPropertyId(5, 6153055990097429248L);
        entityBuilder.property("id", 6).id(1, 8244978644125535536L).flags(1);
        entityBuilder.property("roomTypeBySegmentID", 9).id(2, 9075236725582508079L).flags(2080).indexId(12, 7364385867106173641L);
        entityBuilder.property("Available_Countries__c", 9).id(3, 3859504449064696137L);
        entityBuilder.property("Available_Segments__c", 9).id(4, 9082619493634504279L);
        entityBuilder.property("RoomType__c", 9).id(5, 6153055990097429248L);
        entityBuilder.entityDone();
    }

    /**
     * Declares an ID plus five string properties, IDs 1–6 with no gap and no index. Nothing in the
     * model stops two Server objects from sharing a name or a url.
     */
    private static void buildEntityServer(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Server");
        entityBuilder.id(9, 4530110356771341869L).lastPropertyId(6, 169919533009646830L);
        entityBuilder.property("id", 6).id(1, 5710780123901506545L).flags(1);
        entityBuilder.property("name", 9).id(2, 2086580719009335685L);
        entityBuilder.property("url", 9).id(3, 3973449598286998624L);
        entityBuilder.property("client_id", 9).id(4, 2148460145649557737L);
        entityBuilder.property("redirect_url", 9).id(5, 1475840228788566705L);
        entityBuilder.property("heroku_url", 9).id(6, 169919533009646830L);
        entityBuilder.entityDone();
    }

    /**
     * The property IDs in use are 1, 3 and 12–19. lastPropertyId 19 belongs to assignedEmployee,
     * which is listed before isDataSynced (18) and ILA_Client_Global_code__c (17).
     */
    private static void buildEntitySite(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Site");
        entityBuilder.id(14, 5292089746554245874L).lastPropertyId(19, 4715929099163265413L);
        entityBuilder.property("id", 6).id(1, 1832627207359145333L).flags(1);
        entityBuilder.property("siteId", 9).id(3, 3061484568630488246L);
        entityBuilder.property("Name", 9).id(12, 7549053379619499152L);
        entityBuilder.property("TypeofSite__c", 9).id(13, 1027710439010781441L);
        entityBuilder.property("BillingCountry", 9).id(14, 5073260729103476055L);
        entityBuilder.property("BrisavikSegment__c", 9).id(15, 968175748571082372L);
        entityBuilder.property("CRMUniqueCode__c", 9).id(16, 2539247638753883462L);
        entityBuilder.property("assignedEmployee", 9).id(19, 4715929099163265413L);
        entityBuilder.property("isDataSynced", 1).id(18, 7083518230341512735L);
        entityBuilder.property("ILA_Client_Global_code__c", 9).id(17, 2132112411473658717L);
        entityBuilder.entityDone();
    }

    /**
     * IDs 3 and 4 are unused, and Name holds ID 7, the highest.
     */
    private static void buildEntitySubContractor(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SubContractor");
        entityBuilder.id(20, 90243242659284319L).lastPropertyId(7, 1543429113341047676L);
        entityBuilder.property("id", 6).id(1, 2037218548161492117L).flags(1);
        entityBuilder.property("subContractorID", 9).id(2, 6715910028641627166L);
        entityBuilder.property("DeliveredSite__c", 9).id(5, 5549923006921386617L);
        entityBuilder.property("ServiceLevel2__c", 9).id(6, 6578961077764654647L);
        entityBuilder.property("Name", 9).id(7, 1543429113341047676L);
        entityBuilder.entityDone();
    }

    /**
     * The property IDs in use are 1–18 and 21–23, with 19 and 20 skipped. lastPropertyId is 23
     * (Enable_Food_Item__c).
     */
    private static void buildEntityTemplates(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Templates");
        entityBuilder.id(8, 1841687619998567173L).lastPropertyId(23, 2308057192284398559L);
        entityBuilder.property("id", 6).id(1, 4511407403914498476L).flags(1);
        // _Id is unique-hashed under index ID 4, the lowest index ID in the model.
        entityBuilder.property("_Id", 9).id(2, 5548892806785957322L).flags(2080).indexId(4, 6430388223152899229L);
        entityBuilder.property("Guidelines__c", 9).id(3, 1079869392521744006L);
        // High__c, Low__c and Target_Percentage__c are Int (type 5) without flag 2, so they are
        // primitive ints that read as 0 when unset.
        entityBuilder.property("High__c", 5).id(4, 4808069686499318868L);
        entityBuilder.property("IsDeleted", 1).id(5, 1201248353868462784L);
        entityBuilder.property("LastModifiedDate", 9).id(6, 99844185864093937L);
        entityBuilder.property("Low__c", 5).id(7, 837749443413589259L);
        entityBuilder.property("Name", 9).id(8, 7962559311821095555L);
        entityBuilder.property("Response_Type__c", 9).id(9, 8677837136338468342L);
        entityBuilder.property("Service__c", 9).id(10, 3151221507864247124L);
        entityBuilder.property("Signature_Mandatory__c", 1).id(11, 2696236192424928234L);
        entityBuilder.property("Site__c", 9).id(12, 6284822402875720295L);
        entityBuilder.property("Statut__c", 9).id(13, 3119609899939316717L);
        entityBuilder.property("Target_Percentage__c", 5).id(14, 1816620062124812054L);
        entityBuilder.property("Type__c", 9).id(15, 8108053196391482764L);
        entityBuilder.property("TypeofInspection__c", 9).id(16, 7243140649296302944L);
        entityBuilder.property("Do_not_generate_Corrective_Action__c", 1).id(17, 184684483732018384L);
        entityBuilder.property("Exclude_NA_from_Answers__c", 1).id(18, 5243029069533846457L);
        entityBuilder.property("ServiceLevel1", 9).id(21, 4644965064881933371L);
        entityBuilder.property("Default_Passed__c", 1).id(22, 5041101001189531068L);
        entityBuilder.property("Enable_Food_Item__c", 1).id(23, 2308057192284398559L);
        entityBuilder.entityDone();
    }

    /**
     * Like Login, User's ID uses flags(129), so code may set its own IDs. IDs 2–10 are all used
     * but listed out of order: userId (9) and userName (10) come before employeeId (8) and
     * isDefaultLogin (7).
     */
    private static void buildEntityUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("User");
        entityBuilder.id(15, 2823878323038257133L).lastPropertyId(10, 5688425890630469857L);
        entityBuilder.property("id", 6).id(1, 490534621399083023L).flags(129);
        entityBuilder.property("accountName", 9).id(2, 5574161658470759674L);
        entityBuilder.property("accessToken", 9).id(3, 6088920494022652059L);
        entityBuilder.property("idToken", 9).id(4, 8868465829522733937L);
        entityBuilder.property("refreshToken", 9).id(5, 5685548292205489850L);
        entityBuilder.property("empId", 9).id(6, 6965342023048961510L);
        entityBuilder.property("userId", 9).id(9, 6168548891179528082L);
        entityBuilder.property("userName", 9).id(10, 5688425890630469857L);
        entityBuilder.property("employeeId", 9).id(8, 6629636759036109810L);
        entityBuilder.property("isDefaultLogin", 1).id(7, 8531884672214956584L);
        entityBuilder.entityDone();
    }

}
