/*
 * Downloads a site's rooms through either a Retrofit endpoint or the Salesforce REST client,
 * chosen by isDefault, and stores them in ObjectBox.roomBox, which every query here reads.
 * saveLocalRoomOnSalesforce pushes rooms still flagged as locally created. For each room it writes
 * the server id back into the stored room, then points the linked inspection and its corrective
 * actions at that id. Because each room's outcome can overwrite the one before, the returned
 * Resource mostly reflects the last room processed.
 */
package brisavik.qualityinspection.app.repository

import android.content.Context
import com.salesforce.androidsdk.rest.ApiVersionStrings
import com.salesforce.androidsdk.rest.RestClient
import com.salesforce.androidsdk.rest.RestRequest
import com.salesforce.androidsdk.rest.RestResponse
import io.objectbox.query.QueryBuilder
import java.lang.ref.SoftReference
import java.net.UnknownHostException
import okhttp3.RequestBody
import brisavik.qualityinspection.app.data.api.RetrofitBuilder
import brisavik.qualityinspection.app.data.api.SOQL
import brisavik.qualityinspection.app.data.local.FunctionalArea
import brisavik.qualityinspection.app.data.local.InspectionQuestion
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.data.local.Room
import brisavik.qualityinspection.app.data.local.RoomInspection
import brisavik.qualityinspection.app.data.local.Room_
import brisavik.qualityinspection.app.data.model.RoomParser
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.NoInternetException
import brisavik.qualityinspection.app.utils.Resource
import brisavik.qualityinspection.app.utils.RestDataDownload
import brisavik.qualityinspection.app.utils.StringUtils

class RoomRepository {

    suspend fun getRooms(
        body: RequestBody,
        siteId: String,
        context: Context,
        isDefault: Boolean,
        client: RestClient?
    ): List<RoomParser>? {
        // With isDefault set, the body goes through Retrofit, and the parsed list is returned only
        // when the response is successful and has a body.
        if (isDefault) {
            val response = RetrofitBuilder.retrofitApi?.getRoom(body)
            if (response?.isSuccessful == true) {
                response.body()?.let { parserList ->
                    return parserList
                }
            }
        } else {
            val restDataDownload = RestDataDownload()
            val apiVersion = ApiVersionStrings.getVersionNumber(context)
            // The siteId is passed through AppUtils.decrypt before it is placed in the Room__c
            // SOQL, and the API version comes from the context.
            val soql = SOQL.getSoql("Room__c", AppUtils.decrypt(siteId))
            return restDataDownload.callRestAPI<RoomParser>(apiVersion, soql, RoomParser::class.java, client)
        }

        // Reached only in the isDefault branch, when retrofitApi is null, the call is unsuccessful
        // or the body is null.
        return null
    }

    /**
     * Each parser becomes a new Room that is put on its own. netUsableFloorArea__c goes through a
     * string template, so a null value is stored as the text "null".
     */
    fun saveRooms(roomList: List<RoomParser>) {
        roomList.forEach { parser ->
            val room = Room(
                roomId = parser.id,
                name = parser.name,
                roomType__c = parser.roomType__c,
                functionalArea__c = parser.functionalArea__c,
                floorPicklist__c = parser.floorPicklist__c,
                netUsableFloorArea__c = "${parser.netUsableFloorArea__c}",
                TECH_Site__c = parser.tECH_Site__c,
                CreatedById = parser.createdById,
                currencyIsoCode = parser.currencyIsoCode,
                site__c = parser.site__c,
                buildingNew__c = parser.buildingNew__c,
                functionalAreaName = parser.functionalArea__r.name
            )
            ObjectBox.roomBox.put(room)
        }
    }

    /**
     * Syncs locally created rooms with Salesforce.
     * Offline failures are reported as success with no id.
     * */
    suspend fun saveLocalRoomOnSalesforce(
        errorMessage: String,
        roomInspection: RoomInspection?,
        roomLocalId:String,
        siteId: String,
        isDefault: Boolean,
        restClient: RestClient?
    ): Resource<String> {
        // Starts as an error, so if no room succeeds and nothing throws, the caller gets
        // errorMessage.
        var updatedResource: Resource<String> = Resource.error(data = null, message = errorMessage)
        val locallyCreatedRoom = getLocallyCreatedRoom(roomLocalId, siteId)
        // Having nothing to sync counts as success.
        if (locallyCreatedRoom.isEmpty()) {
            updatedResource = Resource.success("Success")
        } else {
            // Rooms are sent in order, and each outcome can replace the result. For example, with
            // three rooms where the second throws a generic exception and the third succeeds, the
            // result is success with the third room's id.
            locallyCreatedRoom.forEachIndexed { index, room ->
                try {
                    val jsonObject = StringUtils.getRoomFieldsSyncUp(room)
                    if (!isDefault) {
                        val recordTypeRequest: RestRequest =
                            RestRequest.getRequestForCreate(
                                "v49.0",
                                "Room__c",
                                jsonObject
                            )
                        val response: RestResponse? = restClient?.sendSync(recordTypeRequest)
                        if (response != null && response.isSuccess) {
                            val responseJson = response.asJSONObject()
                            // A missing id makes the JSONObject lookup throw, which reaches the
                            // generic catch below and yields an error result.
                            val id: String = responseJson["id"] as String
                            // Replacing the local id with the server id and clearing the flag
                            // keeps this room out of later getLocallyCreatedRoom results.
                            room.roomId = id
                            room.isLocallyCreated = false
                            updateSFIdInLocal(room)
                            updateAssociatedInspection(roomInspection, room)

                            if (index == locallyCreatedRoom.size - 1) {
                                // The id of the last synced room becomes the result
                                updatedResource = Resource.success(id)
                            }
                        }
                    } else {
                        val response =
                            RetrofitBuilder.retrofitApi?.insertRoom(jsonObject)
                        if (response?.isSuccessful == true) {
                            // The id can be null here; then roomId is stored as null, and
                            // success(null) is reported if this is the last room.
                            val id: String? = response.body()?.get("id")?.asString
                            room.roomId = id
                            room.isLocallyCreated = false
                            updateSFIdInLocal(room)
                            updateAssociatedInspection(roomInspection, room)

                            if (index == locallyCreatedRoom.size - 1) {
                                // The id of the last synced room becomes the result
                                updatedResource = Resource.success(id)
                            }
                        }
                    }
                } catch (e: Exception) {
                    when {
                        // Connectivity failures are reported as success with no id, and the loop
                        // still tries the remaining rooms.
                        e is NoInternetException || e is UnknownHostException -> {
                            updatedResource = Resource.success(null)
                        }
                        else -> {
                            e.printStackTrace()
                            // Any other exception becomes an error, unless a later room overwrites
                            // it.
                            updatedResource = Resource.error(null, errorMessage)
                        }
                    }
                }
            }
        }
        return updatedResource
    }

