package brisavik.qualityinspection.app.ui.functional_area

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import brisavik.qualityinspection.app.data.local.FunctionalArea
import brisavik.qualityinspection.app.repository.FunctionalAreaRepository
import brisavik.qualityinspection.app.repository.RoomRepository

//Fetch a list of functional areas to be displayed for user selection,
// and enable search capability for quick navigation.
class FunctionalAreaViewModel : ViewModel() {
    /**
     * Holds the list loaded for the site or building, with the placeholder entry first; search
     * filters this value.
     */
    private val listFA:MutableLiveData<List<FunctionalArea>> = MutableLiveData()
    private var filteredFaList:MutableLiveData<MutableList<FunctionalArea>> = MutableLiveData()

    val faList: MutableLiveData<List<FunctionalArea>>
        get() = listFA

    val filteredList: MutableLiveData<MutableList<FunctionalArea>>
        get() = filteredFaList

    fun getFunctionalAreaOffline(siteId: String, buildingId: String?, hintText: String) {
        viewModelScope.launch(Dispatchers.IO) {
            var  list:MutableList<FunctionalArea>? = null
            // Without a building the areas come from the site, otherwise from the building's rooms
            if (buildingId.isNullOrEmpty())
                list = FunctionalAreaRepository()
                    .getFunctionalAreaOffline(siteId)?.toMutableList()

            else
                list = RoomRepository()
                    .getFunctionalAreaUsingBuildingId(buildingId)

            // Placeholder entry shown first in the selection list
            list?.add(0, FunctionalArea(name = hintText))
            // A null result posts an empty list, so there is no placeholder entry in that case.
            listFA.postValue(list ?: emptyList())
        }
    }

    /**
     * A null query posts an empty list. Only items already set in faList are searched.
     */
    fun search(text: String?){
        viewModelScope.launch(Dispatchers.Main) {
            filteredFaList.value?.clear()
            val filteredList = mutableListOf<FunctionalArea>()
            text?.let { textQuery ->
                listFA.value?.forEach {
                    // Case-insensitive substring match. Entries with a null name never match.
                    if (it.name?.contains(textQuery, true) == true){
                        filteredList.add(it)
                    }
                }
            }
            filteredFaList.postValue(filteredList)

        }
    }
}
