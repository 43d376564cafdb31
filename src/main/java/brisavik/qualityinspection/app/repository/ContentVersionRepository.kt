/*
 * Downloads, stores and uploads ContentVersion records tied to inspection questions and
 * corrective-action tasks, keeping their binary data as files in the app's external pictures
 * folder. The isDefault flag picks the transport in each network method: true means the Retrofit
 * API, false means a Salesforce RestClient. writeFile first calls cleanFolder, then fetches the
 * bytes, and saveImageToExternalStorage writes them and sets local_path_toImage to a FileProvider
 * URI. Both steps share writtenFiles, so files this instance has written survive later cleanups.
 * The query methods read the ObjectBox box by task or question id and skip deleted records.
 * insertImageToSalesforce stores the server id and clears isCreated, which removes the record from
 * the ToUpload queries.
 */
package brisavik.qualityinspection.app.repository

import android.content.Context
import android.os.Environment
import android.util.ArrayMap
import android.util.Base64
import androidx.core.content.FileProvider
import com.google.gson.JsonObject
import com.salesforce.androidsdk.rest.ApiVersionStrings
import com.salesforce.androidsdk.rest.RestClient
import com.salesforce.androidsdk.rest.RestRequest
import io.objectbox.query.QueryBuilder
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import brisavik.qualityinspection.app.data.api.RetrofitBuilder
import brisavik.qualityinspection.app.data.api.SOQL
import brisavik.qualityinspection.app.data.local.ContentVersion
import brisavik.qualityinspection.app.data.local.ContentVersion_
import brisavik.qualityinspection.app.data.local.InspectionQuestion
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.data.model.CorrectiveActionParser
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.ui.signature.SignatureView
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.Resource
import brisavik.qualityinspection.app.utils.RestDataDownload
import brisavik.qualityinspection.app.utils.StringUtils

class ContentVersionRepository {

    /**
     * With isDefault true, posts body to the Retrofit API and returns the list only from a
     * successful response; a null API or a failed call gives null. Otherwise body is ignored, and
     * a ContentVersion SOQL query for the decrypted siteId runs through RestDataDownload at the
     * context's API version.
     */
    suspend fun getContentVersion(
        body: RequestBody,
        context: Context,
        siteId: String,
        isDefault: Boolean,
        client: RestClient?
    ): List<ContentVersion>? {

        return if (isDefault) {
            val response = RetrofitBuilder.retrofitApi?.getContentVersion(body)
            if (response != null && response.isSuccessful && response.body() is List<ContentVersion>) {
                response.body() as List<ContentVersion>
            } else null
        } else {
            RestDataDownload().callRestAPI(
                ApiVersionStrings.getVersionNumber(context),
                SOQL.getSoql("ContentVersion", AppUtils.decrypt(siteId)),
                ContentVersion::class.java,
                client
            )
        }
    }

    /**
     * Inserts only when no stored record already has the same contentVersionID. The whole box is
     * loaded for the check, so its cost grows with the number of stored records. A null argument
     * is never stored.
     */
    fun saveContentVersion(contentVersion: ContentVersion?) {

        val contentListFromDB = ObjectBox.contentVersion.all
        val checkData =
            contentListFromDB.find { it.contentVersionID == contentVersion?.contentVersionID }
        if (checkData == null) {
            contentVersion?.let { ObjectBox.contentVersion.put(it) }
        }

    }

    /**
     * A record is added once for every question or corrective action it matches, so it can appear
     * more than once. For example, a record whose inspectionQuestion__c is Q1, with Q1 in list and
     * one caList entry whose inspectionQuestion__c is Q1, is added twice. A null listDownloaded
     * gives an empty list.
     */
    fun getContentOfQuestions(
        listDownloaded: List<ContentVersion>?,
        list: List<InspectionQuestion>,
        caList: List<CorrectiveActionParser>
    ): List<ContentVersion> {

        val newList = ArrayList<ContentVersion>()
        listDownloaded?.forEach {
            // this is sod question
            list.forEach { inspectionQuestion ->
                if (it.inspectionQuestion__c == inspectionQuestion.objectID) {
                    newList.add(it)
                }
            }
            // this is ca question
            caList.forEach { cAparser ->
                if (it.inspectionQuestion__c == cAparser.inspectionQuestion__c) {
                    newList.add(it)
                } else if (it.task__c == cAparser.correctiveActionId) {
                    newList.add(it)
                }
            }


        }
        return newList
    }

