/*
 * Loads subcontractors for a site, service and hint text on an IO coroutine and publishes them
 * through LiveData, then filters that loaded list by name on demand. search reads whatever list is
 * currently held, so it finds nothing until the load has delivered its value.
 */
package brisavik.qualityinspection.app.ui.sub_contractor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import brisavik.qualityinspection.app.data.local.SubContractor
import brisavik.qualityinspection.app.repository.SubContractorRepository

class SubContractorViewModel : ViewModel() {

    private val listSubContractor: MutableLiveData<List<SubContractor>> = MutableLiveData()
    private val listSubContractorFiltered: MutableLiveData<MutableList<SubContractor>> = MutableLiveData()

    fun getSubContractorOffline(siteId: String, service: String, textHint: String) {
        // The repository call runs on the IO dispatcher, so the result must go out with postValue,
        // because setValue is only allowed on the main thread. A null result becomes an empty list
        // so observers never receive null.
        viewModelScope.launch(Dispatchers.IO) {
            listSubContractor.postValue(
                SubContractorRepository()
                    .getSubContractorOffline(siteId, service, textHint) ?: emptyList()
            )
        }
    }
    val subcontractorList: MutableLiveData<List<SubContractor>> get() {
        return listSubContractor
    }

    /**
     * Keeps items whose name contains the key, ignoring case: the key "ab" matches the name "CAB".
     * A null key gives an empty list, and items with a null name never match. It assigns the value
     * directly, so it must be called on the main thread.
     */
    fun search(searchKey: String?): MutableLiveData<MutableList<SubContractor>> {
        listSubContractorFiltered.value?.clear()

        val filtered = mutableListOf<SubContractor>()

        searchKey?.let { searchKeyCopy ->
            listSubContractor.value?.forEach { item ->
                if (item.name?.contains(searchKeyCopy, ignoreCase = true) == true) {
                    filtered.add(item)
                }
            }
        }

        listSubContractorFiltered.value = filtered
        return listSubContractorFiltered
    }

    val filteredList: MutableLiveData<MutableList<SubContractor>> get() {
        return listSubContractorFiltered
    }

}
