/*
 * Stores inspection answers locally with ObjectBox and syncs them with Salesforce. Answers are
 * downloaded for a site, saved while skipping ids already stored, edited offline with
 * locally-created and locally-updated flags, and later pushed back. Each network method takes an
 * isDefault switch: true goes through the Retrofit API, false goes through the Salesforce SDK
 * RestClient. After a successful insert, the local answerId is replaced by the server id and the
 * pending flags are cleared.
 */
package brisavik.qualityinspection.app.repository

import android.content.Context
import android.util.ArrayMap

import com.salesforce.androidsdk.rest.ApiVersionStrings
import com.salesforce.androidsdk.rest.RestClient
import com.salesforce.androidsdk.rest.RestRequest

import io.objectbox.query.QueryBuilder.StringOrder

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.api.RetrofitBuilder
import brisavik.qualityinspection.app.data.api.SOQL
import brisavik.qualityinspection.app.data.local.InspectionAnswer
import brisavik.qualityinspection.app.data.local.InspectionAnswer_
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.Resource
import brisavik.qualityinspection.app.utils.RestDataDownload
import brisavik.qualityinspection.app.utils.StringUtils

class InspectionAnswerRepository {

    /*
    Download inspection answers from the server
    */
    suspend fun getAnswersForAll(
        siteId: String, context: Context,
        isDefault: Boolean, client: RestClient?
    ): List<InspectionAnswer>? {
        // siteId arrives encrypted and is decrypted before it goes into the query.
        val soql = SOQL.getInspectionAnswerSOQL(AppUtils.decrypt(siteId))
        // The query and a size of 500000 are wrapped in a JSON body for the Retrofit endpoint.
        val params = ArrayMap<String, Any>().apply {
            put("query", soql)
            put("size", 500000)
        }
        val jsonObject = JSONObject(params).toString()
        val postbody = jsonObject.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Only the Retrofit branch sends postbody; the RestClient branch below builds its own
        // query with SOQL.getSoql.
        if (isDefault) {
            val retrofitApi = RetrofitBuilder.retrofitApi
            val response = retrofitApi?.getInspectionAnswer(postbody)
            if (response != null && response.isSuccessful) {
                return response.body()
            }
        } else {
            val download = RestDataDownload()
            val apiVersion = ApiVersionStrings.getVersionNumber(context)
            val soql = SOQL.getSoql("Inspection_Answer__c", AppUtils.decrypt(siteId))
            return download.callRestAPI(
                apiVersion,
                soql, InspectionAnswer::class.java, client
            )
        }
        // Reached when the Retrofit API is null or the call fails, so callers must handle a null
        // result.
        return null
    }

    /*
    Save inspection answers to the database
    */
    fun saveAnswers(inspectionAnswerList: List<InspectionAnswer>, siteId: String) {
        // Holds the incoming answerIds that already exist in the box; those answers are left out
        // of the final put.
        val idsNotSaved = arrayListOf<String?>()
        // site__c is set on every answer in the list, including those that are skipped.
        inspectionAnswerList.forEach { answer ->
            answer.site__c = siteId
            // The whole box is read again on each iteration, so every answer is checked against
            // all stored records.
            val answers = ObjectBox.answerBox.all
            // The check is only against stored rows: two new answers sharing an answerId in the
            // same list are both saved.
            val exists = answers.any { it.answerId == answer.answerId }
            if (exists) {
                idsNotSaved.add(answer.answerId)
            }
        }
        ObjectBox.answerBox.put(inspectionAnswerList.filterNot { idsNotSaved.contains(it.answerId) })
    }

    /*
    Get the template answers list for the respective question.
    */
    fun getTemplatesAnswersOffline(questionsId: String): List<InspectionAnswer> {
        // Matches the question id case-sensitively and sorts the answers by Name.
        return ObjectBox.answerBox.query().equal(
            InspectionAnswer_.Inspection_Question__c,
            questionsId, StringOrder.CASE_SENSITIVE
        ).order(InspectionAnswer_.Name).build().find()
    }

