/*
 * Keeps corrective-action Task records in step between Salesforce and the local ObjectBox box.
 * Records can come in three ways: downloaded from the server (through the Salesforce SDK
 * RestClient when isDefault is false, through Retrofit otherwise), saved as new rows, or created
 * locally from an inspection answer that conditionToCreateCA judges as failing. Local rows carry
 * two flags that drive sync: isLocallyCreated marks rows still to be inserted, and
 * isLocallyUpdated marks server rows still to be updated. The order of calls matters: local rows
 * first take temporary ids, then updateQuestionId and updateRoomIdInCA repoint them as server ids
 * arrive, and only then does insertCAToSalesforce replace the temporary taskId and move attached
 * content versions to the new id.
 */
package brisavik.qualityinspection.app.repository

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.ArrayMap

import com.salesforce.androidsdk.rest.ApiVersionStrings
import com.salesforce.androidsdk.rest.RestClient
import com.salesforce.androidsdk.rest.RestRequest
import com.salesforce.androidsdk.rest.RestResponse

import io.objectbox.query.QueryBuilder

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import brisavik.qualityinspection.app.QualityInspectionApplication
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.api.RetrofitBuilder
import brisavik.qualityinspection.app.data.api.SOQL
import brisavik.qualityinspection.app.data.local.CorrectiveAction
import brisavik.qualityinspection.app.data.local.CorrectiveAction_
import brisavik.qualityinspection.app.data.local.InspectionQuestion
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.data.local.RoomInspection
import brisavik.qualityinspection.app.data.local.Templates
import brisavik.qualityinspection.app.data.model.CorrectiveActionParser
import brisavik.qualityinspection.app.data.model.CorrectiveActionTemp
import brisavik.qualityinspection.app.data.model.InspectionQuestionTemp
import brisavik.qualityinspection.app.data.numeric_validation.CompareEqualOperator
import brisavik.qualityinspection.app.data.numeric_validation.CompareGreaterAndLessEqualOperator
import brisavik.qualityinspection.app.data.numeric_validation.CompareGreaterAndLessOperator
import brisavik.qualityinspection.app.data.numeric_validation.CompareGreaterEqualLessEqualOperator
import brisavik.qualityinspection.app.data.numeric_validation.CompareGreaterEqualLessOperator
import brisavik.qualityinspection.app.data.numeric_validation.CompareGreaterEqualOperator
import brisavik.qualityinspection.app.data.numeric_validation.CompareGreaterOperator
import brisavik.qualityinspection.app.data.numeric_validation.CompareLessAndGreaterEqualOperator
import brisavik.qualityinspection.app.data.numeric_validation.CompareLessEqualGreaterOperator
import brisavik.qualityinspection.app.data.numeric_validation.CompareLessEqualOperator
import brisavik.qualityinspection.app.data.numeric_validation.CompareLessOperator
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.DateUtils
import brisavik.qualityinspection.app.utils.NetworkConnection
import brisavik.qualityinspection.app.utils.Resource
import brisavik.qualityinspection.app.utils.RestDataDownload
import brisavik.qualityinspection.app.utils.StringUtils
import brisavik.qualityinspection.app.utils.TimeUtils

class CorrectiveActionRepository {
    /**
     * Created on first use. It saves unsent local images and moves content versions from a
     * temporary task id to the server id after an insert.
     */
    private val contentVersionRepository by lazy { ContentVersionRepository() }
    /**
     * Used only by saveCorrectiveActions, to fill in the asset name and description for actions
     * that point to an asset.
     */
    private var assetRepository = AssetRepository()