    /**
     * Returns the same contentVersion with local_path_toImage set, or null when the download fails
     * or produces no bytes.
     */
    suspend fun writeFile(
        context: Context,
        contentVersion: ContentVersion,
        isDefault: Boolean,
        restClient: RestClient?
    ): ContentVersion? {


        // Every call first removes files in the BrisavikSMS pictures folder that no stored record
        // refers to and that no earlier call wrote.
        cleanFolder(context)
        val contentVersionID = contentVersion.contentVersionID

        // Fetches the raw VersionData bytes from the REST endpoint. A null restClient leaves
        // response null, so the result is null.
        return if (!isDefault) {
            val response =
                restClient?.sendSync(
                    RestRequest(
                        RestRequest.RestMethod.GET,
                        "/services/data/v49.0/sobjects/ContentVersion/${contentVersion.contentVersionID}/VersionData"
                    )
                )
            if (response != null && response.isSuccess) {
                saveImageToExternalStorage(context, response?.asBytes(), contentVersion)
            } else {
                null
            }

        } else {

            // The API returns the data as a base64 string, which getImagesUriCV reports as empty
            // on any failure. An empty string decodes to zero bytes, and that case is treated as a
            // failed download.
            return if (contentVersionID != null) {

                val requestBody = contentVersionBody(contentVersionID)
                val url: String = getImagesUriCV(requestBody)
                // converting base 64 to an image
                val bytes = Base64.decode(url, 0)
                if (bytes.isNotEmpty()) {
                    saveImageToExternalStorage(context, bytes, contentVersion)
                } else {
                    null
                }
            } else {
                null
            }


        }

    }

