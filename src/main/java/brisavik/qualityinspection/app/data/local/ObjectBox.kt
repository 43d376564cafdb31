/*
 * Keeps one ObjectBox BoxStore and a Box for each entity type, and clears different sets of those
 * boxes for logout, resync and full reset. init must run before any other member is used, because
 * every property is lateinit and throws until it is assigned. The reset functions differ in what
 * survives. resetDB and resetBoxStoreBeforeSync call removeSyncedDataOnly, which keeps rooms,
 * questions, answers, corrective actions, content versions and room inspections that still carry
 * local changes. resetAll clears those boxes completely. resetBoxStore deletes the database files
 * and rebuilds every box.
 */
package brisavik.qualityinspection.app.data.local

import android.content.Context
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder

object ObjectBox {

    /**
     * Accessing this or any box before init throws UninitializedPropertyAccessException.
     */
    lateinit var boxStore: BoxStore

    /**
     * Each box is bound to the store it came from, so init reassigns all of them whenever boxStore
     * is replaced.
     */
    lateinit var userBox: Box<User>
    lateinit var serverBox: Box<Server>
    lateinit var loginBox: Box<Login>
    lateinit var offlineBox: Box<Offline>
    lateinit var siteBox: Box<Site>
    lateinit var templatesBox: Box<Templates>
    lateinit var buildingsBox: Box<Building>
    lateinit var recordTypeBox: Box<RecordType>
    lateinit var functionalAreaBox: Box<FunctionalArea>
    lateinit var roomBox: Box<Room>
    lateinit var questionBox: Box<InspectionQuestion>
    lateinit var assetBox: Box<Asset>
    lateinit var subContractorBox: Box<SubContractor>
    lateinit var employeesBox: Box<Employee>
    lateinit var answerBox: Box<InspectionAnswer>
    lateinit var correctiveActionBox: Box<CorrectiveAction>
    lateinit var contentVersion: Box<ContentVersion>
    lateinit var documentFolder : Box<DocumentFolder>
    lateinit var roomTypeByCountrySegmentBox: Box<RoomTypeByCountryAndSegment>
    lateinit var roomInspectionBox: Box<RoomInspection>
    lateinit var metadataRoomBox: Box<MetadataRoom>
    lateinit var metadataFloorTypeBox: Box<MetadataFloorType>
    lateinit var metadataFloorBox: Box<MetadataFloor>
    lateinit var productivityBox: Box<Productivity>
    lateinit var collabarationGroupBox: Box<CollaborationGroup>
    lateinit var assetTemplateBox: Box<AssetTemplate>
    lateinit var accountTeamMemberBox: Box<AccountTeamMember>
    lateinit var metadataFoodItemBox: Box<MetadataFoodItem>

    /**
     * Uses the application context so the store does not hold a reference to a shorter-lived
     * component such as an Activity.
     */
    fun init(context: Context){
        boxStore = MyObjectBox.builder().androidContext(context.applicationContext).build()
        userBox = boxStore!!.boxFor(User::class.java)
        serverBox = boxStore!!.boxFor(Server::class.java)
        loginBox = boxStore!!.boxFor(Login::class.java)
        offlineBox = boxStore!!.boxFor(Offline::class.java)
        siteBox = boxStore!!.boxFor(Site::class.java)
        templatesBox = boxStore!!.boxFor(Templates::class.java)
        buildingsBox = boxStore!!.boxFor(Building::class.java)
        recordTypeBox = boxStore!!.boxFor(RecordType::class.java)
        functionalAreaBox = boxStore!!.boxFor(FunctionalArea::class.java)
        questionBox = boxStore!!.boxFor(InspectionQuestion::class.java)
        roomBox = boxStore!!.boxFor(Room::class.java)
        assetBox = boxStore!!.boxFor(Asset::class.java)
        subContractorBox = boxStore!!.boxFor(SubContractor::class.java)
        employeesBox = boxStore!!.boxFor(Employee::class.java)
        answerBox = boxStore!!.boxFor(InspectionAnswer::class.java)
        correctiveActionBox = boxStore!!.boxFor(CorrectiveAction::class.java)
        contentVersion = boxStore!!.boxFor(ContentVersion::class.java)
        documentFolder = boxStore!!.boxFor(DocumentFolder::class.java)
        roomTypeByCountrySegmentBox = boxStore!!.boxFor(RoomTypeByCountryAndSegment::class.java)
        roomInspectionBox = boxStore!!.boxFor(RoomInspection::class.java)
        metadataRoomBox = boxStore!!.boxFor(MetadataRoom::class.java)
        metadataFloorTypeBox = boxStore!!.boxFor(MetadataFloorType::class.java)
        metadataFloorBox = boxStore!!.boxFor(MetadataFloor::class.java)
        productivityBox = boxStore!!.boxFor(Productivity::class.java)
        collabarationGroupBox = boxStore!!.boxFor(CollaborationGroup::class.java)
        assetTemplateBox = boxStore!!.boxFor(AssetTemplate::class.java)
        accountTeamMemberBox = boxStore!!.boxFor(AccountTeamMember::class.java)
        metadataFoodItemBox = boxStore!!.boxFor(MetadataFoodItem::class.java)
    }

