/*
 * Holds the add-room screen's picklist selections as LiveData and runs two background jobs:
 * looking up productivity for a room type and saving a new room. getSelectionFromPickList routes a
 * picked value into one of five LiveData fields by its key string. saveRoom reports its progress
 * as a LiveData of Resource, emitting loading first and then exactly one success or error.
 */
package brisavik.qualityinspection.app.ui.addroom

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.salesforce.androidsdk.rest.RestClient
import kotlinx.coroutines.Dispatchers
import brisavik.qualityinspection.app.data.local.Building
import brisavik.qualityinspection.app.data.local.FunctionalArea
import brisavik.qualityinspection.app.data.local.Room
import brisavik.qualityinspection.app.repository.LoginRepository
import brisavik.qualityinspection.app.repository.ProductivityRepository
import brisavik.qualityinspection.app.repository.RoomRepository
import brisavik.qualityinspection.app.utils.Resource
import brisavik.qualityinspection.app.utils.Status
import brisavik.qualityinspection.app.utils.StringUtils

class AddRoomViewModel : ViewModel() {
    /**
     * Computed once, on the first isDefault call, and then reused for the life of this ViewModel.
     */
    private val isDefaultUser by lazy {
        LoginRepository().ifDefaultUser()
    }
    val roomType = MutableLiveData<Pair<String?, String?>>()
    val building = MutableLiveData<Building>()
    val functionArea = MutableLiveData<FunctionalArea>()
    val floor = MutableLiveData<Pair<String?, String?>>()
    val floorType = MutableLiveData<Pair<String?, String?>>()

    internal fun isDefault(): Boolean {
        // A null answer from the repository counts as not being the default user.
        return isDefaultUser ?: false
    }

    /**
     * Keys that match no branch are silently ignored. The casts are unchecked, so a value of the
     * wrong type for its key fails with ClassCastException; for the Pair fields, the element types
     * are not checked at the cast.
     */
    fun <T> getSelectionFromPickList(selectedPickList: String, data: T) {
        when (selectedPickList) {
            "SelectedRoomType" -> {
                roomType.value = data as Pair<String?, String?>
            }
            "SelectedFunctionalArea" -> {
                functionArea.value = data as FunctionalArea
            }
            "SelectedBuilding" -> {
                building.value = data as Building
            }
            "SelectedFloorType" -> {
                floorType.value = data as Pair<String?, String?>
            }
            "SelectedFloor" -> {
                floor.value = data as Pair<String?, String?>
            }
        }
    }

    /**
     * The block runs on the IO dispatcher once the returned LiveData gains an active observer, and
     * it emits a single value.
     */
    fun getProductivityFromRoom(roomType: String) = liveData(Dispatchers.IO) {
        emit(ProductivityRepository().getProductivity(roomType))
    }

    fun saveRoom(roomName: String, functionalAreaID: String, floorValue: String,
                 buildingValue: String, roomTypeValue: String, floorArea: String,
                 functionalAreaName: String, floorType: String, siteId: String,
                 restClient: RestClient?, errorMessage: String) = liveData(Dispatchers.IO) {
        RoomRepository().run {
            emit(Resource.loading(null))
            // Stored locally first under an offline id, then synced; removed again if the sync fails
            val room = Room(name = roomName, roomType__c = roomTypeValue, functionalArea__c = functionalAreaID,
                    floorPicklist__c = floorValue, netUsableFloorArea__c = floorArea, site__c = siteId, roomId = StringUtils.getIdOffline(),
                    isLocallyCreated = true, buildingNew__c = buildingValue, functionalAreaName = functionalAreaName,
                    floorType__c = floorType)
            saveRoomLocal(room)
            // The room's offline id is passed here, with an empty string used only if roomId were
            // null.
            val response = saveLocalRoomOnSalesforce(errorMessage, null,
                    room.roomId?:"",
                    siteId, isDefault(), restClient)
            if (response != null && Status.SUCCESS == response.status) {
                // On success with non-null data, the returned id replaces the offline id on the
                // room that is emitted. If data is null, the room keeps its offline id.
                response.data?.run {
                    room.roomId = this
                }
                emit(Resource.success(room))
            } else {
                // A null response is treated the same as a non-success status.
                deleteRoom(room)
                emit(Resource.error(null, errorMessage))
            }
        }
    }
}
