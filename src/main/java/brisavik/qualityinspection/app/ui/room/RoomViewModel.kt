/*
 * Loads the rooms of a site on an IO coroutine and can narrow them by building, functional area
 * and floor. The result is published through LiveData with a placeholder Room at index 0 whose
 * name is the hint text. search then filters the last published list by name on the main thread
 * into a second LiveData. roomsData and roomLiveData both expose listRooms, so a search finds
 * nothing until a load has posted.
 */
package brisavik.qualityinspection.app.ui.room

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import brisavik.qualityinspection.app.data.local.Room
import brisavik.qualityinspection.app.repository.RoomRepository

class RoomViewModel : ViewModel() {
    private val roomRepository: RoomRepository by lazy { RoomRepository() }
    private val listRooms = MutableLiveData<MutableList<Room>>()
    private val listRoomsFiltered = MutableLiveData<MutableList<Room>>()

    fun getRoomsOffline(siteId: String, hintText: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val rooms = roomRepository.getRoomsOffline(siteId).toMutableList()
            // Index 0 holds a Room carrying only the hint name, so real rooms start at position 1.
            rooms.add(0, Room(name = hintText))
            // postValue is used because this runs off the main thread.
            listRooms.postValue(rooms)
        }
    }

    fun getRoomOfFloorFromBuilding(
        siteId: String,
        buildingId: String?,
        functionalAreaId: String?,
        floor: String?,
        textHint: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val rooms = roomRepository.getRoomsOffline(siteId).toMutableList()
            // Only non-empty criteria are applied; a room must match all of them
            val filters = arrayListOf<(Room) -> Boolean>()
            if (siteId.isNotEmpty()) {
                filters.add { it.site__c == siteId }
            }
            if (!buildingId.isNullOrEmpty()) {
                filters.add { it.buildingNew__c == buildingId }
            }
            if (!functionalAreaId.isNullOrEmpty()) {
                filters.add { it.functionalArea__c == functionalAreaId }
            }
            if (!floor.isNullOrEmpty()) {
                filters.add { it.floorPicklist__c == floor }
            }
            // With no filters, all() is true and every room passes; with buildingId "B1" and floor
            // null, a room must match both site and building.
            val roomsFiltered = rooms.filter { room -> filters.all { it(room) } }
            roomsFiltered.toMutableList().apply {
                add(0, Room(name = textHint))
                listRooms.postValue(this)
            }
        }
    }

    fun search(text: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // Empties the previously posted list in place before a new one replaces it.
            listRoomsFiltered.value?.clear()
            val listRoomFiltered = arrayListOf<Room>()
            // If nothing has been posted yet this is null and an empty list is posted.
            val rooms = listRooms.value
            rooms?.forEach { room ->
                room.name?.let {
                    if (it.contains(text, ignoreCase = true)) {
                        listRoomFiltered.add(room)
                    }
                }
            }
            listRoomsFiltered.postValue(listRoomFiltered)
        }
    }

    fun getRoomFromId(id: String): Room? {
        // Runs on the caller's thread, unlike the loaders above.
        return roomRepository.getRoomDetailsFromId(id)
    }

    val filteredList: MutableLiveData<MutableList<Room>> get() {
        return listRoomsFiltered
    }

    val roomsData: MutableLiveData<MutableList<Room>> get() {
        return listRooms
    }

    val roomLiveData: MutableLiveData<MutableList<Room>> get() {
        return listRooms
    }
}
