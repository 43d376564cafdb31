/*
 * Loads a site's employees on a background coroutine and publishes them through employeeList, and
 * search filters that loaded list by name into filteredList. The default-user check runs once,
 * lazily. For that user the site is fetched so its assigned employee value can be passed to the
 * repository. Otherwise an empty string is passed. Search only filters whatever the last load
 * stored, so it finds nothing until a load has posted a list.
 */
package brisavik.qualityinspection.app.ui.employee

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import brisavik.qualityinspection.app.data.local.Employee
import brisavik.qualityinspection.app.repository.EmployeeRepository
import brisavik.qualityinspection.app.repository.LoginRepository
import brisavik.qualityinspection.app.repository.SiteRepository

class EmployeeViewModel : ViewModel() {
    private val listEmployee: MutableLiveData<List<Employee>> = MutableLiveData()
    private val listEmployeeFiltered: MutableLiveData<List<Employee>> = MutableLiveData()
    /**
     * Evaluated on first use, which happens inside the IO coroutine of getEmployeeOffline rather
     * than on the main thread.
     */
    private val isDefault: Boolean by lazy {
        LoginRepository().ifDefaultUser()
    }
    fun getEmployeeOffline(siteId: String, serviceLevel: String?, textHint: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val site = if (isDefault) SiteRepository()
                .getSite(siteId) else null
            // A null serviceLevel becomes an empty string. When no site is looked up or the site
            // is null, the assigned employee argument is also an empty string.
            listEmployee.postValue(EmployeeRepository().getEmployeeOffline(siteId,  serviceLevel ?: "", textHint, site?.assignedEmployee ?: ""))
        }
    }

    fun search(text: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Empties the previous filtered list on the main thread, but only when the held value
            // is actually mutable. The postValue below replaces it in any case.
            withContext(Dispatchers.Main) {
                (listEmployeeFiltered.value as? MutableList<Employee>)?.clear()
            }
            val listData = ArrayList<Employee>()
            // A null text yields an empty result. Matching ignores case, so "an" matches "Anna",
            // and employees with a null name never match.
            if (text != null) {
                listEmployee.value?.forEach {
                    if (it.name?.contains(text, true) == true)
                        listData.add(it)
                }
            }
            listEmployeeFiltered.postValue(listData)
        }
    }

    val employeeList: MutableLiveData<List<Employee>> get() = listEmployee
    val filteredList: MutableLiveData<List<Employee>> get() = listEmployeeFiltered
}
