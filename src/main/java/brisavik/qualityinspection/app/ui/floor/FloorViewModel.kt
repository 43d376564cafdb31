/*
 * Supplies floor pick lists to a screen, built either from the distinct floor values of rooms or
 * from stored floor and floor-type metadata. floorListLiveData is shared: getFloorFromRooms sets
 * it directly, getFloor posts sorted labels to it, and search filters whatever it holds at that
 * moment into filteredList. getFloorType saves its map in floorMap, which searchFloorType filters
 * by label, so that search finds nothing until the map has loaded. Each search method cancels its
 * previous job before launching a new one.
 */
package brisavik.qualityinspection.app.ui.floor

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.MetadataFloor
import brisavik.qualityinspection.app.data.local.MetadataFloorType
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.data.local.Room
import brisavik.qualityinspection.app.repository.RoomRepository

class FloorViewModel : ViewModel() {
    val floorListLiveData = MutableLiveData<List<String>>()
    private val roomRepository = RoomRepository()


    private var floorList = mutableListOf<String>()
    var floorMap = linkedMapOf<String, String>()
        private set

    /**
     * Uses all offline rooms of siteId when both ids are null or empty, otherwise rooms matched by
     * building and functional area. It sets the LiveData value directly, so it must run on the
     * main thread.
     */
    fun getFloorFromRooms(buildingId: String?,functionalAreaId:String?,siteId:String, hintText: String): MutableLiveData<List<String>> {
        val rooms: List<Room> = if (buildingId.isNullOrEmpty() && functionalAreaId.isNullOrEmpty()) {
            roomRepository.getRoomsOffline(siteId)
        }else{
            roomRepository.getRoomFromBuildingIdFunctionalArea(buildingId,functionalAreaId)
        }


        // floorList is reused across calls, so it must be emptied to avoid keeping floors from an
        // earlier query.
        floorList.clear()
        // Skips null, empty and "-" floors and duplicates; for example, floors "2", "1", "2"
        // become ["1", "2"] after sorting, then [hintText, "1", "2"].
        rooms.forEach { room ->
            val floorPicklist = room.floorPicklist__c
            if (floorPicklist != "" && floorPicklist != "-" && floorPicklist != null && !floorList.contains(floorPicklist)) {
                floorList.add(floorPicklist.toString())
            }

        }
        floorList.sort()
        floorList.add(0, hintText)
        floorListLiveData.value = floorList
        return floorListLiveData
    }


    fun getFloorType(context: Context): LiveData<LinkedHashMap<String, String>> {
        return liveData(Dispatchers.IO) {
            // floorMap is assigned before emit, so searchFloorType can filter it once this has
            // run.
            floorMap = getFloorTypeFromMetaData(getPlistFloorType(), context)
            emit(floorMap)
        }
    }

    private fun getPlistFloorType(): List<MetadataFloorType> {
        val metadataFloorTypeBox = ObjectBox.metadataFloorTypeBox
        val query = metadataFloorTypeBox.query().build()
        return query.find()
    }

    private fun getFloorTypeFromMetaData(
        plist: List<MetadataFloorType>,
        context: Context
    ): LinkedHashMap<String, String> {
        val hashMap = linkedMapOf<String, String>()
        // The empty key holds the hint and stays first by insertion order; entries with a null
        // value are skipped, a null label becomes "", and a repeated value replaces the label but
        // keeps its position.
        hashMap[""] = context.getString(R.string.hint_floor_type)
        plist.forEach {
            it.value?.let { it1 -> hashMap.put(it1, it.label ?: "") }
        }
        return hashMap
    }

    fun getFloor(context: Context): LiveData<LinkedHashMap<String, String>> {
        return liveData(Dispatchers.IO) {
            val floorHashMap = getFloorFromMetaData(getPlistFloor(), context)
            withContext(Dispatchers.IO) {
                // postValue is needed off the main thread; the "select" label is sorted along with
                // the others, so it does not stay first.
                floorListLiveData.postValue(floorHashMap.values.toList().sorted())
            }
            emit(floorHashMap)
        }
    }

    private fun getPlistFloor(): List<MetadataFloor> {
        val floorBox = ObjectBox.metadataFloorBox
        val query = floorBox.query().build()
        return query.find()
    }

    private fun getFloorFromMetaData(
        plist: List<MetadataFloor>,
        context: Context
    ): LinkedHashMap<String, String> {
        val hashMap = linkedMapOf<String, String>()
        // Same shape as the floor-type map, but with a different hint text.
        hashMap[""] = context.getString(R.string.select)

        plist.forEach {
            it.value?.let { it1 -> hashMap.put(it1, it.label ?: "") }
        }
        return hashMap
    }


    var filteredFloorMapLiveData = MutableLiveData<LinkedHashMap<String, String>>()
        private set
    private var searchFloorTypeJob: Job? = null
    fun searchFloorType(text: String?) {
        searchFloorTypeJob?.cancel()
        searchFloorTypeJob = viewModelScope.launch(Dispatchers.IO) {
            val hashMap = linkedMapOf<String, String>()
            // A null text publishes an empty map; an empty text matches every label, the hint
            // included.
            text?.let { char ->
                floorMap.entries.forEach { entry ->
                    if (entry.value.contains(char, ignoreCase = true)) {
                        hashMap[entry.key] = entry.value
                    }
                }
            }
            withContext(Dispatchers.Main) {
                filteredFloorMapLiveData.value?.clear()
                filteredFloorMapLiveData.value = hashMap
            }
        }
    }

    private var filteredFloorListLiveData = MutableLiveData<MutableList<String>>()
    private var searchJob: Job? = null
    fun search(text: String?) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            val filteredList = mutableListOf<String>()

            // Filters the current floor list, hint entry included, so the result depends on which
            // loader ran last.
            text?.let { char ->
                floorListLiveData.value?.forEach { floor ->
                    if (floor.contains(char, ignoreCase = true)) {
                        filteredList.add(floor)
                    }
                }
            }

            withContext(Dispatchers.Main) {
                (filteredFloorListLiveData.value)?.clear()
                filteredFloorListLiveData.value = filteredList
            }
        }

    }

    /**
     * Read-only view of the results published by search.
     */
    val filteredList: MutableLiveData<MutableList<String>> get() = filteredFloorListLiveData


}
