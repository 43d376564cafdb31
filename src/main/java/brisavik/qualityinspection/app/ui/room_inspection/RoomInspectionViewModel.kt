/*
 * Holds the state behind a room inspection form. It keeps a nine-slot inventory map for building,
 * functional area, floor, room, asset, employee, subcontractor, client agreement and comment, plus
 * a map of question answers keyed by position. The inventory map is first filled either blank
 * (getInventory) or from a stored inspection (getInventoryOfRoomInspection). Each later pick goes
 * out through callInventory, which chooses the screen and arguments, and comes back through
 * getSelectedInventory, which writes the pick and then clears or fills the slots that depend on
 * it. Questions are loaded on the IO dispatcher, checked by validationBeforeSubmitting, then saved
 * locally with upsertRoomInspection and uploaded with upsertRoomInspectionToSF. Inventory entries
 * are changed in place and read with getValue, so all nine slots must exist before any pick or
 * setter runs.
 */
package brisavik.qualityinspection.app.ui.room_inspection

import android.app.Application
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.salesforce.androidsdk.rest.RestClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.Asset
import brisavik.qualityinspection.app.data.local.Building
import brisavik.qualityinspection.app.data.local.Employee
import brisavik.qualityinspection.app.data.local.FunctionalArea
import brisavik.qualityinspection.app.data.local.Room
import brisavik.qualityinspection.app.data.local.RoomInspection
import brisavik.qualityinspection.app.data.local.SubContractor
import brisavik.qualityinspection.app.data.local.Templates
import brisavik.qualityinspection.app.data.model.InspectionQuestionTemp
import brisavik.qualityinspection.app.data.model.Inventory
import brisavik.qualityinspection.app.repository.AssetRepository
import brisavik.qualityinspection.app.repository.BuildingRepository
import brisavik.qualityinspection.app.repository.ContentVersionRepository
import brisavik.qualityinspection.app.repository.CorrectiveActionRepository
import brisavik.qualityinspection.app.repository.EmployeeRepository
import brisavik.qualityinspection.app.repository.FunctionalAreaRepository
import brisavik.qualityinspection.app.repository.InspectionAnswerRepository
import brisavik.qualityinspection.app.repository.InspectionQuestionRepository
import brisavik.qualityinspection.app.repository.LoginRepository
import brisavik.qualityinspection.app.repository.PickListRepository
import brisavik.qualityinspection.app.repository.RoomInspectionRepository
import brisavik.qualityinspection.app.repository.RoomRepository
import brisavik.qualityinspection.app.repository.SiteRepository
import brisavik.qualityinspection.app.repository.SubContractorRepository
import brisavik.qualityinspection.app.utils.Resource

class RoomInspectionViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Must be assigned before upsertRoomInspectionToSF is called, because that method reads it to
     * build the liveData context. Reading it unassigned throws
     * UninitializedPropertyAccessException. Inside that context it is the parent of the upload
     * block, so cancelling it stops the upload.
     */
    lateinit var job: Job
    internal val questionRepository = InspectionQuestionRepository()
    internal val inspectionAnswerRepository = InspectionAnswerRepository()
    internal val contentVersionRepository = ContentVersionRepository()
    internal val roomInspectionRepository = RoomInspectionRepository()
    internal val correctiveActionRepository = CorrectiveActionRepository()
    private val loginRepository = LoginRepository()
    /**
     * Computed on first use, inside upsertRoomInspection, and cached for the life of this
     * ViewModel. When true, the saved employee is the site's assigned employee instead of the
     * logged-in one.
     */
    private val isDefault: Boolean by lazy { loginRepository.ifDefaultUser() }

    /** Save response of the Room Inspection **/
    internal val responseSave = MutableLiveData<String>()

    /** This is LiveData Map of Inventory Which use to holding selected Inventory ID and Value **/
    val inventoryMap = MutableLiveData<Map<Int, Inventory>>()

    /** This is LiveData HashMap -> Here index represent the question Position and InspectionQuestionTemp represent the question To Ans Structure **/
    val questionAnswerMap = MutableLiveData<HashMap<Int, InspectionQuestionTemp>>()


    /**
     * get All Inventory List to fill details of Inventory on UI
     * here 0 index represent Building Inventory
     * here 1 index represent FA (Functional Area) Inventory
     * here 2 index represent Floor Inventory
     * here 3 index represent Room PerQuestion Inventory
     * here 4 index represent Asset Per Question Inventory
     * here 5 index represent Employee Inventory
     * here 6 index represent Non Brisavik Employee Inventory
     * here 7 index represent Agree Client Name Inventory
     * here 8 index represent Comment Inventory
     **/

    fun getInventoryOfRoomInspection(roomInspection: RoomInspection,resources: Resources) {
        // Keys 0 to 8 follow the order in the comment above. Every key is filled here because
        // callInventory and getSelectedInventory read slots with getValue, which throws on a
        // missing key.
        val inventory = HashMap<Int, Inventory>()

        // The linked room's floor picklist wins. Otherwise the free-text specificFloor__c is used,
        // and the floor is empty when both are null.
        val floor: String =  roomInspection.room.target?.floorPicklist__c ?:
        roomInspection.specificFloor__c ?: ""

        // Floors have no record id, so slot 2 uses "1" as its "chosen" marker. A floor of "2"
        // gives inventoryId "1", and an empty floor gives null.
        val flag = if(floor?.isNotEmpty() == true){"1"}else null
        // The linked Building entity is preferred. When it is absent, the name and id fall back to
        // the specificBuilding__c and specific_Building_Id__c text fields, then to "".
        inventory[0] = Inventory(
            roomInspection.building.target?.name ?: roomInspection.specificBuilding__c ?: "",
            resources.getString(R.string.select_building),
            R.drawable.ic_baseline_apartment,
            R.drawable.ic_baseline_apartment_selected,
            roomInspection.building.target?.buildingID ?: roomInspection.specific_Building_Id__c ?: ""
        )
        // The same fallback is applied to the functional area. Here the id falls back to the
        // functionalArea field and is left null if that is null.
        inventory[1] =
            Inventory(
                roomInspection.functional_area.target?.name ?: roomInspection.specificFA__c ?: "",
                resources.getString(R.string.select_functional_area),
                R.drawable.functional_area,
                R.drawable.functional_area_selected,
                roomInspection.functional_area.target?.functionalId ?: roomInspection.functionalArea
            )
        inventory[2] =
            Inventory(
                floor,
                resources.getString(R.string.select_floor),
                R.drawable.icon_floor,
                R.drawable.icon_floor_selected,
                flag
            )
        // Only the id has a fallback (room__c). An inspection with room__c but no linked Room
        // shows an empty name with a non-null id.
        inventory[3] =
            Inventory(
                roomInspection.room.target?.name ?: "",
                resources.getString(R.string.select_room),
                R.drawable.ic_room,
                R.drawable.ic_room_selected,
                roomInspection.room.target?.roomId ?: roomInspection.room__c
            )
        // The label is "description - name", the same format getSelectedInventory writes for a
        // picked asset. When both are null it becomes " - ".
        inventory[4] =
            Inventory(
                "${roomInspection.assetDescription ?: ""} - ${roomInspection.assetName ?: ""}",
                resources.getString(R.string.select_asset),
                R.drawable.icon_asset,
                R.drawable.icon_asset,
                roomInspection.asset__c
            )
        // The employee name is fetched synchronously on the calling thread. An unknown or null id
        // gives an empty name, while the raw id is still kept as inventoryId.
        val employeeName =
            EmployeeRepository().getEmployeeFromId(roomInspection.siteEmployee__c)?.name ?: ""
        inventory[5] =
            Inventory(
                employeeName,
                resources.getString(R.string.select_employee),
                R.drawable.icon_employee,
                R.drawable.icon_employee_selected,
                roomInspection.siteEmployee__c
            )
        // The subcontractor is resolved the same way as the employee above, with an empty name
        // when the lookup finds nothing.
        val name =
            SubContractorRepository()
                .getSubContractorFromId(roomInspection.assigned_Subcontractors__c)?.name
                ?: ""
        inventory[6] =
            Inventory(
                name,
                resources.getString(R.string.select_non_brisavik_employee),
                R.drawable.icon_employee,
                R.drawable.icon_employee_selected,
                roomInspection.assigned_Subcontractors__c
            )
        // The agreement flag is kept in inventoryId, matching setClientName, which writes the
        // checkbox state there as "true" or "false".
        inventory[7] =
            Inventory(
                roomInspection.client_Name__c ?: "",
                resources.getString(R.string.agree_with_client),
                R.drawable.check_icon,
                R.drawable.check_icon_selected,
                roomInspection.agree_with_client__c
            )
        // The "1" marker is set only for non-blank text. A comment of "   " stores the spaces as
        // the value but leaves inventoryId null.
        val flagComment = if((roomInspection.comment__c ?: "").isNotBlank()){"1"}else null
        inventory[8] =
            Inventory(
                roomInspection.comment__c ?: "",
                resources.getString(R.string.title_comment),
                R.drawable.ic_chat,
                R.drawable.ic_chat_selected,
                flagComment
            )
        // Assigning a new map notifies observers. The in-place edits made later in this class do
        // not notify them.
        inventoryMap.value = inventory
    }


    /**
     * Only the hint and the two icons are set for each of the nine slots. Value and id come from
     * Inventory's own defaults, so this resets the form to unselected.
     */
    fun getInventory( resources: Resources) {
        val inventory = HashMap<Int, Inventory>()
        inventory[0] = Inventory(
            inventory_hint = resources.getString(R.string.select_building),
            inventoryIcon = R.drawable.ic_baseline_apartment,
            inventoryIconSelected = R.drawable.ic_baseline_apartment_selected
        )
        inventory[1] = Inventory(
            inventory_hint = resources.getString(R.string.select_functional_area),
            inventoryIcon = R.drawable.functional_area,
            inventoryIconSelected = R.drawable.functional_area_selected
        )
        inventory[2] = Inventory(
            inventory_hint = resources.getString(R.string.select_floor),
            inventoryIcon = R.drawable.icon_floor,
            inventoryIconSelected = R.drawable.icon_floor_selected
        )
        inventory[3] = Inventory(
            inventory_hint = resources.getString(R.string.select_room),
            inventoryIcon = R.drawable.ic_room,
            inventoryIconSelected = R.drawable.ic_room_selected
        )
        inventory[4] = Inventory(
            inventory_hint = resources.getString(R.string.select_asset),
            inventoryIcon = R.drawable.icon_asset,
            inventoryIconSelected = R.drawable.icon_asset
        )
        inventory[5] = Inventory(
            inventory_hint = resources.getString(R.string.select_employee),
            inventoryIcon = R.drawable.icon_employee,
            inventoryIconSelected = R.drawable.icon_employee_selected
        )
        inventory[6] = Inventory(
            inventory_hint = resources.getString(R.string.select_non_brisavik_employee),
            inventoryIcon = R.drawable.icon_employee,
            inventoryIconSelected = R.drawable.icon_employee_selected
        )
        inventory[7] = Inventory(
            inventory_hint = resources.getString(R.string.agree_with_client),
            inventoryIcon = R.drawable.check_icon,
            inventoryIconSelected = R.drawable.check_icon_selected
        )
        inventory[8] = Inventory(
            inventory_hint = resources.getString(R.string.title_comment),
            inventoryIcon = R.drawable.ic_chat,
            inventoryIconSelected = R.drawable.ic_chat_selected
        )
        inventoryMap.value = inventory
    }

    /** This method is used for navigation and preparing the bundle according to selection **/
    fun callInventory(
        position: Int,
        inventoryMap: HashMap<Int, Inventory>,
        serviceC: String
    ): Triple<Int, Bundle, String> {
        // The bundle carries the ids of slots already chosen, so each picker receives its parent
        // selections.
        var bundle = Bundle()
        when (position) {
            // The Triple holds the navigation action, its arguments and the result key. The key is
            // what the caller later passes as keyInventoryResult to getSelectedInventory.
            0 -> return Triple(R.id.action_global_buildings, bundle, "SelectedBuilding")
            1 -> {
                // getValue throws NoSuchElementException if a slot is missing. Positions 1 to 4
                // therefore need slots 0 to 3 present in the passed map.
                bundle.putString("SelectedBuildingId", inventoryMap.getValue(0).inventoryId)
                return Triple(R.id.action_global_functional_area, bundle, "SelectedFunctionalArea")
            }
            2 -> {
                bundle.putString("SelectedBuildingId", inventoryMap.getValue(0).inventoryId)
                bundle.putString("SelectedFunctionalAreaId", inventoryMap.getValue(1).inventoryId)
                return Triple(R.id.action_global_floor, bundle, "SelectedFloor")
            }
            3 -> {
                bundle.putBoolean("RoomInspection", true)
                bundle.putString("SelectedBuildingId", inventoryMap.getValue(0).inventoryId)
                bundle.putString("SelectedFunctionalAreaId", inventoryMap.getValue(1).inventoryId)
                // The floor is sent as its display text, because its inventoryId is only the "1"
                // marker.
                bundle.putString("SelectedFloor", inventoryMap.getValue(2).inventory_value)
                return Triple(R.id.action_room, bundle, "SelectedRoom")
            }
            4 -> {
                bundle.putString("SelectedRoomId", inventoryMap.getValue(3).inventoryId)
                bundle.putString("SelectedBuildingId", inventoryMap.getValue(0).inventoryId)
                bundle.putString("SelectedFunctionalAreaId", inventoryMap.getValue(1).inventoryId)
                return Triple(R.id.navigation_assets, bundle, "SelectedAsset")
            }
            5 -> {
                // The employee and subcontractor pickers receive only the service string, with no
                // location ids.
                bundle.putString("SelectedService", serviceC)
                return Triple(R.id.navigation_employee, bundle, "SelectedEmployee")
            }
            else -> {
                bundle.putString("SelectedService", serviceC)
                return Triple(R.id.navigation_sub_contractor, bundle, "SelectedSubContractor")
            }
        }
    }

    /** This method use to save selected question response answer and creating InspectionQuestionTemp and update in QuestionAnswerMap **/
    fun updateQuestionMap(
        key: Int?,
        questionAnswer: InspectionQuestionTemp?,
        questionAnswerMap: HashMap<Int, InspectionQuestionTemp>?
    ) {
        // A null key, a negative key such as -1, or a null answer leaves everything unchanged.
        if (key != null
            && key > -1 && questionAnswer != null
        ) {
                // The caller's map is changed in place. The same instance is then assigned to the
                // LiveData so observers are notified, and nothing is published when the map is
                // null.
                questionAnswerMap?.put(key, questionAnswer)
            if (questionAnswerMap != null) {
                this.questionAnswerMap.value = questionAnswerMap
            }
        }
    }


    /** This method is used to for getting selected Room Inventory and Save in Main Inventory Map **/
    fun getSelectedInventory(
        siteID: String,
        keyInventoryResult: String,
        model: Any?,
        position: Int,
        selectedFloorText: String
    ): MutableLiveData<Map<Int, Inventory>> {
        // This is the slot being picked. It is null when inventoryMap has no value yet, and
        // getValue throws when the position is absent.
        val currentInventory = inventoryMap.value?.getValue(position)
        // Each branch writes the picked slot and then repairs the dependent slots. Picking a
        // parent (building, functional area, floor) clears what lies below it, while picking a
        // room or asset fills its parents from that record.
        when (keyInventoryResult) {

            "SelectedRoom" -> {
                val room = model as Room?
                currentInventory?.inventory_value = room?.name.toString()
                currentInventory?.inventoryId = room?.roomId
                // A room with an id drives building and functional area, with names looked up by
                // id through the repositories. The floor changes only when the room has a floor
                // picklist, and otherwise keeps its old value.
                if (!room?.roomId.isNullOrEmpty()) {
                    inventoryMap.value?.getValue(0)?.inventory_value =
                        BuildingRepository().getBuildingNameById(room?.buildingNew__c)
                            ?: ""
                    inventoryMap.value?.getValue(0)?.inventoryId = room?.buildingNew__c
                    inventoryMap.value?.getValue(1)?.inventory_value =
                        FunctionalAreaRepository()
                            .getFunctionalAreaName(siteID, room?.functionalArea__c ?: "") ?: ""
                    inventoryMap.value?.getValue(1)?.inventoryId = room?.functionalArea__c

                    val currentFloor = inventoryMap.value?.getValue(2)
                    if (room?.floorPicklist__c != null) {
                        currentFloor?.inventory_value = room.floorPicklist__c ?: ""
                        currentFloor?.inventoryId = "1"
                    }
                } else {
                    // A room without an id clears building, functional area and floor.
                    resetInventory(0)
                    resetInventory(1)
                    resetInventory(2)
                    resetInventory(4)
                }
                // The asset slot is cleared on every room pick, so an asset chosen under the
                // previous room is not kept.
                resetInventory(4)
            }

            "SelectedFunctionalArea" -> {
                // This is a non-null cast, so a null model throws here. The building is kept,
                // while floor, room and asset are cleared.
                val functionalArea = model as FunctionalArea
                currentInventory?.inventory_value = functionalArea.name.toString()
                currentInventory?.inventoryId = functionalArea.functionalId
                resetInventory(2)
                resetInventory(3)
                resetInventory(4)
            }

            "SelectedFloor" -> {
                val floor = model as String
                currentInventory?.inventory_value = floor
                // Choosing the string equal to selectedFloorText marks the floor as unchosen (null
                // id). For example, picking "3" when selectedFloorText is "Select floor" sets the
                // id to "1".
                if(selectedFloorText == floor){
                    currentInventory?.inventoryId = null
                }else{
                    currentInventory?.inventoryId = "1"
                }
                // Only the room is cleared. The asset slot keeps its value.
                resetInventory(3)
            }
            "SelectedAsset" -> {
                val asset = model as Asset?
                currentInventory?.inventory_value =
                    "${asset?.asset_Type_Description__c ?: ""} - ${asset?.name?: ""}"
                currentInventory?.inventoryId = asset?.assetID

                // An asset tied to a room fills the room slot, with its name from the repository
                // and its id taken straight from the asset. The floor comes from that room's
                // picklist when it has one.
                if (!asset?.room__c.isNullOrEmpty()) {
                    val currentRoom = inventoryMap.value?.getValue(3)
                    val room =
                        RoomRepository().run {
                            getRoomDetailsFromId(
                                asset?.room__c ?: ""
                            )
                        }
                    currentRoom?.inventory_value = room?.name ?: ""
                    currentRoom?.inventoryId = asset?.room__c
                    val currentFloor = inventoryMap.value?.getValue(2)
                    if (room?.floorPicklist__c != null) {
                        currentFloor?.inventory_value = room.floorPicklist__c ?: ""
                        currentFloor?.inventoryId = "1"
                    }
                } else {
                    // An asset with no room clears both the room and floor slots.
                    resetInventory(3)
                    resetInventory(2)
                }

                // Building and functional area come from the asset's own fields, not from its
                // room. Each is cleared when the asset's field is null or empty.
                if (!asset?.building__c.isNullOrEmpty()) {
                    val currentBuilding = inventoryMap.value?.getValue(0)
                    currentBuilding?.inventory_value =
                        BuildingRepository().getBuildingNameById(
                            asset?.building__c
                        ) ?: ""
                    currentBuilding?.inventoryId = asset?.building__c
                } else {
                    resetInventory(0)
                }

                if (!asset?.functional_Area__c.isNullOrEmpty()) {
                    val currentFA = inventoryMap.value?.getValue(1)
                    currentFA?.inventory_value =
                        FunctionalAreaRepository().getFunctionalAreaName(
                            siteID,
                            asset?.functional_Area__c ?: ""
                        ) ?: ""
                    currentFA?.inventoryId = asset?.functional_Area__c
                } else {
                    resetInventory(1)
                }
            }
            "SelectedEmployee" -> {
                // The employee pick changes only its own slot and clears nothing else.
                val employee = model as Employee
                currentInventory?.inventory_value = employee.name.toString()
                currentInventory?.inventoryId = employee.employeeID
            }

            "SelectedBuilding" -> {
                // Building is the top of the chain, so functional area, floor, room and asset are
                // all cleared.
                val building = model as Building
                currentInventory?.inventoryId = building.buildingID
                currentInventory?.inventory_value = building.name.toString()
                resetInventory(1)
                resetInventory(2)
                resetInventory(3)
                resetInventory(4)
            }

            else -> {
                // Any unmatched key is treated as a subcontractor pick. A model of another type
                // throws ClassCastException on this cast.
                val contractor = model as SubContractor
                currentInventory?.inventory_value = contractor.name.toString()
                currentInventory?.inventoryId = contractor.subContractorID
            }
        }

        // Entries were changed in place and LiveData.value was never reassigned, so this call does
        // not notify observers. The caller reads the returned object instead.
        return inventoryMap
    }

    /** This method is used to get and set Client Name **/
    fun setClientName(
        text: String,
        position: Int,
        isChecked: Boolean
    ): Inventory? {
        // The text goes into the value and the checkbox state into inventoryId as "true" or
        // "false". The returned entry is the live object held in the map.
        val inventory = inventoryMap.value?.getValue(position)
        inventory?.inventory_value = text
        inventory?.inventoryId = isChecked.toString()
        return inventory
    }

    /**
     * Both getters return the live entry, so any edit on the result changes the map directly.
     */
    fun getClientName(position: Int) =
        inventoryMap.value?.getValue(position)

    fun getComment(position: Int) =
        inventoryMap.value?.getValue(position)

    /**
     * The "1" marker is set even for blank text. getInventoryOfRoomInspection, by contrast, leaves
     * it null when the comment is blank.
     */
    fun setComment(text: String, position: Int): Inventory? {
        val inventory = inventoryMap.value?.getValue(position)
        inventory?.inventory_value = text
        inventory?.inventoryId = "1"
        return inventory
    }

    /**
     * Fields become empty strings, not null. After a reset, callInventory passes "" as the id of
     * that slot.
     */
    private fun resetInventory(position: Int) {
        val currentInventory = inventoryMap.value?.getValue(position)
        currentInventory?.inventoryId = ""
        currentInventory?.inventory_value = ""
    }

    fun getQuestionsAndAnswer(
        templateId: String?,
        roomInspectionId: String?, selectedTemplate: Templates?
    ) {
        // The map is filled on the IO dispatcher and assigned back on the main thread only after
        // withContext returns. LinkedHashMap keeps the order in which questions were inserted.
        viewModelScope.launch {
            val quesTempMap: LinkedHashMap<Int, InspectionQuestionTemp> = LinkedHashMap()
            withContext(Dispatchers.IO) {
                fillQuestionsAndAnswer(
                    templateId,
                    roomInspectionId,
                    selectedTemplate,
                    quesTempMap
                )
            }
            questionAnswerMap.value = quesTempMap
        }
    }

    fun upsertRoomInspection(
        siteId: String,
        selectedTemplate: Templates?,
        status: String,
        startTime: String,
        isNFC: Boolean,
        signaturePath: String?,
        roomInspection: RoomInspection?,
        isCreation: Boolean?,
        selectedFoodItems:String
    ) {
        val siteRepository = SiteRepository()
        // The employee is resolved synchronously on the calling thread before launching. A default
        // user gets the site's assigned employee, and everyone else gets the logged-in empId.
        val employeeId =
            if (isDefault) siteRepository.getSite(siteId).assignedEmployee else loginRepository.empId
        viewModelScope.launch {
            // The save runs in viewModelScope and is cancelled if the ViewModel is cleared.
            saveRoomInspection(
                roomInspection,
                isCreation,
                selectedFoodItems,
                isNFC,
                selectedTemplate,
                signaturePath,
                status,
                employeeId,
                startTime,
                siteId
            )
        }
        // The empty string is posted from the calling thread once launch returns. Observers of
        // saveResponse receive it.
        responseSave.value = ""
    }

    /**
     * The liveData block starts when the result is first observed. It runs on IO under job and
     * hands this ViewModel to the upload function.
     */
    fun upsertRoomInspectionToSF(
        roomInspection: RoomInspection?, client: RestClient?
    ): LiveData<Resource<String>> = liveData(job + Dispatchers.IO) {
        saveRoomInspectionToSalesforce(roomInspection, this@RoomInspectionViewModel, client)
    }

    /**
     * This exposes the same MutableLiveData instance as responseSave.
     */
    val saveResponse: MutableLiveData<String> get() = responseSave

    /**
     * The Triple holds (all answered, photos present, comments present). Each part starts true and
     * can only turn false, except for the failed-answer rule below, and the loop stops at the
     * first question that fails any check.
     */
    fun validationBeforeSubmitting(selectedTemplate: Templates?): Triple<Boolean, Boolean, Boolean> {
        var allAnsIsAvail = true
        var photoRequired = true
        var commentRequired = true


        // With no map, or an empty one, no question is checked and the result is (true, true,
        // true).
        for (value in questionAnswerMap.value?.values ?: emptyList()) {
            // Headers and footers carry no answer, so they are not checked.
            if (value.isHeader || value.isFooter) continue
            // This collects each answer's correct_Option__c, in answer order.
            val correctOption = value.answerList.map { answerListing ->
                answerListing.correct_Option__c
            }.toMutableList()
            // When any answer is selected, the list holds each answer's selected flag as text. For
            // answers [A selected, B not] it is ["true", "false"]. When nothing is selected, the
            // correct options are used instead.
            val answerList =
                if (value.answerList.firstOrNull { tempAns -> tempAns.selected_Answer__c == true } != null) {
                    value.answerList.map { answerListing ->
                        answerListing.selected_Answer__c.toString()
                    }.toMutableList()
                } else {
                    correctOption
                }

            // An empty answer list whose option or score is exactly "N/A" counts as N/A. Otherwise
            // the question is N/A only when a selected answer's text equals "N/A" with matching
            // case. An empty list with neither field N/A gives false.
            val isNAAnsPresent = if (value.answerList.isNotEmpty() || (value.selectedOption__c != "N/A" && value.score__c != "N/A")) {
                value.answerList.any { answers ->
                    answers.selected_Answer__c && answers.answer__c == "N/A"
                }
            } else
                true

            // Whether a corrective action applies is decided by the repository from the template
            // type, the answers and the high and low bounds. A missing bound counts as 0.
            val isCACodeActive = correctiveActionRepository.conditionToCreateCA(
                selectedTemplate?.response_Type__c ?: "",
                value,
                answerList,
                correctOption,
                isNAAnsPresent,
                selectedTemplate?.high__c?:0,
                selectedTemplate?.low__c?:0
            )

            // Passing this gate needs either a set template type other than
            // "Passed,Partial,Failed,N/A", or a non-blank score. For example, that type with a
            // blank score marks the question unanswered. A null template also requires a score.
            if ((selectedTemplate?.response_Type__c != "Passed,Partial,Failed,N/A"
                        && selectedTemplate?.response_Type__c.isNullOrBlank().not()) || value.score__c.isNotBlank()) {
                // For "Range" and "Points" templates, a selected option is also required.
                if ((selectedTemplate?.response_Type__c != "Range" && selectedTemplate?.response_Type__c != "Points") || value.selectedOption__c.isNotBlank()) {
                    //For Single select & multi select question
                    if (selectedTemplate?.response_Type__c == "Multi Select" || selectedTemplate?.response_Type__c == "Single Select") {
                        // Select-type questions need at least one selected answer.
                        if (value.answerList.none { it.selected_Answer__c }) {
                            allAnsIsAvail = false
                        } else {
                            // A selected "N/A" answer, in any case, exempts the question from
                            // mandatory photo and comment. return@forEach only skips to the next
                            // answer, and the flag stays true once set.
                            var flag = false
                            value.answerList.forEach {
                                if (it.selected_Answer__c && it.answer__c.equals(
                                        "N/A",
                                        true
                                    )
                                ) {
                                    flag = true
                                    return@forEach
                                }
                            }
                            if (!flag) {
                                // The mandatory flags are compared with the string "true", so any
                                // other text means not mandatory.
                                if (value.isPictureMandatory__c == "true" && !value.isPicturePresent) {
                                    photoRequired = false
                                }
                                if (value.isCommentMandatory__c == "true" && value.comment__c.isBlank()) {
                                    commentRequired = false
                                }
                            }
                        }
                    } else {
                        // Mandatory photo and comment apply only when a score or an option other than N/A is given
                        if (!(TextUtils.isEmpty(value.score__c) || value.score__c.equals(
                                "N/A",
                                true
                            ))
                            || !(TextUtils.isEmpty(value.selectedOption__c) || value.selectedOption__c.equals(
                                "N/A",
                                true
                            ))
                        ) {
                            if (value.isPictureMandatory__c == "true" && !value.isPicturePresent) {
                                photoRequired = false
                            }
                            if (value.isCommentMandatory__c == "true" && value.comment__c.isBlank()) {
                                commentRequired = false
                            }
                        }
                    }
                } else {
                    allAnsIsAvail = false
                }
            } else {
                allAnsIsAvail = false
            }

            // When this field is true and a corrective action applies, either the photo or the
            // comment is enough. Photo false with comment true turns photo true, and photo true
            // with comment false turns comment true, while both false stay false.
            if (value.picture_Comment_Mandatory_if_failed__c == true && isCACodeActive) {
                if (commentRequired) {
                    photoRequired = true
                } else {
                    if (photoRequired) {
                        commentRequired = true
                    }
                }
            }

            // The loop breaks on the first failure, so the returned Triple describes that question
            // and later questions are never checked.
            if (commentRequired && photoRequired && allAnsIsAvail) {
                allAnsIsAvail = true
            } else {
                break
            }
        }

        return Triple(allAnsIsAvail, photoRequired, commentRequired)
    }

    fun getRoomInspection(id: String): RoomInspection? {
        // This reads the stored inspection by id through the repository.
        return roomInspectionRepository.getRoomInspection(id)
    }

    /**
     * Returns null when no room matches the id. In that case selectedRoomInspection is left
     * untouched.
     */
    fun getTempRoomInspection(
        roomIdFromNFc: String,
        selectedRoomInspection: RoomInspection?
    ): RoomInspection? {
        var roomInspection: RoomInspection? = null
        RoomRepository().apply {
            val room = getRoomDetailsFromId(roomIdFromNFc)
            if (room != null) {
                // The passed inspection is reused and changed in place when given, and a new one
                // is created otherwise.
                roomInspection = selectedRoomInspection ?: RoomInspection()
                roomInspection?.room?.target = room
                // Building and functional area are looked up from the room's own ids. A null id
                // sets the link to null, replacing any earlier link.
                val building = room.buildingNew__c?.run {
                    BuildingRepository().getBuildingFromId(this)
                }
                val functionalArea = room.functionalArea__c?.run {
                    FunctionalAreaRepository().getFunctionalAreaObject(this)
                }
                roomInspection?.room?.target = room
                roomInspection?.building?.target =
                    building
                roomInspection?.functional_area?.target = functionalArea
            }
        }
        return roomInspection
    }

    fun getTempAssetInspection(
        assetIdFromNFc: String,
        selectedRoomInspection: RoomInspection?
    ): RoomInspection? {
        var roomInspection: RoomInspection? = null
        AssetRepository().apply {
            val asset = getAssetsFromId(assetIdFromNFc)
            if (asset != null) {
                // The asset fields are written first. When the asset has a room,
                // getTempRoomInspection then fills room, building and functional area on this same
                // instance.
                roomInspection = selectedRoomInspection ?: RoomInspection()
                roomInspection?.assetName = asset.name
                roomInspection?.asset__c = asset.assetID
                roomInspection?.assetDescription = asset.asset_Type_Description__c
                if (asset.room__c != null) {
                    // When no room matches, the inspection already carrying the asset fields is
                    // kept.
                    roomInspection = getTempRoomInspection(asset.room__c!!, roomInspection) ?: roomInspection
                }
                val building = asset.building__c?.run {
                    BuildingRepository().getBuildingFromId(this)
                }
                val functionalArea = asset.functional_Area__c?.run {
                    FunctionalAreaRepository().getFunctionalAreaObject(this)
                }

                // These assignments overwrite what the room set, so the asset's building and
                // functional area win. A null asset building clears the building even if the room
                // had one.
                roomInspection?.building?.target = building
                roomInspection?.functional_area?.target = functionalArea
            }
        }
        return roomInspection
    }

    /**
     * Only the building link is set. Room, functional area and asset keep whatever the passed
     * inspection held.
     */
    fun getTempBuildingInspection(
        buildingIdFromNFc: String,
        selectedRoomInspection: RoomInspection?
    ): RoomInspection? {
        var roomInspection: RoomInspection? = null
        BuildingRepository()
            .apply {
                val building = getBuildingFromId(buildingIdFromNFc)
                if (building != null) {
                    roomInspection = selectedRoomInspection ?: RoomInspection()
                    roomInspection?.building?.target = building
                }
            }
        return roomInspection
    }

    /**
     * The lookup is delegated to PickListRepository, passing defaultString through unchanged.
     */
    fun getFoodItem(defaultString: String) = PickListRepository().getFoodItem(defaultString)
}
