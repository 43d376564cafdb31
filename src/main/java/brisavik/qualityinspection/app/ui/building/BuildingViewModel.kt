/*
 * Loads and exposes building data for a screen through three LiveData fields. The site's buildings
 * come from the repository on the IO dispatcher, get a hint entry at the front and are published
 * to `buildingList`. `search` filters a list the caller passes in by case-insensitive name match
 * and publishes the result to `filteredList`; starting a new search cancels the previous one.
 * `getBuilding` fetches one building by id and posts it to `buildingAsset`.
 */
package brisavik.qualityinspection.app.ui.building

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import brisavik.qualityinspection.app.data.local.Building
import brisavik.qualityinspection.app.repository.BuildingRepository

class BuildingViewModel: ViewModel() {

    private val listBuilding = MutableLiveData<List<Building>>()
    private var filteredBuildingList = MutableLiveData<List<Building>>()
    private val buildingLiveData = MutableLiveData<Building>()
    /**
     * Holds only the most recent search, so it can be cancelled before a new one starts.
     */
    private var searchJob: Job? = null

    fun getBuildingOffline(siteId: String, hintText: String) {
        viewModelScope.launch {
            val buildingList = withContext(Dispatchers.IO) {
                BuildingRepository().getBuildingOffline(siteId)
            }
            // The hint entry is shown first in the list
            buildingList?.add(0, Building(name = hintText))
            // If the repository returns null, an empty list is published and no hint entry is
            // added.
            listBuilding.value = buildingList ?: listOf()
        }
    }

    val buildingList: MutableLiveData<List<Building>> get() = listBuilding

    val filteredList: MutableLiveData<List<Building>> get() = filteredBuildingList

    val buildingAsset: MutableLiveData<Building> get() = buildingLiveData

    fun search(text: String?, buildingList: List<Building>) {

        (filteredBuildingList.value as? MutableList<Building>)?.clear()

        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            val filteredBuilding = arrayListOf<Building>()

            // A null text publishes an empty list. Buildings with a null name never match; for
            // example, "ab" matches "Lab A".
            text?.let { inputText ->
                buildingList.forEach { building ->
                    if (building.name?.contains(inputText, ignoreCase = true) == true) {
                        filteredBuilding.add(building)
                    }
                }
            }
            // Runs on the IO dispatcher, so the result is set on the main thread.
            filteredBuilding.let { withContext(Dispatchers.Main) { filteredBuildingList.value = it } }
        }
    }

    fun getBuilding(buildingId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on an IO thread.
            buildingLiveData.postValue(BuildingRepository().getBuildingFromId(buildingId))
        }
    }

}