    /**
     * The order is required: ObjectBox deletes the store's files only once the store is closed.
     * init runs only if the close took effect, and then points every box at a new, empty store.
     */
    fun resetBoxStore(context:Context) {
        boxStore.close()
        boxStore.deleteAllFiles()
        if(boxStore.isClosed){
            init(context)
        }

    }

    /**
     * Empties most boxes outright, but removeSyncedDataOnly keeps pending local room, question,
     * answer, corrective action, content version and room inspection records.
     */
    fun resetDB() {
        accountTeamMemberBox.removeAll()
        siteBox.removeAll()
        offlineBox.removeAll()
        loginBox.removeAll()
        removeSyncedDataOnly()
        userBox.removeAll()
        templatesBox.removeAll()
        buildingsBox.removeAll()
        assetBox.removeAll()
        subContractorBox.removeAll()
        functionalAreaBox.removeAll()
        employeesBox.removeAll()
        recordTypeBox.removeAll()
        documentFolder.removeAll()
        roomTypeByCountrySegmentBox.removeAll()
        metadataRoomBox.removeAll()
        metadataFloorTypeBox.removeAll()
        metadataFloorBox.removeAll()
        productivityBox.removeAll()
        collabarationGroupBox.removeAll()
        assetTemplateBox.removeAll()
    }

    /**
     * Removes every row from these inventory boxes whatever their site. Rooms are cleared here
     * too, including locally created ones that removeSyncedDataOnly would keep.
     */
    fun resetInventoryBeforeSync(siteId: String) {
        roomBox.removeAll()
        buildingsBox.removeAll()
        recordTypeBox.removeAll()
        subContractorBox.removeAll()
        functionalAreaBox.removeAll()
        documentFolder.removeAll()
        employeesBox.removeAll()
        assetBox.removeAll()
        roomTypeByCountrySegmentBox.removeAll()
        productivityBox.removeAll()
        collabarationGroupBox.removeAll()
    }

    fun resetInspectionBeforeSync(siteId: String) {
        // Only templates whose Site__c exactly equals siteId are removed. The match is
        // case-sensitive, so "A1" does not match "a1".
        templatesBox.remove(templatesBox.query().equal(Templates_.Site__c, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE).build().find())
        roomInspectionBox.remove(roomInspectionBox.query().equal(RoomInspection_.Site__c, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE).build().find())
        // Questions and answers are cleared for all sites, not only siteId.
        questionBox.removeAll()
        answerBox.removeAll()
        // Corrective actions are matched on AccountId, not Site__c.
        correctiveActionBox.remove(correctiveActionBox.query().equal(CorrectiveAction_.AccountId, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE).build().find())
        contentVersion.remove(contentVersion.query().equal(ContentVersion_.Site__c, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE).build().find())
    }

    /**
     * Flags each site as not synced and writes it back, so the stored sites stay but show that
     * their data needs fetching again. User, login, offline, server and account team member boxes
     * are left untouched.
     */
    fun resetBoxStoreBeforeSync() {
        var sites = siteBox.all
        for (site in sites) {
            site.dataSynced = false
            siteBox.put(site)
        }
        removeSyncedDataOnly()
        templatesBox.removeAll()
        buildingsBox.removeAll()
        assetBox.removeAll()
        subContractorBox.removeAll()
        functionalAreaBox.removeAll()
        employeesBox.removeAll()
        recordTypeBox.removeAll()
        documentFolder.removeAll()
        roomTypeByCountrySegmentBox.removeAll()
        metadataRoomBox.removeAll()
        metadataFloorTypeBox.removeAll()
        metadataFloorBox.removeAll()
        productivityBox.removeAll()
        collabarationGroupBox.removeAll()
        assetTemplateBox.removeAll()
    }

