/*
 * Declares the back-end endpoints as Retrofit suspend functions that return the whole Response, so
 * callers check the HTTP status and body themselves. Reads post a JSON RequestBody with an
 * explicit Content-Type header and get Gson-parsed lists; writes are form-encoded, sending each
 * HashMap entry as one field, and return the raw JsonObject reply. Seven reads share the
 * api/getquery path and differ only in the type the reply is parsed into, so the body they send
 * decides what comes back. Paths are relative to the base URL set in RetrofitBuilder.
 */
package brisavik.qualityinspection.app.data.api

import com.google.gson.JsonObject

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

import brisavik.qualityinspection.app.data.local.Asset
import brisavik.qualityinspection.app.data.local.Building
import brisavik.qualityinspection.app.data.local.CollaborationGroup
import brisavik.qualityinspection.app.data.local.ContentVersion
import brisavik.qualityinspection.app.data.local.DocumentFolder
import brisavik.qualityinspection.app.data.local.FunctionalArea
import brisavik.qualityinspection.app.data.local.InspectionAnswer
import brisavik.qualityinspection.app.data.local.InspectionQuestion
import brisavik.qualityinspection.app.data.local.Productivity
import brisavik.qualityinspection.app.data.local.RecordType
import brisavik.qualityinspection.app.data.local.RoomTypeByCountryAndSegment
import brisavik.qualityinspection.app.data.local.User
import brisavik.qualityinspection.app.data.model.CorrectiveActionParser
import brisavik.qualityinspection.app.data.model.EmployeeParser
import brisavik.qualityinspection.app.data.model.MetadataModel
import brisavik.qualityinspection.app.data.model.RoomInspectionParser
import brisavik.qualityinspection.app.data.model.RoomParser
import brisavik.qualityinspection.app.data.model.SubContractorParser
import brisavik.qualityinspection.app.data.model.TemplateParser
import brisavik.sms.e_dailyassignment.data.model.SiteParser

interface Api {

    /**
     * Unlike the other paths, generateAuthToken has no api/ prefix; the reply is parsed straight
     * into the local User entity.
     */
    @Headers("Content-Type: application/json")
    @POST("generateAuthToken")
    suspend fun loginUser(@Body params: RequestBody?): Response<User>

    @Headers("Content-Type: application/json")
    @POST("api/getSitesByEmpId")
    suspend fun getSites(@Body params: RequestBody?): Response<List<SiteParser>>

    /**
     * Assets parse straight into the local Asset entity type rather than a parser model.
     */
    @Headers("Content-Type: application/json")
    @POST("api/getAsset")
    suspend fun getAsset(@Body params: RequestBody?): Response<List<Asset>>


    /**
     * The only call with neither a body nor a Content-Type header; it posts an empty request and
     * gets a list of RecordType.
     */
    @POST("api/getCAIrectype")
    suspend fun getRecordId(): Response<List<RecordType>>

    /**
     * Form encoding turns each map entry into a key=value field, with each value passed through
     * toString by Retrofit's default string conversion.
     */
    @FormUrlEncoded
    @POST("api/insertroom")
    suspend fun insertRoom(@FieldMap map: HashMap<String, Any>): Response<JsonObject>

    @FormUrlEncoded
    @POST("api/insertroominspection")
    suspend fun insertRoomInspection(@FieldMap map: HashMap<String, Any>): Response<JsonObject>

    @FormUrlEncoded
    @POST("api/updateroominspection")
    suspend fun updateRoomInspection(@FieldMap map: HashMap<String, Any>): Response<JsonObject>

    @FormUrlEncoded
    @POST("api/updateroominspectionstatus")
    suspend fun updateInspectionStatusWithSignatureID(@FieldMap map: HashMap<String, Any>): Response<JsonObject>

    @Headers("Content-Type: application/json")
    @POST("api/getroomdetails")
    suspend fun getRoom(@Body params: RequestBody?): Response<List<RoomParser>>

    /**
     * This and getTemplates, getInspectionAnswer, getResponsibleParty, getQuery,
     * getCorrectiveActions and getEmployees all post to api/getquery; only the declared reply type
     * differs, so the body sent here must ask for rows that fit RoomInspectionParser.
     */
    @Headers("Content-Type: application/json")
    @POST("api/getquery")
    suspend fun getRoomInspection(@Body params: RequestBody?): Response<List<RoomInspectionParser>>

    @Headers("Content-Type: application/json")
    @POST("api/getroomtypebyconseg")
    suspend fun getRoomTypeByCountryAndSegment(@Body params: RequestBody?): Response<List<RoomTypeByCountryAndSegment>>

    @Headers("Content-Type: application/json")
    @POST("api/getquery")
    suspend fun getTemplates(@Body params: RequestBody?): Response<List<TemplateParser>>

    @Headers("Content-Type: application/json")
    @POST("api/getquery")
    suspend fun getInspectionAnswer(@Body params: RequestBody?): Response<List<InspectionAnswer>>

    /**
     * The reply stays as untyped JsonObject items, so callers read its fields by name.
     */
    @Headers("Content-Type: application/json")
    @POST("api/getcvfiles")
    suspend fun getImagesUriCV(@Body params: RequestBody?): Response<List<JsonObject>>