    /**
     * The target path comes from SignatureView.getOutputMediaFile with isUnique true. With null
     * bytes, nothing is written, but the name is still recorded and a URI is still returned. Any
     * exception returns null, including a write failure or a path outside the provider's
     * configured roots.
     */
    private fun saveImageToExternalStorage(
        context: Context,
        responseBytes: ByteArray?,
        value: ContentVersion
    ): ContentVersion? {

        return try {
            val fullPath = SignatureView.getOutputMediaFile(context, type = 1, isUnique = true)
            val file = File(fullPath)
            responseBytes?.let {
                file.writeBytes(it)
            }
            // Recording the name keeps the next cleanFolder from deleting this file before the
            // caller has stored the record that carries its URI.
            writtenFiles.add(file.name)
            val uri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider", file
            ).toString()

            // cleanFolder recognises a stored URI by whether it ends with "/" plus a file name, so
            // the file name must remain the last segment of this URI.
            value.local_path_toImage = uri
            value

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Runs over Pictures/BrisavikSMS/ under the app-specific external files directory. A missing
     * directory or an unreadable listing leaves every file in place.
     */
    private fun cleanFolder(context: Context) {

        val fullPath: String =
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                .toString() + APP_PATH_SD_CARD

        val myDir = File(fullPath)

// delete the unreferenced files inside the folder before adding a file
        if (myDir.isDirectory) {
            val children: Array<String>? = myDir.list()
            if (children != null) {
                val savedPaths = ObjectBox.contentVersion.all.mapNotNull { it.local_path_toImage }
                for (i in children.indices) {
                    // A file is kept if writtenFiles holds its name or any stored
                    // local_path_toImage ends with "/" and that name. For example, a.jpg survives
                    // while a stored URI ends in "/a.jpg", whereas b.jpg with no record and no
                    // entry in writtenFiles is deleted.
                    if (children[i] !in writtenFiles && savedPaths.none { it.endsWith("/" + children[i]) }) {
                        File(myDir, children[i]).delete()
                    }
                }
            }
        }
    }

    /**
     * Never cleared, so it holds every name written during this instance's lifetime.
     */
    private val writtenFiles = mutableSetOf<String>()

    /**
     * Concatenated directly onto the pictures directory string, so it needs both the leading and
     * the trailing slash.
     */
    private val APP_PATH_SD_CARD: String = "/BrisavikSMS/"


    /**
     * Returns Version_Data__c from the first list element. A failed call, an empty list or a parse
     * error gives "", and so does a missing or non-string field, because it throws inside the try.
     */
    private suspend fun getImagesUriCV(body: RequestBody): String {

        val response = RetrofitBuilder.retrofitApi?.getImagesUriCV(body)
        var dataUri = ""
        if (response != null && response.isSuccessful && response.body() is List<JsonObject>) {

            try {
                val objectJson = response.body() as List<JsonObject>?
                if (objectJson != null) {
                    if (objectJson.isNotEmpty()) {
                        val localData = objectJson[0].get("Version_Data__c")
                        dataUri = localData.asString
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return dataUri
    }

    /**
     * Builds a JSON body of the form {"cvId": cvId} for getImagesUriCV.
     */
    private fun contentVersionBody(cvId: String): RequestBody {

        val jsonParams: MutableMap<String, String> = ArrayMap()
        jsonParams["cvId"] = cvId
        val bodyString = JSONObject(jsonParams).toString()
        return bodyString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

    }

    /**
     * Puts each non-deleted record of the task at index 1 of the list keyed by its picture order,
     * treating a null order as 0. Orders that are not already keys are skipped, so the caller
     * decides which slots exist. Every list must have at least two elements. When records share an
     * order, the last one found wins.
     */
    fun getImageMapByTaskId(
        taskId: String,
        map: MutableMap<Int?, MutableList<ContentVersion>>,

        ): MutableMap<Int?, MutableList<ContentVersion>> {

        val dbData = ObjectBox.contentVersion.query()
            .equal(
                ContentVersion_.Task__c, taskId, QueryBuilder.StringOrder.CASE_SENSITIVE
            )
            .equal(ContentVersion_.isDeleted, false)
            .order(ContentVersion_.Inspection_Picture_Order__c)
            .build().find()

        dbData.forEach {
            if (map.containsKey(it.inspection_Picture_Order__c ?: 0))
                map[it.inspection_Picture_Order__c ?: 0]?.set(1, it)
        }
        return map
    }

    /**
     * Works like the task variant but fills index 0. A record with a null order is skipped
     * entirely instead of falling back to key 0.
     */
    fun getImageMapByQuestionId(
        questionId: String,
        map: MutableMap<Int?, MutableList<ContentVersion>>,

        ): MutableMap<Int?, MutableList<ContentVersion>> {

        val dbData = ObjectBox.contentVersion.query()
            .equal(
                ContentVersion_.InspectionQuestion__c, questionId, QueryBuilder.StringOrder.CASE_SENSITIVE
            )
            .equal(ContentVersion_.isDeleted, false)
            .order(ContentVersion_.Inspection_Picture_Order__c)
            .build().find()

        dbData.forEach {
            if (map.containsKey(it.inspection_Picture_Order__c)) {
                it.inspection_Picture_Order__c?.let { itemNo1 ->
                    map[itemNo1]?.set(0, it)
                }
            }
        }

        return map
    }

    fun getImageByQuestionId(
        questionId: String,
    ): List<ContentVersion> {

        return ObjectBox.contentVersion.query()
            .equal(
                ContentVersion_.InspectionQuestion__c, questionId,
                QueryBuilder.StringOrder.CASE_SENSITIVE
            )
            .equal(ContentVersion_.isDeleted, false)
            .order(ContentVersion_.Inspection_Picture_Order__c)
            .build().find()

    }

    /**
     * isCreated marks a record that has not yet been uploaded; insertImageToSalesforce clears it
     * once the server returns an id.
     */
    fun getImageByQuestionIdToUpload(
        questionId: String,
    ): List<ContentVersion> {

        return ObjectBox.contentVersion.query()
            .equal(
                ContentVersion_.InspectionQuestion__c, questionId,
                QueryBuilder.StringOrder.CASE_SENSITIVE
            )
            .equal(ContentVersion_.isCreated, true)
            .equal(ContentVersion_.isDeleted, false)
            .order(ContentVersion_.Inspection_Picture_Order__c)
            .build().find()

    }

    /**
     * Unlike the question variant, the results are left unordered.
     */
    fun getImageByTaskIdToUpload(
        taskId: String,
    ): List<ContentVersion> {

        return ObjectBox.contentVersion.query()
            .equal(
                ContentVersion_.Task__c, taskId,
                QueryBuilder.StringOrder.CASE_SENSITIVE
            )
            .equal(ContentVersion_.isCreated, true)
            .equal(ContentVersion_.isDeleted, false)
            .build().find()

    }

    /**
     * Rewrites every matching record, including deleted ones, with a separate put for each record.
     */
    fun updateQuestionId(oldQuestionId: String, newQuestionId: String) {
        ObjectBox.contentVersion.query()
            .equal(
                ContentVersion_.InspectionQuestion__c, oldQuestionId,
                QueryBuilder.StringOrder.CASE_SENSITIVE
            )
            .build().find().forEach {
                it.inspectionQuestion__c = newQuestionId
                ObjectBox.contentVersion.put(it)
            }
    }

    fun updateTaskId(oldTaskId: String, newTaskId: String) {
        ObjectBox.contentVersion.query()
            .equal(
                ContentVersion_.Task__c, oldTaskId,
                QueryBuilder.StringOrder.CASE_SENSITIVE
            )
            .build().find().forEach {
                it.task__c = newTaskId
                ObjectBox.contentVersion.put(it)
            }
    }

    /**
     * Builds the field map with the question or the corrective-action variant, depending on
     * isQuestion. On success it stores the returned id, clears isCreated and saves the record. Any
     * other outcome returns the error resource, including a null client, a failed response or an
     * exception. The JSON body is used only by the Retrofit branch.
     */
    suspend fun insertImageToSalesforce(
        context: Context,
        inspectionId: String,
        contentVersion: ContentVersion,
        isDefault: Boolean,
        isQuestion: Boolean,
        restClient: RestClient?
    ): Resource<String> {
        var data: Resource<String> = Resource.error("", context.getString(R.string.error_message))

        try {

            val contentVersionSalesforce = if (isQuestion)
                StringUtils.getContentVersionHashMap(contentVersion, context, inspectionId)
            else
                StringUtils.getContentVersionHashMapForCA(contentVersion, context, inspectionId)

            val json = JSONObject(contentVersionSalesforce as Map<*, *>)
            val myBody = json.toString().toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )

            if (!isDefault) {
                val request: RestRequest = RestRequest.getRequestForCreate(
                    "v49.0",
                    "ContentVersion",
                    contentVersionSalesforce
                )
                val response = restClient?.sendSync(request)

                if (response != null && response.isSuccess) {
                    val jsonID = response.asJSONObject()
                    // A missing or non-string id throws here, and the catch turns that into the
                    // error result without saving anything.
                    val brisavikSOId = jsonID.get("id") as String
                    contentVersion.contentVersionID = brisavikSOId
                    contentVersion.isCreated = false
                    ObjectBox.contentVersion.put(contentVersion)
                    data = Resource.success("Success")
                }

            } else {
                val response = RetrofitBuilder.retrofitApi?.insertImage(
                    myBody
                )
                if (response != null && response.isSuccessful && response.body() is JsonObject) {
                    val objectJson = response.body() as JsonObject?
                    objectJson?.let {
                        contentVersion.contentVersionID = objectJson.get("id").asString
                        contentVersion.isCreated = false
                        ObjectBox.contentVersion.put(contentVersion)
                        data = Resource.success("Success")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return data
    }


}