    /**
     * Builds the Task SOQL from the decrypted site id; a null recordTypeId becomes an empty
     * string. When isDefault is false, the query runs through RestDataDownload with the SDK client
     * and the API version taken from context. Otherwise the query and size are posted as JSON
     * through Retrofit. In the Retrofit path the result is null if retrofitApi is null, the call
     * fails, or the body is empty.
     */
    suspend fun getCorrectiveActions(
        context: Context,
        siteId: String,
        recordTypeId: String?,
        isDefault: Boolean,
        restClient: RestClient?
    ): List<CorrectiveActionParser>? {
        val soqlQuery =
            SOQL.getCorrectiveActionSoql("Task", AppUtils.decrypt(siteId), recordTypeId.orEmpty())
        // These parameters are only serialised in the Retrofit branch; the SDK branch passes
        // soqlQuery directly.
        val queryParams: ArrayMap<String, Any> = ArrayMap()
        queryParams["query"] = soqlQuery
        queryParams["size"] = 500000

        if (!isDefault) {
            val correctiveActionResult = RestDataDownload().callRestAPI(
                ApiVersionStrings.getVersionNumber(context),
                soqlQuery,
                CorrectiveActionParser::class.java,
                restClient
            )
            return correctiveActionResult
        } else {
            // The ArrayMap is cast to Map so JSONObject can build a body holding the two keys,
            // "query" and "size".
            val jsonParams = JSONObject(queryParams as Map<*, *>).toString()
            val body: RequestBody =
                jsonParams.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // If retrofitApi is null, the safe call yields null and the method falls through to
            // return null.
            val correctiveAction = RetrofitBuilder.retrofitApi?.getCorrectiveActions(body)

            if (correctiveAction != null && correctiveAction.isSuccessful) {
                val correctiveActionsResult = correctiveAction.body()
                if (correctiveActionsResult != null) {
                    return correctiveActionsResult
                }
            }
            return null
        }
    }