    /*
    Save the existing response in inspection answer object
    */
    fun insertInspectionAnswer(
        idLocal: String,
        inspectionAnswerTemp: InspectionAnswer,
        responseType: String,
        questionsId: String
    ): Boolean {
        return try {
            // Only the two select types produce a record; any other response type returns false
            // without writing anything.
            if (responseType == "Multi Select" || responseType == "Single Select") {
                // id = 0 makes ObjectBox assign a new id on put. The record is flagged as created,
                // so it syncs through the insert call; its local id is unknown to the server.
                val inspectionAnswer = InspectionAnswer(
                    id = 0,
                    answerId = idLocal,
                    answer__c = inspectionAnswerTemp.answer__c,
                    correct_Option__c = inspectionAnswerTemp.correct_Option__c,
                    currencyIsoCode = inspectionAnswerTemp.currencyIsoCode,
                    inspection_Question__c = questionsId,
                    selected_Answer__c = inspectionAnswerTemp.selected_Answer__c,
                    treat_As_NA__c = inspectionAnswerTemp.treat_As_NA__c,
                    ResponseType__C = responseType,
                    isLocallyUpdated = false,
                    isLocallyCreated = true,
                    site__c = inspectionAnswerTemp.site__c
                )
                ObjectBox.answerBox.put(inspectionAnswer)
                true
            } else {
                // A false result here means the response type was not a select type, not that the
                // write failed.
                false
            }
        } catch (e: Exception) {
            // Any failure during the put is logged and reported as false.
            e.printStackTrace()
            false
        }
    }

    /*
    Update the answer in the existing answer object.
    */
    fun updateInspectionAnswer(inspectionAnswerTemp: InspectionAnswer): Boolean {
        return try {
            // Loads the stored row by its local ObjectBox id. If no row has that id, the field
            // access below throws and the method returns false.
            val inspectionAnswer = ObjectBox.answerBox.get(inspectionAnswerTemp.id)
            // Only the option and selection fields are copied. Other changes on the passed object
            // are not stored.
            inspectionAnswer.correct_Option__c = inspectionAnswerTemp.correct_Option__c
            inspectionAnswer.selected_Answer__c = inspectionAnswerTemp.selected_Answer__c
            // Marks the row for the update sync in updateInspectionAnswerToSalesforce.
            inspectionAnswer.isLocallyUpdated = true
            ObjectBox.answerBox.put(inspectionAnswer)
            true
        } catch (e: Exception) {
            false
        }
    }

    /* Point the stored answers of the old question id to the new question id.
    * */
    fun updateQuestionId(oldQuestionId: String, newQuestionId: String) {
        // Finds all answers attached to oldQuestionId, using case-sensitive matching.
        val answers = ObjectBox.answerBox.query()
            .equal(InspectionAnswer_.Inspection_Question__c, oldQuestionId, StringOrder.CASE_SENSITIVE)
            .build()
            .find()
        // Each answer is put separately, so an exception partway through leaves some answers moved
        // and others not.
        answers.forEach { inspectionAnswer ->
            inspectionAnswer.inspection_Question__c = newQuestionId
            ObjectBox.answerBox.put(inspectionAnswer)
        }
    }

