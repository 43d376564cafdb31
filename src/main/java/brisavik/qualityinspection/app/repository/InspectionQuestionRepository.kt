/*
 * Moves inspection question records between the server and the local ObjectBox question box, then
 * shapes them for display. getQuestionsForAll downloads questions through the Salesforce
 * RestClient or through a Retrofit query endpoint, depending on the login mode, and saveQuestions
 * stores them with defaults filled in. getQuestions reads them back as header rows and numbered
 * question rows. Local edits are flagged as locally created or updated, and the two sync-up
 * methods push those rows and clear the flags on success. A successful create also moves answers,
 * content versions and corrective actions from the old objectID to the new one.
 */
package brisavik.qualityinspection.app.repository

import android.content.Context
import android.util.ArrayMap
import com.salesforce.androidsdk.rest.ApiVersionStrings
import com.salesforce.androidsdk.rest.RestClient
import com.salesforce.androidsdk.rest.RestRequest
import com.salesforce.androidsdk.rest.RestResponse
import io.objectbox.query.QueryBuilder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.api.RetrofitBuilder
import brisavik.qualityinspection.app.data.api.SOQL
import brisavik.qualityinspection.app.data.local.InspectionQuestion
import brisavik.qualityinspection.app.data.local.InspectionQuestion_
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.data.model.InspectionQuestionTemp
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.Resource
import brisavik.qualityinspection.app.utils.RestDataDownload
import brisavik.qualityinspection.app.utils.StringUtils

class InspectionQuestionRepository {
    /**
     * Created on first use; only insertInspectionQuestionToSalesforce touches these three
     * repositories, to repoint child records after a create.
     */
    private val inspectionAnswerRepository by lazy { InspectionAnswerRepository() }
    private val contentVersionRepository by lazy { ContentVersionRepository() }
    private val correctiveActionRepository by lazy { CorrectiveActionRepository() }

    suspend fun getQuestionsForAll(
        siteId: String, context: Context, isDefaultLogin: Boolean, client: RestClient?
    ): List<InspectionQuestion>? {
        // Non-default login goes through RestDataDownload with the caller's RestClient, and its
        // result is cast unchecked to a nullable question list.
        if (!isDefaultLogin) {
            val restDataDownload = RestDataDownload()
            return restDataDownload.callRestAPI(
                ApiVersionStrings.getVersionNumber(context),
                SOQL.getSoql("InspectionQuestion__c", AppUtils.decrypt(siteId)),
                InspectionQuestion::class.java, client
            ) as List<InspectionQuestion>?
        } else {
            // The query needs the decrypted site id and the site's assigned employee, with an
            // empty string passed when the site has none.
            val query = SOQL.getQuestionSoql(AppUtils.decrypt(siteId), SiteRepository().getSite(AppUtils.decrypt(siteId)).assignedEmployee ?: "")
            val params = ArrayMap<String, Any>()
            params["query"] = query
            // Sent inside the JSON body next to the query, so the endpoint gets the row limit with
            // the SOQL text.
            params["size"] = 500000
            val body: RequestBody = JSONObject(params).toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val result = ArrayList<InspectionQuestion>()
            val response = RetrofitBuilder.retrofitApi?.getQuery(body)
            // A null Retrofit instance or a failed response gives null, while a successful
            // response with no body gives an empty list, so callers can tell failure from no data.
            if (response?.isSuccessful == true) {
                response.body()?.let { result.addAll(it) }
                return result
            }
            return null
        }
    }

    /**
     * Defaults are written into every incoming item, but only items whose objectID is not already
     * stored are put, so an existing local copy is never overwritten by a download.
     */
    fun saveQuestions(inspectionQuestionList: List<InspectionQuestion>, siteId: String) {
        val objectIds = ArrayList<String>()
        for (item in inspectionQuestionList) {
            // Uses siteId exactly as passed, which is not decrypted here as it is in
            // getQuestionsForAll.
            item.site__c = siteId
            if (item.section_Name__c == null) item.section_Name__c = "Default"
            if (item.inspection_Section_Postion__c == null) item.inspection_Section_Postion__c = "0"
            if (item.total_Points__c.isNullOrEmpty()) item.total_Points__c = "0"
            // Reads the whole question box once per incoming item to find a stored row with the
            // same objectID.
            val availableQuestion = ObjectBox.questionBox.all.firstOrNull { it.objectID == item.objectID }
            if (availableQuestion != null) objectIds.add(availableQuestion.objectID)
        }
        // Items with the same objectID inside one incoming list are not deduplicated against each
        // other, so each one is put.
        ObjectBox.questionBox.put(inspectionQuestionList.filter { it.objectID !in objectIds })
    }