    /**
     * Inserts only actions whose server id is not yet stored as a taskId. Existing rows are left
     * as they are and are not refreshed. Each action has its own try, so one bad record is logged
     * and skipped while the rest are still saved.
     */
    fun saveCorrectiveActions(correctiveActionList: List<CorrectiveActionParser>) {
        for (action in correctiveActionList) {
            try {
                // The whole box is reloaded on every pass. An action saved earlier in the same
                // list is therefore seen, so a duplicate id inside one list is stored only once.
                val allCorrectiveAction = ObjectBox.correctiveActionBox.all
                val isExists = allCorrectiveAction.any { it.taskId == action.correctiveActionId }
                if (!isExists) {
                    // Fields that the Task does not carry directly are filled from related
                    // records, with fallbacks. floor__c uses the room's floor picklist, then "".
                    // roomBuildingNew uses the room's building name, then the Task's building
                    // name, then "". createdByName uses the inspector's full name, then
                    // createdBy.name.
                    val correctiveAction = CorrectiveAction(
                        taskId = action.correctiveActionId,
                        accountId = action.accountId,
                        recordTypeId = (action.recordTypeId),
                        building_New__c = action.building_New__c,
                        floor__c = action.floor__c ?: action.roomRoom__r?.floorPicklist__c ?: "",
                        roomRoom__c = action.roomRoom__c,
                        assetLookup__c = action.assetLookup__c,
                        status = action.status,
                        dueDate__c = action.dueDate__c,
                        completedDate__c = action.completedDate__c,
                        priority = action.priority,
                        failureReason__c = action.failureReason__c,
                        ownerId = action.ownerId,
                        actionName__c = action.actionName__c,
                        auditorName__c = action.auditorName__c,
                        cause__c = action.cause__c,
                        createdDate = action.createdDate,
                        description = action.description,
                        description__c = action.description__c,
                        createdDateTime__c = action.createdDateTime__c,
                        isClosed = action.isClosed,
                        functionalAreaName__c = action.functionalAreaName__c,
                        inspectionQuestion__c = action.inspectionQuestion__c,
                        inspectionRecordType__c = action.inspectionRecordType__c,
                        correctiveActionName__c = action.correctiveActionName__c,
                        activityDate = action.activityDate,
                        responsibleParty__c = action.responsibleParty__c,
                        assignedBy__c = action.assignedBy__c,
                        whatId = action.whatId,
                        roomName = action.roomRoom__r?.name,
                        roomType = action.roomRoom__r?.roomType__c,
                        floorPickList = action.roomRoom__r?.floorPicklist__c,
                        roomBuildingNew = action.roomRoom__r?.buildingNew__r?.name ?: action.building_New__r?.name ?: "",
                        assignedByName = action.assignedBy__r?.name,
                        responsibleEmployeeName = action.site_Employee__r?.assigned_Employee__r?.fullName__c,
                        createdByName = action.inspectionQuestion__r.roomInspection__r.employee_Inspector__r?.assigned_Employee__r?.fullName__c ?: action.createdBy.name,
                        inspectionQuestion = action.inspectionQuestion__r.question__c,
                        inspectionComment = action.inspectionQuestion__r.comment__c,
                        service__c = action.inspectionQuestion__r.roomInspection__r.inspectionTemplate__r.service__c,
                        agree_with_client__c = (action.inspectionQuestion__r.roomInspection__r.agree_with_client__c),
                        assetName = "",
                        completionDateTime__c = action.completionDateTime__c,
                        taskListName__c = (action.taskListName__c),
                        site_Employee__c = action.site_Employee__c
                    )

                    // assetName starts as "" and is replaced only when an asset id exists. If the
                    // lookup returns null, the name and description become null.
                    if(action.assetLookup__c!= null){
                        val assetAction = assetRepository.getAssetsFromId(action.assetLookup__c)
                        correctiveAction.assetName = assetAction?.name
                        correctiveAction.assetDescription= assetAction?.asset_Type_Description__c
                    }

                    // These derived date fields are what getCorrectiveActionOffline filters on, so
                    // they are set before the row is stored. A missing activity date stays null,
                    // and that query keeps null as a match.
                    correctiveAction.createdDateConverted =
                        DateUtils.convertFormatToSF(correctiveAction.createdDate)
                    val activityDate = correctiveAction.activityDate
                    correctiveAction.activityDateConverted = if (activityDate != null
                    ) {
                        DateUtils.formatToDateObject(activityDate)
                    } else {
                        null
                    }

                    // Put with a new entity inserts a row; nothing here sets the sync flags
                    // explicitly.
                    ObjectBox.correctiveActionBox.put(correctiveAction)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns actions for the site that are not completed (case-insensitive), were created after
     * TimeUtils.getPastDateInDateObject(), and have no activity date or one from today onward: the
     * activity date alternatives are grouped, so they narrow the other conditions rather than
     * stand beside them. Any query failure yields an empty list.
     */
    fun getCorrectiveActionOffline(siteId: String): MutableList<CorrectiveAction> {
        return try {
            val correctiveActionsOffline = ObjectBox.correctiveActionBox.query(
                CorrectiveAction_.Status.notEqual("Completed", QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .and(
                CorrectiveAction_.AccountId.equal(
                    siteId,
                    QueryBuilder.StringOrder.CASE_SENSITIVE
                )).and(
                CorrectiveAction_.CreatedDateConverted.greater(TimeUtils.getPastDateInDateObject()))
                .and(
                CorrectiveAction_.ActivityDateConverted.isNull()
                .or(
                CorrectiveAction_.ActivityDateConverted.greaterOrEqual(TimeUtils.getTodayDate())))
                ).build().find()
            // asReversed gives a reversed view over the list that find returned, rather than a
            // sorted copy.
            correctiveActionsOffline.asReversed()
        } catch (_: Exception) {
            mutableListOf()
        }
    }

    /**
     * Plain delegation to TimeUtils, kept so callers go through the repository.
     */
    fun getYears(): MutableList<String> {
        return TimeUtils.getYears()
    }

    fun getMonths(): MutableList<String> {
        return TimeUtils.getMonths()
    }

    /**
     * The LinkedHashMap keeps the order in which StringUtils built the entries, which matters when
     * it fills a picker.
     */
    fun getStatus(context: Activity): LinkedHashMap<String, String> {
        return StringUtils.getStatusMap(context)
    }

    /**
     * Delegates to StringUtils; the order of entries is kept the same way as in getStatus.
     */
    fun getPriorities(context: Activity): LinkedHashMap<String, String> {
        return StringUtils.getPriorityMap(context)
    }

    /**
     * ObjectBox put inserts the entity or overwrites it, depending on the entity's box id.
     */
    private fun updateCorrectiveActionLocally(correctiveActionLocal: CorrectiveAction) {
        ObjectBox.correctiveActionBox.put(correctiveActionLocal)
    }

    /**
     * Selects server-side rows edited offline for this exact site id (case-sensitive). Rows still
     * flagged isLocallyCreated are excluded because they go through the insert path instead.
     */
    fun getUpdatedCorrectiveActions(siteId: String): List<CorrectiveAction> {
        return ObjectBox.correctiveActionBox.query()
            .equal(CorrectiveAction_.isLocallyUpdated, true)
            .equal(CorrectiveAction_.isLocallyCreated, false)
            .equal(
                CorrectiveAction_.AccountId,
                siteId,
                QueryBuilder.StringOrder.CASE_SENSITIVE
            ).build().find()
    }

    /**
     * Runs one query per question and gathers the locally created actions that point to its
     * objectID. If two questions share an objectID, the same action is added twice. An empty input
     * list gives an empty list.
     */
    fun getCorrectiveActionToInsert(questionId: List<InspectionQuestion>): MutableList<CorrectiveAction> {
        val mList = mutableListOf<CorrectiveAction>()
        for (question in questionId) {
            val correctiveActionToUpdate =
                ObjectBox.correctiveActionBox.query()
                    .equal(
                        CorrectiveAction_.InspectionQuestion__c,
                        question.objectID,
                        QueryBuilder.StringOrder.CASE_SENSITIVE
                    )
                    .equal(CorrectiveAction_.isLocallyCreated, true)
                    .build().find()
            mList.addAll(correctiveActionToUpdate)
        }
        return mList
    }

    /**
     * Unlike getCorrectiveActionToInsert, this collects every locally created action for the site,
     * whatever question it belongs to.
     */
    fun getLocallyCorrectiveActionToInsert(siteId: String): List<CorrectiveAction> {

        val correctiveActionToUpdate =
            ObjectBox.correctiveActionBox.query()
                .equal(
                    CorrectiveAction_.AccountId,
                    siteId,
                    QueryBuilder.StringOrder.CASE_SENSITIVE
                )
                .equal(CorrectiveAction_.isLocallyCreated, true)
                .build().find()
        return correctiveActionToUpdate
    }

    /**
     * Decides whether an answer warrants a corrective action; any exception, such as a null or
     * non-numeric selectedOption__c hitting !! or toFloat, ends in false. Select types compare the
     * lists by order and content. Range fails below the midpoint of high and low. Numeric (not
     * time-based) checks against the target operators. Every other case, including Range or
     * Numeric answered N/A and Numeric time responses, goes to the last branch: a Points answer of
     * "No" fails, or else a score of Partial or Failed fails.
     */
    fun conditionToCreateCA(
        responseType: String?,
        questionTemp: InspectionQuestionTemp?,
        listOfSelectedAns: MutableList<String>,
        listOfCorrectOptions: MutableList<String>,
        isNA: Boolean,
        high: Int,
        low: Int
    ): Boolean {
        try {
            if (responseType == "Single Select" || responseType == "Multi Select") {
                // List equality depends on order, so ["A","B"] against ["B","A"] counts as a
                // mismatch. A mismatch with isNA true returns nothing here and ends in the final
                // false.
                if (listOfCorrectOptions.size != listOfSelectedAns.size || listOfCorrectOptions != listOfSelectedAns) {
                    if (!isNA) {
                        return true
                    }
                } else {
                    return false
                }
            } else if (responseType == "Range" && !(questionTemp?.selectedOption__c.equals(
                    "N/A",
                    true
                ))
            ) {

                // The int sum is converted before dividing, so low 1 and high 4 give a midpoint of
                // 2.5. An answer of "2" returns true; "3" falls through to false.
                if (questionTemp?.selectedOption__c!!.toFloat() < (high + low).toFloat() / 2) {
                    return true
                }
            } else if (responseType == "Numeric" && !(questionTemp?.selectedOption__c.equals(
                    "N/A",
                    true
                )) &&
                questionTemp != null &&
                questionTemp.isTimeResponse==false
            ) {
                // Null target values become 0.0. The two operators are concatenated, so ">=" and
                // "<" become ">=<". If both are null the result is "", which
                // conditionToCAForNumeric treats as not failing.
                return conditionToCAForNumeric(
                    questionTemp.targetValue_1?.toFloat() ?: 0.0f,
                    questionTemp.targetValue_2?.toFloat() ?: 0.0f,
                    questionTemp.selectedOption__c!!.toFloat(),
                    (questionTemp.targetOperator_1 ?: "") +
                            (questionTemp.targetOperator_2 ?: "")
                )
            } else {
              if (responseType == "Points" && questionTemp?.selectedOption__c.equals("No", true)){
                  return true
              }
                // TextUtils.isEmpty treats null and "" the same, so an unscored question never
                // creates an action here.
                return !TextUtils.isEmpty(questionTemp?.score__c) && (questionTemp?.score__c.equals("Partial", true) || questionTemp?.score__c.equals("Failed", true))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Checks the answer against the template's response type and its high and low bounds. It
     * writes a local action only when conditionToCreateCA returns true; otherwise nothing happens.
     */
    fun createCA(
        selectedTemplate: Templates,
        questionTemp: InspectionQuestionTemp?,
        listOfSelectedAns: ArrayList<String>,
        listOfCorrectOptions: ArrayList<String>,
        isNA: Boolean,
        roomInspection: RoomInspection,
        userId: String,
    ) {
        if (conditionToCreateCA(
                selectedTemplate.response_Type__c,
                questionTemp,
                listOfSelectedAns,
                listOfCorrectOptions,
                isNA,
                selectedTemplate.high__c,
                selectedTemplate.low__c
            )
        ) {
            createCorrectiveAction(questionTemp, roomInspection, userId)
        }
    }

    /**
     * create corrective action object here
     */
    private fun createCorrectiveAction(
        inspectionQuestionTemp: InspectionQuestionTemp?,
        roomInspection: RoomInspection,
        userId: String,
    ) {
        // The current time is formatted locally and then converted with DateUtils into the
        // Salesforce string stored in createdDateTime__c. The converted date feeds
        // createdDateConverted, which the offline query filters on.
        val dF = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())
        val createdDateTime = DateUtils.convertToSalesforceFormat(dF.format(System.currentTimeMillis()))
        // id becomes the display name with a CA-LOCAL- prefix. Id becomes the temporary taskId
        // with a local_ prefix, which insertCAToSalesforce later replaces with the server id. They
        // come from separate clock reads, so the two millisecond values can differ.
        val id = "CA-LOCAL-${System.currentTimeMillis()}"
        val Id = "local_${System.currentTimeMillis()}"
        val createdDateConverted = DateUtils.convertFormatToSF(createdDateTime)

        // The record type id comes from RecordTypeRepository rather than from the inspection.
        val recordTypeId = RecordTypeRepository().getRecordTypeId()
        // A new action starts as Not Started with Medium priority. The question's comment becomes
        // both the failure reason and the inspection comment. isLocallyCreated true puts it into
        // both insert queries and keeps it out of getUpdatedCorrectiveActions.
        val correctiveActionLocal = CorrectiveAction(
            taskId = Id,
            accountId = roomInspection.site__c,
            recordTypeId = recordTypeId,
            building_New__c = null,
            floor__c = null,
            roomRoom__c = null,
            assetLookup__c = roomInspection.asset__c,
            status = "Not Started",
            dueDate__c = null,
            completedDate__c = null,
            priority = "Medium",
            failureReason__c = inspectionQuestionTemp?.comment__c,
            ownerId = userId,
            actionName__c = null,
            auditorName__c = null,
            cause__c = null,
            createdDateConverted = createdDateConverted,
            description = "",
            description__c = null,
            createdDateTime__c = createdDateTime,
            roomName = null,
            floorPickList = null,
            inspectionQuestion__c = inspectionQuestionTemp?.objectID,
            inspectionRecordType__c = null,
            correctiveActionName__c = id,
            whatId = roomInspection.site__c,
            assignedBy__c = userId,
            assignedByName = QualityInspectionApplication.emplName.trim(),
            createdByName = QualityInspectionApplication.emplName.trim(),
            inspectionQuestion = inspectionQuestionTemp?.question__c,
            inspectionComment = inspectionQuestionTemp?.comment__c,
            agree_with_client__c = roomInspection.agree_with_client__c,
            isLocallyCreated = true,
            isLocallyUpdated = false,
            assetName = roomInspection.assetName,
            completionDateTime__c = null,
            roomInspection__c = roomInspection.roomInspectionID,
            taskListName__c = inspectionQuestionTemp?.question__c,
            assetDescription = roomInspection.assetDescription
        )
        // When the inspection is linked to a room, location comes from that room, and the building
        // name is looked up by its id. Otherwise the inspection's specific building and floor are
        // used, and roomRoom__c and roomName stay null.
        if (roomInspection.room.target != null) {
            val room = roomInspection.room.target
            correctiveActionLocal.roomBuildingNew = BuildingRepository().getBuildingNameById(room.buildingNew__c)
            correctiveActionLocal.building_New__c = room.buildingNew__c
            correctiveActionLocal.roomRoom__c = room.roomId
            correctiveActionLocal.functionalAreaName__c = room.functionalAreaName
            correctiveActionLocal.floor__c = room.floorPicklist__c
            correctiveActionLocal.roomName = room.name
        } else {
            correctiveActionLocal.building_New__c = roomInspection.specific_Building_Id__c
            correctiveActionLocal.roomBuildingNew = roomInspection.specificBuilding__c
            correctiveActionLocal.floor__c = roomInspection.specificFloor__c
        }
        ObjectBox.correctiveActionBox.put(correctiveActionLocal)
    }

    /**
     * Repoints every action tied to oldQuestionId, such as a question id that has just been
     * replaced by a server id. It also sets the room inspection id. Each row is put on its own; if
     * nothing matches, nothing changes.
     */
    fun updateQuestionId(oldQuestionId: String, newQuestionId: String, inspectionId: String) {
        val correctiveActionToUpdate =
            ObjectBox.correctiveActionBox.query()
                .equal(
                    CorrectiveAction_.InspectionQuestion__c,
                    oldQuestionId,
                    QueryBuilder.StringOrder.CASE_SENSITIVE
                )
                .build().find()

        correctiveActionToUpdate.forEach {
            it.inspectionQuestion__c = newQuestionId
            it.roomInspection__c = inspectionId
            ObjectBox.correctiveActionBox.put(it)

        }

    }

    /**
     * Only the first action found for each question gets the room id, through findFirst. A null
     * list is a no-op. Questions without a matching action are skipped.
     */
    fun updateRoomIdInCA(qaList: List<InspectionQuestion>?, roomSFDCId: String?) {
        if (qaList != null) {
            for (question in qaList) {
                val correctiveActionToUpdate = ObjectBox.correctiveActionBox.query()
                    .equal(
                        CorrectiveAction_.InspectionQuestion__c,
                        question.objectID,
                        QueryBuilder.StringOrder.CASE_SENSITIVE
                    ).build().findFirst()
                correctiveActionToUpdate?.roomRoom__c = roomSFDCId
                if (correctiveActionToUpdate != null) {
                    ObjectBox.correctiveActionBox.put(correctiveActionToUpdate)
                }
            }
        }
    }

    /**
     * The result starts as an error using R.string.error_message and is replaced only on a
     * confirmed create. A null restClient, a failed response, a null body, or any thrown exception
     * all leave the error in place.
     */
    suspend fun insertCAToSalesforce(
        context: Context,
        correctiveAction: CorrectiveAction,
        isDefault: Boolean,
        restClient: RestClient?
    ): Resource<String> {
        var resultReturn: Resource<String> =
            Resource.error(message = context.getString(R.string.error_message), data = "")
        // The temporary taskId is captured before it is overwritten, so that content versions
        // stored under it can be moved to the server id.
        val tempCAId = correctiveAction.taskId
        try {
            var jsonRequest: RestRequest
            var jsonResponse: RestResponse?
            val parentData = StringUtils.getCorrectiveActionFieldsSyncUp(correctiveAction, isDefault)
            if (!isDefault) {
                // The SDK branch creates a Task with the fixed API version "v49.0" and the fields
                // built for insert.
                jsonRequest = RestRequest.getRequestForCreate(
                    "v49.0",
                    "Task",
                    parentData
                )
                jsonResponse = restClient?.sendSync(jsonRequest)
                if (jsonResponse != null && (jsonResponse.isSuccess)) {
                    val jsonObject = jsonResponse.asJSONObject()
                    // The id is cast straight to String; if it is missing or not a string, the
                    // exception is caught and the error result is returned.
                    val correctiveActionId = jsonObject.get("id") as String
                    correctiveAction.taskId = (correctiveActionId)
                    correctiveAction.isLocallyCreated = false
                    // Clearing both flags takes the row out of all three pending-sync queries.
                    if (correctiveAction.isLocallyUpdated) correctiveAction.isLocallyUpdated = false
                    ObjectBox.correctiveActionBox.put(correctiveAction)
                    // A null temporary id is passed as "", so content versions are moved only when
                    // one was recorded.
                    contentVersionRepository.updateTaskId(
                        tempCAId ?: "",
                        correctiveActionId
                    )
                    resultReturn = Resource.success(data = correctiveActionId)
                }
            } else {
                // The Retrofit branch sends the same field map; a successful response with no body
                // still leaves the error result.
                val response = RetrofitBuilder.retrofitApi?.createTask(parentData)
                if (response != null && response.isSuccessful) {
                    val responseBody = response.body()
                    responseBody?.let {
                        val correctiveActionId = it.get("id").asString
                        correctiveAction.taskId = (correctiveActionId)
                        correctiveAction.isLocallyCreated = false
                        if (correctiveAction.isLocallyUpdated) {
                            correctiveAction.isLocallyUpdated = false
                        }
                        ObjectBox.correctiveActionBox.put(correctiveAction)
                        contentVersionRepository.updateTaskId(
                            tempCAId ?: "",
                            correctiveActionId
                        )
                        resultReturn = Resource.success(data = correctiveActionId)
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return resultReturn
    }

    /**
     * Mirrors insertCAToSalesforce for existing Tasks, using the caller's errorMessage as the
     * default error. On success, only isLocallyUpdated is cleared and the row is saved again. On
     * failure the flag stays set, so the row is still returned by getUpdatedCorrectiveActions.
     */
    suspend fun updateCAToSalesforce(
        errorMessage: String?,
        correctiveAction: CorrectiveAction,
        isDefault: Boolean,
        restClient: RestClient?
    ): Resource<String> {
        var resultReturn: Resource<String> = Resource.error(message = errorMessage, data = "")
        val correctiveActionId = correctiveAction.taskId

        try {
            var jsonRequest: RestRequest
            var jsonResponse: RestResponse?
            val parentData = StringUtils.getCorrectiveActionFieldsSyncUpForUpdate(correctiveAction, isDefault)


            if (!isDefault) {
                // The SDK update targets the Task by its stored taskId.
                jsonRequest = RestRequest.getRequestForUpdate(
                    "v49.0",
                    "Task",
                    correctiveActionId,
                    parentData
                )
                jsonResponse = restClient?.sendSync(jsonRequest)
                if (jsonResponse != null && (jsonResponse.isSuccess)) {
                    correctiveAction.isLocallyUpdated = false
                    ObjectBox.correctiveActionBox.put(correctiveAction)
                    resultReturn = Resource.success(data = "Success")
                }
            } else {
                if (correctiveActionId != null) {
                    // The Retrofit endpoint takes the id inside the field map rather than in the
                    // path, so it is added only when taskId is known.
                    parentData["Id"] = correctiveActionId
                }
                // Without a Retrofit service the method returns the error at once, and the local
                // row keeps its update flag.
                val service = RetrofitBuilder.retrofitApi ?: return Resource.error(
                    message = errorMessage,
                    data = ""
                )
                val response = service.updateTask(parentData)

                if (response != null && response.isSuccessful) {
                    correctiveAction.isLocallyUpdated = false
                    ObjectBox.correctiveActionBox.put(correctiveAction)
                    resultReturn = Resource.success(data = "Success")
                }

            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return resultReturn
    }

    /**
     * Saves an edit locally first, so the change survives offline, and then tries to push it.
     * Returns success when offline or when the action is still locally created, since such rows
     * are sent later by the insert path.
     */
    suspend fun updateCorrectiveAction(
        errorMessage: String?,
        correctiveActionLocal: CorrectiveActionTemp,
        context: Context,
        restClient: RestClient?
    ): Resource<String> {
        // The flag is set on the temp object before conversion, so the stored entity carries it
        // and getUpdatedCorrectiveActions can pick it up.
        correctiveActionLocal.isLocallyUpdated = true
        val correctiveActionData = CorrectiveAction(correctiveActionLocal)
        correctiveActionLocal.imageMap.values.forEach { image ->
            image.forEach {
                val contentVersionId = it.contentVersionID
                // Only images whose content version id still has the local_ prefix are saved;
                // images that already have server ids are left alone.
                if (contentVersionId != null && contentVersionId.startsWith("local_")) {
                    contentVersionRepository.saveContentVersion(it)
                }
            }

        }

        updateCorrectiveActionLocally(correctiveActionData)
        if (NetworkConnection.isInternetAvailable(context)) {
            if (!correctiveActionData.isLocallyCreated) {
                return SynchronisationRepository().updateCorrectiveActionsToServer(
                    isBulk = false,"",
                    errorMessage, context, correctiveActionData, restClient
                )
            }
        }
        return Resource.success("Success")
    }

    /**
     * Maps the combined operator string to a comparator and returns its isFailed result, where
     * true means an action is needed. "<>" and "<=>=" reuse other comparators with valueA and
     * valueB swapped. Any unlisted string, including "", returns false.
     */
    private fun conditionToCAForNumeric(
        valueA: Float,
        valueB: Float,
        input: Float,
        operator: String
    ): Boolean {
        return when (operator) {
            ">" -> CompareGreaterOperator(valueA, input).isFailed()
            "<" -> CompareLessOperator(valueA, input).isFailed()
            "><" -> CompareGreaterAndLessOperator(valueA, valueB, input).isFailed()
            "><=" -> CompareGreaterAndLessEqualOperator(valueA, valueB, input).isFailed()
            "<>" -> CompareGreaterAndLessOperator(valueB, valueA, input).isFailed()
            "<>=" -> CompareLessAndGreaterEqualOperator(valueA, valueB, input).isFailed()
            "=" -> CompareEqualOperator(valueA, input).isFailed()
            ">=" -> CompareGreaterEqualOperator(valueA, input).isFailed()
            ">=<" -> CompareGreaterEqualLessOperator(valueA, valueB, input).isFailed()
            ">=<=" -> CompareGreaterEqualLessEqualOperator(valueA, valueB, input).isFailed()
            "<=" -> CompareLessEqualOperator(valueA, input).isFailed()
            "<=>" -> CompareLessEqualGreaterOperator(valueA, valueB, input).isFailed()
            "<=>=" -> CompareGreaterEqualLessEqualOperator(valueB, valueA, input).isFailed()
            else -> {
                false
            }
        }
    }
}