    /**
     * Sets the inspection's room relation and persists it through updateRoomIdInInspection. It
     * then loads the questions by the inspection's id and passes them, with the new roomId, to
     * updateRoomIdInCA. A null roomInspection sends an empty id to the question lookup.
     */
    private fun updateAssociatedInspection(roomInspection: RoomInspection?, room: Room) {
        val roomInspectionRepositoryRef = SoftReference(RoomInspectionRepository())
        val inspectionQuestionRepositoryRef = SoftReference(InspectionQuestionRepository())
        val correctiveActionRepoRef =
            SoftReference(CorrectiveActionRepository())
        var inspectionQuestionList: List<InspectionQuestion>? = null

        roomInspection?.room?.target = room
        roomInspectionRepositoryRef.get()?.updateRoomIdInInspection(roomInspection)
        inspectionQuestionList =
            inspectionQuestionRepositoryRef.get()?.getInspectionQuestionList(roomInspection?.roomInspectionID ?: "")
        correctiveActionRepoRef.get()?.updateRoomIdInCA(inspectionQuestionList, room.roomId)
    }

    private fun updateSFIdInLocal(room: Room) {
        // The room already has its server id and cleared flag at this point, so this put persists
        // both changes.
        ObjectBox.roomBox.put(room)
    }

    fun getRoomsOffline(siteId: String): List<Room> {
        // Exact, case-sensitive match on the site id, sorted by Name.
        return ObjectBox.roomBox.query()
            .equal(Room_.Site__c,siteId,QueryBuilder.StringOrder.CASE_SENSITIVE)
            .order(Room_.Name).build().find()
    }

    fun getRoomDetailsFromId(roomId: String): Room? {
        // Returns the first room whose roomId matches exactly; ordering by Name decides which one
        // wins if several share the id.
        return ObjectBox.roomBox.query()
            .equal(Room_.roomId,roomId,QueryBuilder.StringOrder.CASE_SENSITIVE)
            .order(Room_.Name).build().findFirst()
    }

    fun getLocallyCreatedRoom(roomLocalId: String, siteId: String): List<Room> {
        // A non-empty roomLocalId narrows the sync to the rooms with that roomId, whether or not
        // they are flagged; otherwise it takes every flagged room of the site.
        return if (roomLocalId.isNotEmpty())
            ObjectBox.roomBox.query().equal(Room_.roomId,roomLocalId,QueryBuilder.StringOrder.CASE_SENSITIVE).build().find()
        else
        ObjectBox.roomBox.query().equal(Room_.Site__c, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .and()
            .equal(Room_.isLocallyCreated, true).build().find()
    }

    fun saveRoomLocal(room: Room) {
        ObjectBox.roomBox.put(room)
    }

    fun deleteRoom(room: Room) {
        ObjectBox.roomBox.remove(room)
    }

    fun getRoomFromBuildingIdFunctionalArea(
        buildingId: String?, functionalAreaId: String?
    ): MutableList<Room> {
        // Uses substring matching rather than equality on both the building and functional area
        // ids.
        return ObjectBox.roomBox.query()
            .contains(Room_.BuildingNew__c, buildingId ?: "", QueryBuilder.StringOrder.CASE_SENSITIVE)
            .contains(Room_.FunctionalArea__c, functionalAreaId ?: "", QueryBuilder.StringOrder.CASE_SENSITIVE)
            .order(Room_.Name).build().find()
    }

    fun getFunctionalAreaUsingBuildingId(buildingId: String): MutableList<FunctionalArea> {
        val list = mutableListOf<FunctionalArea>()
        val roomList = ObjectBox.roomBox.query()
            .equal(Room_.BuildingNew__c, buildingId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().find()

        // Each distinct room yields one FunctionalArea built from the room's functional area id,
        // name and site.
        roomList.toHashSet().forEach { room: Room ->
            list.add(
                FunctionalArea(
                    functionalId = room.functionalArea__c,
                    name = room.functionalAreaName,
                    site__c = room.site__c
                )
            )
        }

        // A second HashSet removes duplicate FunctionalArea entries as defined by its equals. The
        // list is then sorted by name ignoring case, with null names compared as empty text.
        return list.toHashSet().toMutableList().sortedWith(
            compareBy(String.CASE_INSENSITIVE_ORDER) {
                it.name ?: ""
            }
        ).toMutableList()
    }
}
