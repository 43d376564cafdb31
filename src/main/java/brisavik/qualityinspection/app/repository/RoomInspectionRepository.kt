/*
 * Downloads a site's room inspections, copies them into ObjectBox.roomInspectionBox, serves
 * grouped lists and counts from that box to the screens, and pushes local creations, edits and
 * signatures back to Salesforce. Each network method picks its transport by isDefault: when false
 * it uses the Salesforce Mobile SDK RestClient, and when true it uses RetrofitBuilder.retrofitApi.
 * Local records carry three flags: insertRoomInspection and updateRoomInspection set
 * isLocallyCreated, isLocallyUpdated and isFullySynced, insertRoomInspectionToSalesforce clears
 * the first two on success, updateRoomInspectionToSalesforce clears isLocallyUpdated, and
 * updateSyncStatusAsTrue sets the last. A record created offline keeps its idLocal until
 * insertRoomInspectionToSalesforce replaces it with the server id and re-points its questions.
 * Room, building and functional area links are resolved through the sibling repositories held as
 * lazy fields.
 */
package brisavik.qualityinspection.app.repository

import android.content.Context
import android.text.TextUtils
import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.salesforce.androidsdk.mobilesync.util.Constants
import com.salesforce.androidsdk.rest.ApiVersionStrings
import com.salesforce.androidsdk.rest.RestClient
import com.salesforce.androidsdk.rest.RestRequest
import io.objectbox.query.QueryBuilder
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.SortedMap
import kotlin.comparisons.compareBy
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.api.RetrofitBuilder
import brisavik.qualityinspection.app.data.api.SOQL
import brisavik.qualityinspection.app.data.local.Asset
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.data.local.Room
import brisavik.qualityinspection.app.data.local.RoomInspection
import brisavik.qualityinspection.app.data.local.RoomInspection_
import brisavik.qualityinspection.app.data.local.Templates
import brisavik.qualityinspection.app.data.model.Inventory
import brisavik.qualityinspection.app.data.model.RoomInspectionParser
import brisavik.qualityinspection.app.data.model.TemplateServiceHeader
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.Resource
import brisavik.qualityinspection.app.utils.RestDataDownload
import brisavik.qualityinspection.app.utils.StringUtils
import brisavik.qualityinspection.app.utils.DateUtils
import brisavik.qualityinspection.app.utils.TimeUtils

/**
 * Holds no inspection state of its own; every read and write goes through the shared
 * ObjectBox.roomInspectionBox, so separate instances of this class see the same records.
 */
class RoomInspectionRepository {
    /**
     * Each sibling repository is built on first use and then reused; they supply the Room,
     * building, functional area and asset lookups used when linking an inspection to its location.
     */
    private val roomRepository: RoomRepository by lazy { RoomRepository() }
    private val buildingRepository: BuildingRepository by lazy { BuildingRepository() }
    private val functionalAreaRepository: FunctionalAreaRepository by lazy { FunctionalAreaRepository() }
    private val questionRepository: InspectionQuestionRepository by lazy { InspectionQuestionRepository() }
    private val assetRepository: AssetRepository by lazy { AssetRepository() }