    /**
     * Unlike resetBoxStoreBeforeSync, this removes every room, question, answer, corrective
     * action, content version and room inspection, including records with unsynced local changes.
     */
    fun resetAll() {
        var sites = siteBox.all
        for (site in sites) {
            site.dataSynced = false
            siteBox.put(site)
        }
        roomBox.removeAll()
        templatesBox.removeAll()
        questionBox.removeAll()
        buildingsBox.removeAll()
        assetBox.removeAll()
        subContractorBox.removeAll()
        functionalAreaBox.removeAll()
        employeesBox.removeAll()
        answerBox.removeAll()
        correctiveActionBox.removeAll()
        recordTypeBox.removeAll()
        contentVersion.removeAll()
        documentFolder.removeAll()
        roomTypeByCountrySegmentBox.removeAll()
        roomInspectionBox.removeAll()
        metadataRoomBox.removeAll()
        metadataFloorTypeBox.removeAll()
        metadataFloorBox.removeAll()
        productivityBox.removeAll()
        collabarationGroupBox.removeAll()
        assetTemplateBox.removeAll()
    }
    /**
     * Each section follows one pattern: it collects the keys of records flagged as locally
     * changed, then deletes every record whose key is not among them. Keys are compared with a
     * linear contains, so each section costs about n times m comparisons.
     */
    private fun removeSyncedDataOnly() {

        val updateAnswerList = ArrayList<Any?>()
        val updateQuestionList = ArrayList<Any?>()
        val updateCorrectiveActionList = ArrayList<Any?>()
        val updateContentList = ArrayList<Any?>()
        val updateRoomList = ArrayList<Any?>()
        //room inspection
        val roomInspectionList = roomInspectionBox.all.filter { !(it.isFullySynced) }
        roomInspectionList.forEachIndexed { i ,rm ->
            if(rm.room__c.isNullOrEmpty()){
                // If the related room is still loaded, its roomId is copied into room__c, so the
                // inspection keeps the room reference as a plain string.
                val room = rm.room.target
                if(room != null) {
                    rm.room__c = room.roomId
                }
                else {
                    rm.specificBuilding__c = rm.specificBuilding__c
                    rm.specific_Building_Id__c = rm.specific_Building_Id__c
                    rm.specificFloor__c = rm.specificFloor__c
                    // A null room__c becomes an empty string when no room target exists.
                    rm.room__c = ""
                }
                // Only inspections that entered this branch are written back.
                roomInspectionBox.put(rm)
            }
        }
        val roomInspectionIdList = roomInspectionList.map { it.id }

        //for inserted new rooms
        val rList = roomBox.all.filter { it.isLocallyCreated}
        rList .forEach{
            updateRoomList.add(it.id)
        }
        val updatedRoomList = roomBox.all.filter { !(updateRoomList.contains(it.id)) }
        roomBox.remove(updatedRoomList)

        //question
        val questionList = questionBox.all.filter { it.isLocallyUpdated || it.isLocallyCreated }
        questionList.forEach {
            updateQuestionList.add(it.objectID)
        }
        val updatedQuestionList = questionBox.all.filter { !(updateQuestionList.contains(it.objectID)) }
        questionBox.remove(updatedQuestionList)


        //Answers
        val answerList = answerBox.all.filter { it.isLocallyUpdated || it.isLocallyCreated }
        answerList.forEach {
            updateAnswerList.add(it.answerId)
        }
        val updatedAnswerList = answerBox.all.filter { !(updateAnswerList.contains(it.answerId)) }
        answerBox.remove(updatedAnswerList)


        //Corrective action
        val correctiveActionList = correctiveActionBox.all.filter { it.isLocallyUpdated || it.isLocallyCreated }
        correctiveActionList.forEach {
            updateCorrectiveActionList.add(it.taskId)
        }
        val updatedCorrectiveActionList = correctiveActionBox.all.filter { !(updateCorrectiveActionList.contains(it.taskId)) }
        correctiveActionBox.remove(updatedCorrectiveActionList)

        //ContentVersion
        val contentVersionList = contentVersion.all.filter { it.isCreated }
        contentVersionList.forEach {
            updateContentList.add(it.contentVersionID)
        }
        val updateContentVersionList = contentVersion.all.filter { !(updateContentList.contains(it.contentVersionID)) }
        contentVersion.remove(updateContentVersionList)

        //RoomInspection
        val updatedRoomInspectionList = roomInspectionBox.all.filter {
            !(roomInspectionIdList.contains(it.id))
        }

        roomInspectionBox.remove(updatedRoomInspectionList)
    }

}