    @Headers("Content-Type: application/json")
    @POST("api/getquery")
    suspend fun getResponsibleParty(@Body params: RequestBody?): Response<List<JsonObject>>

    @Headers("Content-Type: application/json")
    @POST("api/getTemplatesQuestions")
    suspend fun getQuestions(@Body params: RequestBody?): Response<List<InspectionQuestion>>


    /**
     * Same InspectionQuestion reply type as getQuestions and getPlannedInspectionQuestions, but
     * through the shared getquery path.
     */
    @Headers("Content-Type: application/json")
    @POST("api/getquery")
    suspend fun getQuery(@Body params: RequestBody?): Response<List<InspectionQuestion>>

    @Headers("Content-Type: application/json")
    @POST("api/getRoomInspection")
    suspend fun getPlannedInspectionQuestions(@Body params: RequestBody?): Response<List<InspectionQuestion>>

    @FormUrlEncoded
    @POST("api/insertinspectionanswer")
    suspend fun insertInspectionAnswer(@FieldMap map: HashMap<String, Any>): Response<JsonObject>

    @FormUrlEncoded
    @POST("api/updateinspectionanswer")
    suspend fun updateInspectionAnswer(@FieldMap map: HashMap<String?, Any?>): Response<JsonObject>

    @FormUrlEncoded
    @POST("api/insertinspectionquestion")
    suspend fun insertInspectionQuestion(@FieldMap map: HashMap<String, Any>): Response<JsonObject>

    @FormUrlEncoded
    @POST("api/updateinspectionquestion")
    suspend fun updateInspectionQuestion(@FieldMap map: HashMap<String, Any>): Response<JsonObject>

    /**
     * Two insertImage overloads share api/insertCV: this one posts a JSON body, the next sends
     * form fields, and Kotlin picks between them by argument type, RequestBody or HashMap.
     */
    @Headers("Content-Type: application/json")
    @POST("api/insertCV")
    suspend fun insertImage(@Body params: RequestBody?): Response<JsonObject>

    @FormUrlEncoded
    @POST("api/insertCV")
    suspend fun insertImage(@FieldMap map: HashMap<String, Any>): Response<JsonObject>

    @FormUrlEncoded
    @POST("api/insertattachment")
    suspend fun insertAttachment(@FieldMap map: HashMap<String, Any>): Response<JsonObject>

    @FormUrlEncoded
    @POST("api/insertTask")
    suspend fun createTask(@FieldMap map: HashMap<String, Any>): Response<JsonObject>

    @FormUrlEncoded
    @POST("api/updateTask")
    suspend fun updateTask(@FieldMap map: HashMap<String, Any>): Response<JsonObject>

    @Headers("Content-Type: application/json")
    @POST("api/getquery")
    suspend fun getCorrectiveActions(@Body params: RequestBody?): Response<List<CorrectiveActionParser>>

    @Headers("Content-Type: application/json")
    @POST("api/getcontentversion")
    suspend fun getContentVersion(@Body params: RequestBody?): Response<List<ContentVersion>>

    @Headers("Content-Type: application/json")
    @POST("api/getDocumentsfolder")
    suspend fun getDocumentFolder(@Body params: RequestBody?): Response<List<DocumentFolder>>

    /**
     * getBuilding and getFunctionalArea each post to their own path and parse into local entity
     * types.
     */
    @Headers("Content-Type: application/json")
    @POST("api/getBuilding")
    suspend fun getBuilding(@Body params: RequestBody?): Response<List<Building>>

    @Headers("Content-Type: application/json")
    @POST("api/getFunctionalArea")
    suspend fun getFunctionalArea(@Body params: RequestBody?): Response<List<FunctionalArea>>

    /**
     * Both picklist calls parse into MetadataModel and differ only in the path they post to.
     */
    @Headers("Content-Type: application/json")
    @POST("api/picklists")
    suspend fun getMetadata(@Body params: RequestBody?): Response<List<MetadataModel>>

    @Headers("Content-Type: application/json")
    @POST("api/getRoomInspectionspicklist")
    suspend fun getMetadataForRoomInspection(@Body params: RequestBody?): Response<List<MetadataModel>>

    @Headers("Content-Type: application/json")
    @POST("api/getquery")
    suspend fun getEmployees(@Body params: RequestBody?): Response<List<EmployeeParser>>

    @Headers("Content-Type: application/json")
    @POST("api/getcollaboration")
    suspend fun getCollaboration(@Body params: RequestBody?): Response<List<CollaborationGroup>>

    @Headers("Content-Type: application/json")
    @POST("api/getAssigenedsubcontractor")
    suspend fun getSubContractor(@Body params: RequestBody?): Response<List<SubContractorParser>>
    /**
     * Parsed straight into the local Productivity entity, as Asset, Building, FunctionalArea and
     * other data.local types are.
     */
    @Headers("Content-Type: application/json")
    @POST("api/getproductivity")
    suspend fun getProductivity(@Body params: RequestBody?): Response<List<Productivity>>
}