    fun getQuestions(templateId: String?, roomInspectionId: String?): List<InspectionQuestionTemp> {
        val list = arrayListOf<InspectionQuestionTemp>()
        // A template id takes priority and filters by template; otherwise it filters by room
        // inspection, and a null roomInspectionId queries for an empty string. Kotlin's sortedBy
        // is stable, so sorting by name and then by section position leaves rows ordered by
        // position with name as the tie-break. Section names are then taken in that order.
        val sectionMasterList: MutableList<String?> = (if (templateId != null) ObjectBox.questionBox.query()
                .equal(InspectionQuestion_.InspectionTemplate__c, templateId, QueryBuilder.StringOrder.CASE_SENSITIVE).build().find()
            else ObjectBox.questionBox.query()
                .equal(InspectionQuestion_.RoomInspection__c, roomInspectionId ?: "", QueryBuilder.StringOrder.CASE_SENSITIVE).build().find())
            .sortedBy { it.name }
            .sortedBy { it.inspection_Section_Postion }
            .map { it.section_Name__c }
            .toMutableList()
        // Converting to a set drops repeated section names but keeps the order in which they first
        // appear, for example [A, A, B, A] becomes [A, B]. The list is then refilled in place.
        sectionMasterList.toSet().also { sectionMasterList.clear() }.also { sectionMasterList.addAll(it) }
        sectionMasterList.forEach { sectionName ->
            // section header row
            list.add(InspectionQuestionTemp(section_Name__c = sectionName ?: "", isHeader = true, viewType = 1))
            // Each section is queried again with the same template or inspection filter plus an
            // exact section name. Its questions are ordered by position with name as the
            // tie-break, through the same stable double sort, and appended after that section's
            // header.
            list.addAll(
                (if (templateId != null) ObjectBox.questionBox.query()
                    .equal(InspectionQuestion_.InspectionTemplate__c, templateId, QueryBuilder.StringOrder.CASE_SENSITIVE)
                    .equal(InspectionQuestion_.Section_Name__c, sectionName, QueryBuilder.StringOrder.CASE_SENSITIVE)
                    .build().find()
                 else ObjectBox.questionBox.query()
                    .equal(InspectionQuestion_.RoomInspection__c, roomInspectionId ?: "", QueryBuilder.StringOrder.CASE_SENSITIVE)
                    .equal(InspectionQuestion_.Section_Name__c, sectionName, QueryBuilder.StringOrder.CASE_SENSITIVE)
                    .build().find())
                .sortedBy { it.name }
                .sortedBy { it.position }
                .toMutableList().transformToQuestionTemp()
            )
        }
        return list
    }

    /**
     * Called once per section, so serial numbers restart at 1 in every section. For example, a
     * section with three questions gets "1", "2" and "3" in position order. Nullable string fields
     * become empty strings, while the scoring and target fields after
     * picture_Comment_Mandatory_if_failed__c are passed through unchanged.
     */
    private fun MutableList<InspectionQuestion>.transformToQuestionTemp(): MutableList<InspectionQuestionTemp> {
        val result = arrayListOf<InspectionQuestionTemp>()
        forEachIndexed { index, it ->
            result.add(
                InspectionQuestionTemp(
                    boxId = it.id,
                    objectID = it.objectID,
                    comment__c = it.comment__c ?: "",
                    currencyIsoCode = it.currencyIsoCode ?: "",
                    HSEQuestion__c = it.HSEQuestion__c ?: "",
                    question__c = it.question__c ?: "",
                    roomInspection__c = it.roomInspection__c ?: "",
                    selectedOption__c = it.selectedOption__c ?: "",
                    inspectionTemplate__c = it.inspectionTemplate__c ?: "",
                    score__c = it.score__c ?: "",
                    name = it.name ?: "",
                    uri = it.uri ?: "",
                    weightage__c = it.weightage__c ?: "",
                    is_Weightage__c = it.is_Weightage__c ?: "",
                    createdDate = it.createdDate ?: "",
                    isCommentMandatory__c = it.isCommentMandatory__c ?: "",
                    isPictureMandatory__c = it.isPictureMandatory__c ?: "",
                    question_Categories__c = it.question_Categories__c ?: "",
                    question_Type__c = it.question_Type__c ?: "",
                    inspection_Section_Postion__c = it.inspection_Section_Postion__c ?: "",
                    section_Name__c = it.section_Name__c ?: "",
                    position__c = it.position__c ?: "",
                    serialNumber = (index + 1).toString(), //index
                    picture_Comment_Mandatory_if_failed__c = it.picture_Comment_Mandatory_if_failed__c,
                    viewType = 2, //not numbered
                    site__c = it.site__c,
                    total_points__c = it.total_Points__c,
                    severity_level__c = it.severity_Level__c,
                    points_awarded__c = it.points_Awarded__c,
                    isTimeResponse = it.isTimeResponse__c,
                    targetOperator_1 = it.target_Operator_1__c,
                    targetValue_1 = it.target_Value_1__c,
                    targetOperator_2 = it.target_Operator_2__c,
                    targetValue_2 = it.target_Value_2__c,
                    selectedResponseTime = it.selected_Response_Time__c
                )
            )
        }
        return result
    }