    /**
     * Returns the parsed server records for one site, or null when the Retrofit path gets no
     * usable answer. siteId arrives in the form AppUtils.decrypt accepts and is decrypted before
     * it goes into any query.
     */
    suspend fun getRoomInspectionForAll(
        context: Context,
        siteId: String,
        isDefault: Boolean, client: RestClient?
    ): List<RoomInspectionParser>? {
        if (!isDefault) {
            // With isDefault false the SOQL text from SOQL.getSoql is run through RestDataDownload
            // with the given RestClient, and whatever that helper returns is passed straight back.
            return RestDataDownload().callRestAPI(
                ApiVersionStrings.getVersionNumber(context),
                SOQL.getSoql("RoomInspection__c", AppUtils.decrypt(siteId)),
                RoomInspectionParser::class.java, client
            )
        } else {
            // The Retrofit path first reads the local site record to get its assigned employee; a
            // null employee is sent as an empty string inside the query.
            val assignedEmployee =  SiteRepository().getSite(AppUtils.decrypt(siteId)).assignedEmployee
            val query = SOQL.getRoomInspForNonSSoSoql(AppUtils.decrypt(siteId),assignedEmployee?:"")
            // The query is wrapped in a JSON object under the keys query and size and sent as a
            // UTF-8 JSON request body.
            val wrapper = ArrayMap<String, Any>()
            wrapper["query"] = query
            wrapper["size"] = 500000
            val requestBody = JSONObject(wrapper)
                .toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val response = RetrofitBuilder.retrofitApi?.getRoomInspection(requestBody)
            // A null API object, a null response, a failed HTTP status and an empty body all fall
            // through to the same null return, so callers see one outcome for all four.
            if (response != null) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        return it
                    }
                }
            }
            return null
        }

    }

    /**
     * Runs two passes: first it re-links every stored inspection to its current Room, then it
     * inserts the downloaded records whose ids are not yet stored. isDeafult only changes where
     * user__c is taken from.
     */
    fun saveRoomInspection(
        roomInspectionsList: List<RoomInspectionParser>,
        isDeafult: Boolean
    ) {
        try {

            // The first pass covers every inspection in the box, not just those of the downloaded
            // site, so room links are refreshed after rooms themselves have been re-downloaded.
            ObjectBox.roomInspectionBox.all.run {
                forEach {
                    // getRoomDetailsFromId may return null for an unknown id; in that case the
                    // stored relation is left as it was.
                    val realRoom = it.room__c?.let { roomId ->
                        roomRepository.getRoomDetailsFromId(roomId)
                    }
                    realRoom?.let { room ->
                        it.setRoomRelationWithInspection(
                            room
                        )
                    }
                    // The room link is set before the id is cleared, so a record whose room__c
                    // holds an offline id still keeps its Room target. For example, if room__c
                    // contains StringUtils.offlineIdPrefix, the Room is linked first and then
                    // room__c becomes an empty string.
                    it.room__c?.let { roomId ->
                        if (roomId.contains(StringUtils.offlineIdPrefix)) {
                            it.room__c = ""
                        }
                    }
                    // Every stored record is written back, whether or not anything above changed
                    // it.
                    ObjectBox.roomInspectionBox.put(it)
                }
            }
            // Second pass: builds local RoomInspection objects from the server copies.
            for (roomInspection in roomInspectionsList) {
                // Only ids not already stored are inserted, so a record that already exists
                // locally is never refreshed from the server here. The box is re-read on each
                // pass, so a repeated id later in the same list finds the record put by the
                // earlier pass and is skipped.
                if (ObjectBox.roomInspectionBox.all.none { it.roomInspectionID == roomInspection.id }) {
                    // An empty or null asset__c gives an empty name without a lookup; an asset id
                    // that is not found locally gives null, which becomes an empty string when
                    // assigned below.
                    val assetName =
                        if (roomInspection.asset__c.isNullOrEmpty()) "" else assetRepository.getAssetsFromId(
                            roomInspection.asset__c
                        )?.name

                    val room = roomInspection.room__c?.let { roomRepository.getRoomDetailsFromId(it) }
                    var inspection: RoomInspection? =  RoomInspection().apply {
                            // With isDeafult the owner comes from employee_Inspector__c (null
                            // becomes an empty string); otherwise the server's user__c is copied
                            // as is.
                            user__c = if(isDeafult) (roomInspection.employee_Inspector__c
                                ?:"") else roomInspection.user__c
                            roomInspectionID = roomInspection.id
                            assetType__c = roomInspection.assetType__c
                            asset__c = roomInspection.asset__c
                            createdById = roomInspection.createdById
                            createdDate = roomInspection.createdDate
                            // The numeric copy of createdDate is what the between filters in the
                            // list and count queries compare against, so a record whose date fails
                            // to convert will not fall in any window.
                            createdDateInDateFormat = TimeUtils.convertFromISOtoLong(
                                roomInspection.createdDate
                            )
                            created_Date_Time__c = roomInspection.created_Date_Time__c
                            currencyIsoCode = roomInspection.currencyIsoCode
                            endDate__c = roomInspection.endDate__c
                            frequencyDay__c = roomInspection.frequencyDay__c
                            frequency__c = roomInspection.frequency__c
                            inspectionStarted__c = roomInspection.inspectionStarted__c.toString()
                            inspectionTemplate__c = roomInspection.inspectionTemplate__c
                            lastModifiedById = roomInspection.lastModifiedById
                            lastModifiedDate = roomInspection.lastModifiedDate
                            siteEmployee__c = roomInspection.siteEmployee__c
                            name = roomInspection.name
                            numberOfInspections__c = roomInspection.numberOfInspections__c
                            ownerId = roomInspection.ownerId
                            roomType__c = roomInspection.roomType__c
                            room__c = roomInspection.room__c
                            site__c = roomInspection.site__c
                            specificAsset__c = roomInspection.specificAsset__c
                            startDate__c = roomInspection.startDate__c
                            status__c = roomInspection.status__c
                            agree_with_client__c = roomInspection.agree_with_client__c.toString()
                            inspection_Start_Date_Time__c = roomInspection.inspection_Start_Date_Time__c
                            inspection_End_Date_Time__c = roomInspection.inspection_End_Date_Time__c
                            client_Name__c = roomInspection.client_Name__c
                            adhocInspection__c = roomInspection.adhocInspection__c.toString()
                            created_On_Android__c = roomInspection.created_On_Android__c.toString()
                            submitted_on_Android__c = roomInspection.submitted_on_Android__c.toString()
                            nfC__c = roomInspection.nFC__c.toString()
                            targetPercentage__c = roomInspection.targetPercentage__c.toString()
                            eSignature__c = roomInspection.eSignature__c
                            assigned_Subcontractors__c = roomInspection.assigned_Subcontractors__c
                            created_On_iOS__c = roomInspection.created_On_iOS__c.toString()
                            submitted_on_iOS__c = roomInspection.submitted_on_iOS__c.toString()
                            // Records whose template has no service get the label No Service
                            // Level, so they still form their own group in the service-grouped
                            // lists.
                            service__c = roomInspection.inspectionTemplate__r?.service__c ?: "No Service Level"
                            serviceLevel1__c = roomInspection.inspectionTemplate__r?.provided_Services__r?.serviceLevel1__c
                                ?: ""
                            comment__c = roomInspection.comment__c
                            this.assetName = assetName ?: ""
                            assetDescription = roomInspection.asset__r?.asset_Type_Description__c
                                ?: ""
                            templateName = roomInspection.inspectionTemplate__r?.name ?: ""
                            foodItem = roomInspection.food_Item__c ?: ""
                        }
                        inspection?.apply {
                            // Without a known local Room, the free-text location fields from the
                            // server are kept; with one, the building, functional area and floor
                            // come from the Room's links instead.
                            if (room == null) {
                                specificFA__c = roomInspection.specificFA__c
                                functionalArea = roomInspection.functionalArea__c ?: ""
                                specificRoom__c = roomInspection.specificRoom__c
                                specificFloor__c = roomInspection.specificFloor__c
                                specificBuilding__c = roomInspection.specificBuilding__c
                                specific_Building_Id__c = roomInspection.specific_Building_Id__c
                            } else {
                                setRoomRelationWithInspection(
                                    room
                                )
                            }
                        }
                    inspection?.let { ObjectBox.roomInspectionBox.put(it) }
                }
            }
        } catch (e: Exception) {
            // Errors are only printed; records already put before the failure stay in the box,
            // because nothing here rolls them back.
            e.printStackTrace()
        }

    }

    /**
     * Groups a site's scheduled, non-adhoc and not yet started inspections by service. With
     * isToday set, only records created within today's window are included; otherwise the past
     * window from TimeUtils is used.
     */
    fun getTodayScheduledRoomInspectionOffline(
        siteId: String,
        isToday: Boolean
    ): SortedMap<TemplateServiceHeader, List<RoomInspection>> {
        val map: MutableMap<TemplateServiceHeader, List<RoomInspection>> = mutableMapOf()

        // Collects the distinct service names first. This query has no date or status filter, so
        // some services can yield an empty list below.
        val services = ObjectBox.roomInspectionBox.query().apply {
            equal(RoomInspection_.Site__c, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            // A case-insensitive contains on the stored text, so values such as false or False
            // match, while true or a null value do not.
            contains(
                RoomInspection_.adhocInspection__c,
                "false",
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            isNull(RoomInspection_.Inspection_Start_Date_Time__c)
        }.build().property(RoomInspection_.Service__c).distinct().findStrings()
        for (service in services) {
            // The today window runs from todayDateInMillisStart to todayDateInMillisEnd on the
            // numeric created date; the other branch uses getPastDateFrom to getPastDateTo.
            val list = if (isToday) ObjectBox.roomInspectionBox.query().apply {
                equal(RoomInspection_.Site__c, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE)
                between(
                    RoomInspection_.CreatedDateInDateFormat,
                    TimeUtils.todayDateInMillisStart,
                    TimeUtils.todayDateInMillisEnd
                )
                // This is a whole-name match, so service "Clean" does not pick up "Deep Clean"
                // records.
                equal(RoomInspection_.Service__c, service, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                contains(
                    RoomInspection_.adhocInspection__c,
                    "false",
                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                )
                equal(
                    RoomInspection_.Status__c,
                    "Scheduled",
                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                )
                isNull(RoomInspection_.Inspection_Start_Date_Time__c)
            }.build().find()
            else ObjectBox.roomInspectionBox.query().apply {
                // Same filters as the today branch, only the created-date window differs.
                equal(RoomInspection_.Site__c, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE)
                between(
                    RoomInspection_.CreatedDateInDateFormat,
                    TimeUtils.getPastDateFrom(),
                    TimeUtils.getPastDateTo()
                )
                equal(RoomInspection_.Service__c, service, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                contains(
                    RoomInspection_.adhocInspection__c,
                    "false",
                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                )
                equal(
                    RoomInspection_.Status__c,
                    "Scheduled",
                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                )
                isNull(RoomInspection_.Inspection_Start_Date_Time__c)
            }.build().find()

            val l = WeakReference(list)
            // Uses the first record in the group that has a non-empty serviceLevel1__c, or an
            // empty string if none does.
            val serviceLevel1 = l.get()?.firstOrNull {
                !it.serviceLevel1__c.isNullOrEmpty()
            }?.serviceLevel1__c ?: ""
            // Services that matched nothing in the chosen window are dropped here, so they produce
            // no empty section.
            if (list.isNotEmpty())
                // The header text joins level and service; for serviceLevel1 Cleaning and service
                // Daily it reads Cleaning - Daily, and with no level found it reads " - Daily".
                map += Pair(TemplateServiceHeader(service, "$serviceLevel1 - $service"), list)
        }
        // Sections come back ordered by each header's serviceLevel1 value.
        return map.toSortedMap(compareBy { it.serviceLevel1 })

    }

    /**
     * Groups inspections that have a start time but are still in Scheduled status, that is,
     * started and not yet finalized, using the same today or past window choice as the scheduled
     * list.
     */
    fun getOpenInspections(
        siteId: String,
        isToday: Boolean
    ): SortedMap<TemplateServiceHeader, List<RoomInspection>> {

        val map: MutableMap<TemplateServiceHeader, List<RoomInspection>> = mutableMapOf()
        val services = ObjectBox.roomInspectionBox.query().apply {
            equal(RoomInspection_.Site__c, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            equal(
                RoomInspection_.Status__c,
                "Scheduled",
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            // A non-null start time is what separates these open inspections from the
            // not-yet-started ones in getTodayScheduledRoomInspectionOffline, which requires it to
            // be null.
            notNull(RoomInspection_.Inspection_Start_Date_Time__c)
        }.build().property(RoomInspection_.Service__c).distinct().findStrings()


        for (service in services) {
            val list = if (isToday) ObjectBox.roomInspectionBox.query().apply {
                equal(RoomInspection_.Site__c, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE)
                between(
                    RoomInspection_.CreatedDateInDateFormat,
                    TimeUtils.todayDateInMillisStart,
                    TimeUtils.todayDateInMillisEnd
                )
                equal(RoomInspection_.Service__c, service, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                equal(
                    RoomInspection_.Status__c,
                    "Scheduled",
                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                )
                notNull(RoomInspection_.Inspection_Start_Date_Time__c)
            }.build().find()
            else ObjectBox.roomInspectionBox.query().apply {
                equal(RoomInspection_.Site__c, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE)
                between(
                    RoomInspection_.CreatedDateInDateFormat,
                    TimeUtils.getPastDateFrom(),
                    TimeUtils.getPastDateTo()
                )
                equal(RoomInspection_.Service__c, service, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                equal(
                    RoomInspection_.Status__c,
                    "Scheduled",
                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                )
                notNull(RoomInspection_.Inspection_Start_Date_Time__c)
            }.build().find()

            // Unlike the scheduled list, the level is taken from the first record in the group as
            // is, without looking for a non-empty one.
            val serviceLevel1 = if (list != null && list.isNotEmpty())
                list.firstOrNull()?.serviceLevel1__c.toString() else ""
            if (list.isNotEmpty())
                map += Pair(TemplateServiceHeader(service, "$serviceLevel1 - $service"), list)
        }
        return map.toSortedMap(compareBy { it.serviceLevel1 })

    }

    /**
     * Groups every inspection of the site that is not yet fully synced by service, with no date,
     * status or adhoc filter, for the pending-upload screen.
     */
    fun getOfflineInspectionsList(
        siteId: String
    ): SortedMap<TemplateServiceHeader, List<RoomInspection>> {
        val map: MutableMap<TemplateServiceHeader, List<RoomInspection>> = mutableMapOf()
        val services = ObjectBox.roomInspectionBox.query().apply {
            equal(RoomInspection_.Site__c, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            equal(
                RoomInspection_.isFullySynced,
                false
            )
        }.build().property(RoomInspection_.Service__c).distinct().findStrings()
        for (service in services) {
            val list = ObjectBox.roomInspectionBox.query().apply {
                equal(RoomInspection_.Site__c, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE)
                equal(RoomInspection_.Service__c, service, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                equal(
                    RoomInspection_.isFullySynced,
                    false
                )
            }.build().find()
            val serviceLevel1 = if (list != null && list.isNotEmpty())
                list.firstOrNull()?.serviceLevel1__c.toString() else ""
            if (list.isNotEmpty())
                map += Pair(TemplateServiceHeader(service, "$serviceLevel1 - $service"), list)
        }
        return map.toSortedMap(compareBy { it.serviceLevel1 })
    }

    /**
     * Counts started inspections still in Scheduled status across all dates, the same condition
     * that picks the services in getOpenInspections.
     */
    fun getOpenInspectionCount(siteId: String): Int {
        return ObjectBox.roomInspectionBox.query().apply {
            equal(RoomInspection_.Site__c, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            equal(
                RoomInspection_.Status__c,
                "Scheduled",
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            notNull(RoomInspection_.Inspection_Start_Date_Time__c)
        }.build().find().size
    }

    /**
     * Counts scheduled, non-adhoc, not yet started inspections of the site whose created date lies
     * in the window set by the two TimeUtils bounds.
     */
    fun getScheduleInspectionCount(siteId: String): Int {
        return ObjectBox.roomInspectionBox.query().apply {
            equal(
                RoomInspection_.Status__c,
                "Scheduled",
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            equal(RoomInspection_.Site__c, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            contains(
                RoomInspection_.adhocInspection__c,
                "false",
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            isNull(RoomInspection_.Inspection_Start_Date_Time__c)
            // The upper bound is TimeUtils.getTodayDateInMillisMidNight rather than
            // todayDateInMillisEnd used by the today list, so the two may differ for records
            // created later today.
            between(
                RoomInspection_.CreatedDateInDateFormat,
                TimeUtils.getPastDateFrom(),
                TimeUtils.getTodayDateInMillisMidNight()
            )
        }.build().find().size
    }
    /*
    // Links the room with its building, functional area and floor to the inspection
    */
    private fun RoomInspection.setRoomRelationWithInspection(
        room: Room
    ): RoomInspection {
        apply {
            // A Room with no buildingNew__c or functionalArea__c yields null here, which clears
            // that link on the inspection rather than leaving an older one.
            val building = room.buildingNew__c?.let { buildingRepository.getBuildingFromId(it) }
            val functionalArea =
                room.functionalArea__c?.let { functionalAreaRepository.getFunctionalAreaObject(it) }

            // Only the in-memory links and floor are set; nothing is stored and room__c is not
            // touched, so callers must put the record themselves.
            this.room.target = room
            this.building.target = building
            this.functional_area.target = functionalArea
            this.floor = room.floorPicklist__c

        }

        // Returns the same receiver so the caller can reassign or chain it.
        return this
    }

    /*
        To insert new Room Inspection
    */
    fun insertRoomInspection(
        idLocal: String,
        inventoryMap: MutableLiveData<Map<Int, Inventory>>,
        siteId: String,
        selectedTemplate: Templates?,
        status: String,
        isAdhoc: Boolean,
        startTime: String,
        isNFC: Boolean,
        signaturePath: String?,
        userId: String,
        selectedFoodItem: String
    ): RoomInspection? {

        // Any exception, including a missing key in the inventory map, makes the method return
        // null with nothing stored.
        return try {
            // The inventory map is keyed by position: 0 building, 1 functional area, 2 floor, 3
            // room, 4 asset, 5 employee inspector, 6 subcontractors, 7 agreement and client name,
            // 8 comment. getValue throws if any key read here is absent, while a null map value
            // turns every field into an empty string.
            val value = inventoryMap.value
            val inventoryId = value?.getValue(3)?.inventoryId ?: ""
            // When no room is selected the lookup is made with an empty id; a null result sends
            // the method down the free-text location path below.
            val room = roomRepository.getRoomDetailsFromId(inventoryId)
            val subContractors = value?.getValue(6)?.inventoryId ?: ""
            val assignedSubContractors = WeakReference<String?>(subContractors)
            val emp = value?.getValue(5)?.inventoryId ?: ""
            val employeeInspector = WeakReference<String?>(emp)
            val agree = value?.getValue(7)?.inventoryId ?: ""
            val agreeWithClient = WeakReference(agree)
            val clientName = value?.getValue(7)?.inventory_value ?: ""
            val client = WeakReference(clientName)
            val asset = value?.getValue(4)?.inventoryId ?: ""
            val asset1 = WeakReference<String?>(asset)
            var assetDetails: Asset? = null
            val nonIdealReason = WeakReference(value?.getValue(8)?.inventory_value ?: "")

            // New records are marked as created locally, not updated and not synced, which is what
            // getOfflineInspectionsList and getLocalRoomInspections select on.
            var roomInspection = RoomInspection().apply {
                asset__c = asset1.get()
                agree_with_client__c = agreeWithClient.get()
                client_Name__c = client.get()
                status__c = status
                siteEmployee__c = employeeInspector.get()
                assigned_Subcontractors__c = assignedSubContractors.get()
                nfC__c = isNFC.toString()
                isAdHoc = isAdhoc
                isLocallyCreated = true
                isLocallyUpdated = false
                isFullySynced = false
            }
            // The asset id is never null at this point (missing becomes an empty string), so the
            // lookup always runs and may simply find nothing.
            asset1.get()?.let {
                assetDetails = AssetRepository().getAssetsFromId(it)
            }

            // Without a Room, building, functional area and floor come from map keys 0, 1 and 2 as
            // display text plus ids.
            if (room == null) {
                roomInspection.apply {
                    specificFA__c =value?.getValue(1)?.inventory_value ?: ""
                    functionalArea = value?.getValue(1)?.inventoryId ?: ""
                    specificFloor__c =value?.getValue(2)?.inventory_value ?: ""
                    specificBuilding__c =value?.getValue(0)?.inventory_value ?: ""
                    specific_Building_Id__c =value?.getValue(0)?.inventoryId ?: ""
                }
            } else {
                roomInspection = roomInspection.setRoomRelationWithInspection(
                    room
                )
            }
            // The current time is formatted locally and then converted by DateUtils into the form
            // stored in createdDate, and that same string feeds the numeric created date.
            val date = Calendar.getInstance().time
            val dateFormat = DateUtils.convertToSalesforceFormat(
                SimpleDateFormat(
                    "yyyy.MM.dd HH:mm:ss",
                    Locale.getDefault()
                ).format(date)
            )
            // This day-only string is used both as the start date now and as the end date if the
            // record is finalized.
            val endDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)

            // Constants.TIMESTAMP_FORMAT is cast to SimpleDateFormat; if it were another type the
            // cast would throw and the outer catch would return null.
            val endTime = (Constants.TIMESTAMP_FORMAT as SimpleDateFormat).format(Date())
            roomInspection.templateName = selectedTemplate?.name.toString()
            roomInspection.inspectionTemplate__c = selectedTemplate?._Id
            roomInspection.roomInspectionID = idLocal
            roomInspection.site__c = siteId
            roomInspection.startDate__c = endDate
            roomInspection.inspectionStarted__c = "true"
            // New records get the fixed StringUtils.nameOffline as name, and their id is the
            // caller's idLocal until the first upload replaces it.
            roomInspection.name = StringUtils.nameOffline
            roomInspection.created_On_Android__c = "true"
            roomInspection.created_Date_Time__c = dateFormat
            roomInspection.createdDate = dateFormat
            // Setting the numeric created date to now places the new record inside today's window
            // of the list and count queries.
            roomInspection.createdDateInDateFormat = TimeUtils.convertFromISOtoLong(dateFormat)
            roomInspection.inspection_Start_Date_Time__c = startTime
            roomInspection.targetPercentage__c = selectedTemplate?.target_Percentage__c.toString()
            roomInspection.user__c = userId
            // Mirrors saveRoomInspection: no template or no service gives No Service Level, and a
            // missing level gives an empty string.
            roomInspection.service__c = selectedTemplate?.service__c ?: "No Service Level"
            roomInspection.serviceLevel1__c = selectedTemplate?.serviceLevel1 ?: ""
            roomInspection.adhocInspection__c = isAdhoc.toString()
            roomInspection.comment__c = nonIdealReason.get()
            roomInspection.foodItem = selectedFoodItem
            roomInspection.assetName = assetDetails?.name ?: ""
            roomInspection.assetDescription = assetDetails?.asset_Type_Description__c
                ?: ""
            // Only the exact text Finalized fills in end date, submitted flag, signature path and
            // end time; any other status leaves them unset.
            if ("Finalized" == status) {
                roomInspection.endDate__c = endDate
                roomInspection.submitted_on_Android__c = "true"
                // A null or empty signature path leaves any existing path untouched.
                signaturePath?.let { path ->
                    if (!TextUtils.isEmpty(path)) {
                        roomInspection.signaturePath = path
                    }
                }
                roomInspection.inspection_End_Date_Time__c = endTime
            }
            // Returns the stored object so the caller can use it straight away.
            ObjectBox.roomInspectionBox.put(roomInspection)
            roomInspection

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }

    /*
       To update Room Inspection
    */
    fun updateRoomInspection(
        inventoryMap: MutableLiveData<Map<Int, Inventory>>,
        status: String,
        isNFC: Boolean,
        signaturePath: String?,
        roomInspection: RoomInspection,
        startTime: String,
        selectedFoodItem: String
    ): Boolean {
        // Returns true once the record is stored and false on any exception, including a missing
        // inventory map key; failures are not logged.
        try {
            var assetDetails: Asset? = null
            // Reads the same positional inventory keys as insertRoomInspection.
            val value = inventoryMap.value
            val inventoryId = value?.getValue(3)?.inventoryId ?: ""

            val room = roomRepository.getRoomDetailsFromId(inventoryId)

            val inventoryId1 = value?.getValue(6)?.inventoryId ?: ""
            val assignedSubContractors = WeakReference(inventoryId1)
            val inventoryId2 = value?.getValue(5)?.inventoryId ?: ""
            val employeeInspector = WeakReference(inventoryId2)
            val inventoryId3 = value?.getValue(7)?.inventoryId ?: ""
            val agreeWithClient = WeakReference(inventoryId3)
            val inventory_value = value?.getValue(7)?.inventory_value ?: ""
            val client = WeakReference(inventory_value)
            val inventoryId4 = value?.getValue(4)?.inventoryId ?: ""
            val asset = WeakReference(inventoryId4)

            val nonIdealReason = WeakReference(value?.getValue(8)?.inventory_value ?: "")

            asset.get()?.let {
                assetDetails = AssetRepository().getAssetsFromId(it)
            }

            // With a Room, links are set inline as in setRoomRelationWithInspection and room__c is
            // also set to the Room's id, which the helper does not do.
            room?.let {
                roomInspection.apply {
                    val building = it.buildingNew__c?.let { buildingRepository.getBuildingFromId(it) }
                    val functionalArea =
                        it.functionalArea__c?.let { functionalAreaRepository.getFunctionalAreaObject(it) }
                    this.room.target = it
                    this.building.target = building
                    this.functional_area.target = functionalArea
                    this.floor = it.floorPicklist__c
                    this.room__c = it.roomId
                }
            } ?: kotlin.run {

                // Without a Room the free-text fields are filled and the Room link and room__c are
                // cleared, so an earlier room choice does not survive.
                roomInspection.apply {
                    specificFA__c =value?.getValue(1)?.inventory_value ?: ""
                    functionalArea = value?.getValue(1)?.inventoryId ?: ""
                    specificFloor__c =value?.getValue(2)?.inventory_value ?: ""
                    specificBuilding__c =value?.getValue(0)?.inventory_value ?: ""
                    specific_Building_Id__c =value?.getValue(0)?.inventoryId ?: ""
                    this.room.target = null
                    this.room__c = ""
                }
            }

            val date = Calendar.getInstance().time
            val endDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
            val endTime = (Constants.TIMESTAMP_FORMAT as SimpleDateFormat).format(Date())

            // Start date and start time are only filled when still null, so the first start of an
            // inspection is kept across later edits.
            if (roomInspection.startDate__c == null)
                roomInspection.startDate__c = endDate
            if (roomInspection.inspection_Start_Date_Time__c == null)
                roomInspection.inspection_Start_Date_Time__c = startTime
            // As on insert, only the exact status Finalized sets the end date, submitted flag,
            // signature path and end time.
            if ("Finalized" == status) {
                roomInspection.endDate__c = endDate
                roomInspection.submitted_on_Android__c = "true"
                signaturePath?.let { path ->
                    if (!TextUtils.isEmpty(path)) {
                        roomInspection.signaturePath = path
                    }
                }
                roomInspection.inspection_End_Date_Time__c = endTime
            }

            roomInspection.assigned_Subcontractors__c = assignedSubContractors.get()
            roomInspection.siteEmployee__c = employeeInspector.get()
            roomInspection.agree_with_client__c = agreeWithClient.get()
            roomInspection.client_Name__c = client.get()
            roomInspection.asset__c = asset.get()
            roomInspection.nfC__c = isNFC.toString()
            roomInspection.status__c = status
            // Marks the record for re-upload; isLocallyCreated is left as it is, so a record never
            // uploaded is still sent as a create.
            roomInspection.isLocallyUpdated = true
            roomInspection.isFullySynced = false
            roomInspection.comment__c = nonIdealReason.get()
            roomInspection.inspectionStarted__c = "true"
            roomInspection.foodItem = selectedFoodItem
            roomInspection.assetName = assetDetails?.name ?: ""
            roomInspection.assetDescription = assetDetails?.asset_Type_Description__c
                ?: ""

            ObjectBox.roomInspectionBox.put(roomInspection)

            return true
        } catch (e: Exception) {
            return false
        }
    }

    suspend fun insertRoomInspectionToSalesforce(
        context: Context,
        roomInspection: RoomInspection, isDefault: Boolean, restClient: RestClient?
    ): Resource<String> {
        // The default result is an error carrying the app's error_message text, returned when a
        // call succeeds without an exception but yields no id.
        var response = Resource.error("", context.getString(R.string.error_message))
        try {
            // The offline id is captured before the record's id is overwritten, because the
            // question records still point at it.
            val roomInspectionOffId = roomInspection.roomInspectionID ?: ""
            val record = StringUtils.getInspectionRoomFieldsSyncUp(roomInspection, isDefault)

            if (!isDefault) {
                // Mobile SDK path: creates a RoomInspection__c record from the fields chosen by
                // StringUtils.getInspectionRoomFieldsSyncUp.
                val request = RestRequest.getRequestForCreate(
                    "v49.0",
                    "RoomInspection__c", record
                )
                val result = restClient?.sendSync(request)
                if (result != null && result.isSuccess) {
                    val json = result.asJSONObject()

                    // The server id replaces the local id on the record; isFullySynced is not set
                    // here and is left to updateSyncStatusAsTrue.
                    val inspectionOnlineId = json.get("id") as String
                    roomInspection.roomInspectionID = inspectionOnlineId
                    roomInspection.isLocallyCreated = false

                    if (roomInspection.isLocallyUpdated)
                        roomInspection.isLocallyUpdated = false

                    ObjectBox.roomInspectionBox.put(roomInspection)
                    // Questions are re-pointed only after the record is stored under its new id,
                    // so both carry the same id afterwards.
                    questionRepository.updateInspectionId(roomInspectionOffId, inspectionOnlineId)

                    response = Resource.success(inspectionOnlineId)
                } else {
                    // On failure the response body is read as a JSON array and its text becomes
                    // the error message.
                    val errorObj = result?.asJSONArray()
                    response = Resource.error("", "$errorObj")
                }
            } else {
                val result = RetrofitBuilder.retrofitApi?.insertRoomInspection(record)
                // The error is preset to the HTTP message and replaced by success only when the
                // call succeeds and has a body with an id.
                response = Resource.error("", result?.message().toString())
                if (result != null) {
                    if (result.isSuccessful) {
                        val json = result.body()
                        if (json != null) {
                            val inspectionOnlineId = json.get("id").asString

                            roomInspection.roomInspectionID = inspectionOnlineId
                            roomInspection.isLocallyCreated = false

                            if (roomInspection.isLocallyUpdated)
                                roomInspection.isLocallyUpdated = false

                            ObjectBox.roomInspectionBox.put(roomInspection)
                            questionRepository.updateInspectionId(
                                roomInspectionOffId,
                                inspectionOnlineId
                            )
                            response = Resource.success(inspectionOnlineId)
                        }
                    }
                }
            }

            return response
        } catch (e: Exception) {
            e.printStackTrace()
            return Resource.error("", e.message.toString())
        }
    }

    suspend fun updateRoomInspectionToSalesforce(
        context: Context,
        roomInspection: RoomInspection, isDefault: Boolean, restClient: RestClient?
    ): Resource<String> {
        var response = Resource.error("", context.getString(R.string.error_message))
        try {
            // Updates need the server id, so this should run after
            // insertRoomInspectionToSalesforce has replaced the local id; a null id becomes an
            // empty string.
            val roomInspectionId = roomInspection.roomInspectionID ?: ""
            val record = StringUtils.getInspectionRoomFieldsSyncUp(roomInspection, isDefault)
             if (!isDefault) {
                 val request = RestRequest.getRequestForUpdate(
                     "v49.0",
                     "RoomInspection__c", roomInspectionId, record
                 )
                 val result = restClient?.sendSync(request)
                 if (result != null && result.isSuccess) {
                     roomInspection.isLocallyUpdated = false
                     ObjectBox.roomInspectionBox.put(roomInspection)

                     response = Resource.success("")
                 } else {
                     response = Resource.error("", "${result?.asJSONArray()}")
                 }
             } else {
                 // The Retrofit path carries the target id inside the record under Id, while the
                 // Mobile SDK path passes it separately.
                 record.put("Id",roomInspectionId)
                 val result = RetrofitBuilder.retrofitApi?.updateRoomInspection(record)

                 // Only isLocallyUpdated is cleared on success; the synced flag is left for
                 // updateSyncStatusAsTrue.
                 if (result != null && result.isSuccessful) {
                     roomInspection.isLocallyUpdated = false
                     ObjectBox.roomInspectionBox.put(roomInspection)
                     response = Resource.success("")
                 } else {
                     response = Resource.error("", "${result?.message()}")
                 }
             }
            return response
        } catch (e: Exception) {
            e.printStackTrace()
            return Resource.error("", e.message.toString())

        }

    }

    /**
     * Exact, case-sensitive match on roomInspectionID; returns null when nothing matches, which
     * includes looking up an offline id after upload has replaced it.
     */
    fun getRoomInspection(inspectionId: String): RoomInspection? {

        return ObjectBox.roomInspectionBox.query().apply {
            equal(RoomInspection_.roomInspectionID, inspectionId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        }.build().findFirst()
    }

    suspend fun insertSignatureToSalesforce(
        context: Context,
        roomInspection: RoomInspection, isDefault: Boolean, restClient: RestClient?
    ): Resource<String>
    {
        // Stays the error_message result when the call returns without success; unlike the other
        // uploads, failures carry no server detail.
        var response = Resource.error("", context.getString(R.string.error_message))
        try
        {
            // The attachment fields are built by StringUtils from the context and the inspection.
            val record = StringUtils.getInspectionSignatureFieldsSyncUp(context,roomInspection)
            if(!isDefault) {
                // Creates an Attachment record and stores its returned id in eSignature__c on the
                // local inspection.
                val request = RestRequest.getRequestForCreate(
                    "v49.0",
                    "Attachment", record
                )
                val result = restClient?.sendSync(request)

                if(result != null && result.isSuccess)
                {
                    val json = result.asJSONObject()
                    val signatureId = json.get("id") as String

                    roomInspection.eSignature__c = signatureId
                    ObjectBox.roomInspectionBox.put(roomInspection)

                    response = Resource.success(signatureId)

                }
            } else {
                val result = RetrofitBuilder.retrofitApi?.insertAttachment(record)

                if (result != null) {
                    if(result.isSuccessful) {
                        val json = result.body()
                        if(json != null) {

                            val signatureId = json.get("id").asString
                            roomInspection.eSignature__c = signatureId
                            ObjectBox.roomInspectionBox.put(roomInspection)
                            response = Resource.success(signatureId)
                        }
                    }
                }
            }

            return response
        }
        catch (e: Exception)
        {
            // Exceptions are turned into an error result with the exception message and are not
            // printed.
            return Resource.error("",e.message.toString())
        }
    }

    suspend fun updateSignatureAndStatusToSalesforce(
        context: Context,
        signatureId: String?,
        roomInspectionId: String?, isDefault: Boolean, restClient: RestClient?
    ): Resource<String>
    {
        var response  = Resource.error("", context.getString(R.string.error_message))
        try
        {
            // The record holds the given signature id together with the status fields chosen by
            // StringUtils.getSignatureIdWithStatusFieldsSyncUp.
            val record = StringUtils.getSignatureIdWithStatusFieldsSyncUp(signatureId)
            // The signature id is expected to be one returned by an attachment upload such as
            // insertSignatureToSalesforce; nothing local is changed here on success.
            if (!isDefault) {
                val request = RestRequest.getRequestForUpdate(
                    "v49.0",
                    "RoomInspection__c", roomInspectionId, record
                )
                val result = restClient?.sendSync(request)
                if (result != null && result.isSuccess) {
                    response = Resource.success("Success")
                }
            } else {
                // A null inspection id is simply not added, so the Retrofit request then goes out
                // without an Id field.
                roomInspectionId?.let { record.put("Id",it) }
                val result = RetrofitBuilder.retrofitApi?.updateInspectionStatusWithSignatureID(record)
                if (result != null) {
                    if(result.isSuccessful)
                        response = Resource.success("Success")
                }
            }

            return response
        }
        catch (e: Exception)
        {
            return Resource.error("",e.message.toString())
        }
    }

    /**
     * Flat version of getOfflineInspectionsList: every not fully synced inspection of the site,
     * with no service grouping.
     */
    fun getLocalRoomInspections(siteId: String): List<RoomInspection> =
        ObjectBox.roomInspectionBox.query().apply {
            equal(RoomInspection_.Site__c, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            equal(RoomInspection_.isFullySynced, false)
        }.build().find()

    /**
     * Marks the matching record as fully synced; a null id is matched as an empty string, and no
     * match means nothing happens.
     */
    fun updateSyncStatusAsTrue(roomInspectionId: String?) {
        ObjectBox.roomInspectionBox.query().apply {
            equal(
                RoomInspection_.roomInspectionID, roomInspectionId
                    ?: "", QueryBuilder.StringOrder.CASE_SENSITIVE
            )
        }.build().findFirst()?.apply {
            isFullySynced = true
            ObjectBox.roomInspectionBox.put(this)
        }
    }

    /**
     * Stores the given inspection as it is; null is ignored.
     */
    fun updateRoomIdInInspection(roomInspection: RoomInspection?) {
        roomInspection?.let { ObjectBox.roomInspectionBox.put(it) }
    }

}