    /*
    Insert the new answer on Inspection_Answer__c object on Salesforce.
    */
    suspend fun insertInspectionAnswerToSalesforce(
        context: Context,
        inspectionAnswer: InspectionAnswer,
        isDefault: Boolean,
        restClient: RestClient?
    ): Resource<String?> {
        // Starts as the error result; it becomes success only when the server returns an id.
        var errorResource = Resource.error("", context.getString(R.string.error_message))
        try {
            // The field map comes from the answer's current values.
            val fields =
                StringUtils.getInspectionAnswersFieldsSyncUp(inspectionAnswer)
            if (isDefault) {
                val response =
                    RetrofitBuilder.retrofitApi?.insertInspectionAnswer(fields)
                if (response?.isSuccessful == true) {
                    // A successful response with a null body leaves the error result in place.
                    response.body()?.let { obj ->
                        val savedAnswerId = obj["id"].asString
                        // The local answerId from insertInspectionAnswer is overwritten with the
                        // server id, so later updates address the server record.
                        inspectionAnswer.answerId = savedAnswerId
                        inspectionAnswer.isLocallyCreated = false
                        // The update flag is cleared as well, since the insert carried the
                        // answer's current fields.
                        if (inspectionAnswer.isLocallyUpdated) {
                            inspectionAnswer.isLocallyUpdated = false
                        }
                        ObjectBox.answerBox.put(inspectionAnswer)
                        errorResource = Resource.success(savedAnswerId)
                    }
                }
            } else {
                // Uses a fixed API version here, while getAnswersForAll reads it from the context.
                val request = RestRequest.getRequestForCreate(
                    "v49.0",
                    "Inspection_Answer__c", fields
                )
                val response = restClient?.sendSync(request)
                if (response?.isSuccess == true) {
                    val answerId: String = response.asJSONObject().get("id") as String
                    inspectionAnswer.answerId = answerId
                    inspectionAnswer.isLocallyCreated = false
                    if (inspectionAnswer.isLocallyUpdated) {
                        inspectionAnswer.isLocallyUpdated = false
                    }
                    ObjectBox.answerBox.put(inspectionAnswer)
                    errorResource = Resource.success(answerId)
                }
            }
        } catch (_: Exception) {
        }
        return errorResource
    }

    /*
    Update the existing answer on Salesforce.
    */
    suspend fun updateInspectionAnswerToSalesforce(
        context: Context,
        inspectionAnswer: InspectionAnswer,
        isDefault: Boolean,
        restClient: RestClient?
    ): Resource<String?> {
        // As with insert, the error result is returned unless a success replaces it.
        var errorResource = Resource.error("", context.getString(R.string.error_message))
        try {
            val answerId = inspectionAnswer.answerId
            val fields = StringUtils.getInspectionAnswersUpdateFieldsSyncUp(inspectionAnswer)
            if (isDefault) {
                // Retrofit needs the record Id inside the field map; the RestClient request below
                // takes it as a separate argument instead.
                fields.put("Id", answerId)
                val response =
                    RetrofitBuilder.retrofitApi?.updateInspectionAnswer(fields)
                if (response?.isSuccessful == true) {
                    // Only the update flag is cleared; answerId and isLocallyCreated stay
                    // unchanged.
                    inspectionAnswer.isLocallyUpdated = false
                    ObjectBox.answerBox.put(inspectionAnswer)
                    // Success carries an empty string, because an update yields no new id.
                    errorResource = Resource.success("")
                }
            } else {
                val request = RestRequest.getRequestForUpdate(
                    "v49.0",
                    "Inspection_Answer__c", answerId, fields
                )
                val response = restClient?.sendSync(request)
                if (response?.isSuccess == true) {
                    inspectionAnswer.isLocallyUpdated = false
                    ObjectBox.answerBox.put(inspectionAnswer)
                    errorResource = Resource.success("")
                }
            }
        } catch (e: Exception) {
            // Failures are logged, and the error result is still returned.
            e.printStackTrace()
        }
        return errorResource
    }

    /*
    Get the existing answer of the respective question.
    */
    fun getInspectionAnswerList(inspectionQuestionId: String): List<InspectionAnswer> {
        // Same case-sensitive question filter as getTemplatesAnswersOffline, but the results are
        // not sorted.
        return ObjectBox.answerBox.query()
            .equal(
                InspectionAnswer_.Inspection_Question__c,
                inspectionQuestionId, StringOrder.CASE_SENSITIVE
            )
            .build()
            .find()
    }

}