    /**
     * Builds a new stored row from a display row and attaches it to inspectionId instead of the
     * row's own inspection. It marks the row locally created so that
     * insertInspectionQuestionToSalesforce will push it. boxId and inspectionTemplate__c are not
     * copied. Any exception is printed and reported as false.
     */
    fun insertQuestion(questionTemp: InspectionQuestionTemp, inspectionId: String): Boolean {
        return try {
            ObjectBox.questionBox.put(
                InspectionQuestion(
                    objectID = questionTemp.objectID,
                    comment__c = questionTemp.comment__c,
                    currencyIsoCode = questionTemp.currencyIsoCode,
                    HSEQuestion__c = questionTemp.HSEQuestion__c,
                    question__c = questionTemp.question__c,
                    roomInspection__c = inspectionId,
                    selectedOption__c = questionTemp.selectedOption__c,
                    score__c = questionTemp.score__c,
                    weightage__c =  questionTemp.weightage__c,
                    is_Weightage__c =  questionTemp.is_Weightage__c,
                    isCommentMandatory__c = questionTemp.isCommentMandatory__c,
                    isPictureMandatory__c = questionTemp.isPictureMandatory__c,
                    question_Categories__c = questionTemp.question_Categories__c,
                    question_Type__c = questionTemp.question_Type__c,
                    inspection_Section_Postion__c = questionTemp.inspection_Section_Postion__c,
                    section_Name__c = questionTemp.section_Name__c,
                    position__c = questionTemp.position__c,
                    picture_Comment_Mandatory_if_failed__c = questionTemp.picture_Comment_Mandatory_if_failed__c,
                    isLocallyCreated = true,
                    site__c = questionTemp.site__c,
                    total_Points__c = questionTemp.total_points__c,
                    severity_Level__c = questionTemp.severity_level__c,
                    points_Awarded__c = questionTemp.points_awarded__c,
                    isTimeResponse__c = questionTemp.isTimeResponse,
                    target_Operator_1__c = questionTemp.targetOperator_1,
                    target_Operator_2__c = questionTemp.targetOperator_2,
                    target_Value_1__c = questionTemp.targetValue_1,
                    target_Value_2__c = questionTemp.targetValue_2,
                    selected_Response_Time__c = questionTemp.selectedResponseTime
                )
            )
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Finds the stored row by its box id and returns false when none exists. Only the
     * answer-related fields are copied, and isLocallyUpdated marks the row for
     * updateInspectionQuestionToSalesforce.
     */
    fun updateQuestion(questionTemp: InspectionQuestionTemp): Boolean {
        return try {
            (ObjectBox.questionBox.get(questionTemp.boxId) ?: return false).apply {
                score__c = questionTemp.score__c
                comment__c = questionTemp.comment__c
                isCommentMandatory__c = questionTemp.isCommentMandatory__c
                isPictureMandatory__c = questionTemp.isPictureMandatory__c
                selectedOption__c = questionTemp.selectedOption__c
                points_Awarded__c = questionTemp.points_awarded__c
                selected_Response_Time__c = questionTemp.selectedResponseTime
                isLocallyUpdated = true
            }.also {
                ObjectBox.questionBox.put(it)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Repoints every question of one inspection id to another, putting each row separately.
     */
    fun updateInspectionId(oldInspectionId: String, newInspectionId: String) {
        ObjectBox.questionBox.query().equal(
            InspectionQuestion_.RoomInspection__c, oldInspectionId, QueryBuilder.StringOrder.CASE_SENSITIVE
        ).build().find().forEach {
            it.roomInspection__c = newInspectionId
            ObjectBox.questionBox.put(it)
        }
    }

    /**
     * The result starts as the generic error and only changes on success. A response that is not
     * successful, or a null client, therefore returns that error without touching local data.
     */
    suspend fun insertInspectionQuestionToSalesforce(
        context: Context, inspectionQuestion: InspectionQuestion, isDefault: Boolean, restClient: RestClient?
    ): Resource<String> {
        var result: Resource<String> = Resource.error("", context.getString(R.string.error_message))
        // Captured before objectID is overwritten, because the child repositories find their
        // records by the old question id.
        val key = inspectionQuestion.objectID
        try {
            val fields = StringUtils.getInspectionQuestionsFieldsSyncUp(inspectionQuestion)
            if (!isDefault) {
                // The non-default path posts the synced fields with a fixed API version string and
                // reads the new record id from the JSON reply.
                val request: RestRequest? = RestRequest.getRequestForCreate("v49.0", "InspectionQuestion__c", fields)
                val response: RestResponse? = restClient?.sendSync(request)
                if (response?.isSuccess == true) {
                    val jsonObject = response.asJSONObject()
                    val newObjectID = jsonObject.get("id") as String
                    inspectionQuestion.objectID = newObjectID
                    inspectionQuestion.isLocallyCreated = false
                    // The create has just sent the current field values, so any pending local
                    // update is cleared as well, avoiding a second push.
                    if (inspectionQuestion.isLocallyUpdated) inspectionQuestion.isLocallyUpdated = false
                    // The question is saved under its new id before the child records are
                    // repointed. If a child update throws, the result becomes an error even though
                    // the question row already carries the new id.
                    ObjectBox.questionBox.put(inspectionQuestion)
                    inspectionAnswerRepository.updateQuestionId(key, newObjectID)
                    contentVersionRepository.updateQuestionId(key, newObjectID)
                    correctiveActionRepository.updateQuestionId(key,newObjectID,inspectionQuestion.roomInspection__c ?: "")
                    result = Resource.success(newObjectID)
                }
            } else {
                // The default login path posts the same fields through Retrofit. A successful
                // response with no body leaves the result as the error.
                val response = RetrofitBuilder.retrofitApi?.insertInspectionQuestion(fields)
                if (response?.isSuccessful == true) {
                    response.body()?.let {
                        val objectId = it.get("id").asString
                        inspectionQuestion.objectID=objectId
                        inspectionQuestion.isLocallyCreated = false
                        if (inspectionQuestion.isLocallyUpdated) inspectionQuestion.isLocallyUpdated = false
                        ObjectBox.questionBox.put(inspectionQuestion)
                        inspectionAnswerRepository.updateQuestionId(key,objectId)
                        contentVersionRepository.updateQuestionId(key,objectId)
                        correctiveActionRepository.updateQuestionId(key,objectId,inspectionQuestion.roomInspection__c ?: "")
                        result = Resource.success(objectId)
                    }
                }
            }
        } catch (e: Exception) {
            result = Resource.error("", e.message.toString())
        }
        return result
    }

    /**
     * Pushes a locally edited row under its existing objectID and clears isLocallyUpdated only
     * after the server accepts it. On any failure the flag stays set, so the row remains pending.
     */
    suspend fun updateInspectionQuestionToSalesforce(
        context: Context, inspectionQuestion: InspectionQuestion, isDefault: Boolean, restClient: RestClient?
    ): Resource<String> {
        var result: Resource<String> = Resource.error("", context.getString(R.string.error_message))
        try {
            val objectId = inspectionQuestion.objectID
            val fields = StringUtils.getInspectionQuestionsFieldsSyncUp(inspectionQuestion)
            if (!isDefault) {
                val request: RestRequest? = RestRequest.getRequestForUpdate("v49.0", "InspectionQuestion__c", objectId, fields)
                val response: RestResponse? = restClient?.sendSync(request)
                if (response?.isSuccess == true) {
                    inspectionQuestion.isLocallyUpdated=false
                    ObjectBox.questionBox.put(inspectionQuestion)
                    result = Resource.success("")
                }
            } else {
                // The Retrofit update carries the record id inside the field set, while the
                // RestClient path passes it separately to getRequestForUpdate.
                fields.put("Id", objectId)
                val response = RetrofitBuilder.retrofitApi?.updateInspectionQuestion(fields)
                if(response?.isSuccessful == true) {
                    inspectionQuestion.isLocallyUpdated=false
                    ObjectBox.questionBox.put(inspectionQuestion)
                    result = Resource.success("")
                }
            }
        } catch (e: Exception) {
            result = Resource.error("", e.message.toString())
        }
        return result
    }

    /**
     * Returns the stored rows for one inspection in query order, without the section grouping or
     * numbering used by getQuestions.
     */
    fun getInspectionQuestionList(inspectionId: String): List<InspectionQuestion> {
        return ObjectBox.questionBox.query().equal(
            InspectionQuestion_.RoomInspection__c, inspectionId, QueryBuilder.StringOrder.CASE_SENSITIVE
        ).build().find()
    }

    /**
     * Overwrites the display row's two mandatory flags with the stored values, found by objectID,
     * and returns nothing. When no stored row matches, both flags become "false".
     */
    fun resetMandatory(questionTemp: InspectionQuestionTemp) {
        val question = ObjectBox.questionBox.query().equal(
            InspectionQuestion_.objectID, questionTemp.objectID, QueryBuilder.StringOrder.CASE_SENSITIVE
        ).build().findFirst()
        questionTemp.apply {
            isPictureMandatory__c=(question?.isPictureMandatory__c ?: false).toString()
            isCommentMandatory__c=(question?.isCommentMandatory__c ?: false).toString()
        }
    }
}
