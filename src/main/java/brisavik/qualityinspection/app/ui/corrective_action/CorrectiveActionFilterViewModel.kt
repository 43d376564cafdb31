/*
 * Builds the option lists for a corrective-action filter screen. Each list-based method takes an
 * optional list of CorrectiveAction records and emits, on the IO dispatcher, the distinct
 * non-blank values of one field, or an empty list when the input is null. The status and priority
 * methods fetch string-keyed maps from a repository instead. Each call returns a new LiveData
 * whose block runs once it is observed.
 */
package brisavik.qualityinspection.app.ui.corrective_action

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import brisavik.qualityinspection.app.data.local.CorrectiveAction
import brisavik.qualityinspection.app.repository.CorrectiveActionRepository
import brisavik.qualityinspection.app.utils.DateUtils

class CorrectiveActionFilterViewModel : ViewModel() {

    /**
     * Created once per view model and used only by getStatus and getPriorities.
     */
    private val correctiveActionRepository = CorrectiveActionRepository()

    fun getService(list: List<CorrectiveAction>?): LiveData<List<String>> = liveData(Dispatchers.IO) {
        if (list != null) {
            // The filter removes null and blank values before the map, which is what the cast to
            // List<String> relies on. distinct keeps first-seen order, so ["ICU", "ER", "ICU"]
            // becomes ["ICU", "ER"].
            emit(list.filter { !it.service__c.isNullOrBlank() }.map { it.service__c }
                .distinct() as List<String>)
        } else {
            emit(listOf())
        }
    }

    fun getBuildings(list: List<CorrectiveAction>?): LiveData<List<String>> = liveData(Dispatchers.IO) {
        if (list != null) {
            emit(list.filter { !it.roomBuildingNew.isNullOrBlank() }.map { it.roomBuildingNew }
                .distinct() as List<String>)
        } else {
            emit(listOf())
        }
    }

    fun getFloors(list: List<CorrectiveAction>?): LiveData<List<String>> = liveData(Dispatchers.IO) {
        if (list != null) {
            emit(list.filter { !it.floor__c.isNullOrBlank() }.map { it.floor__c }.distinct() as List<String>)
        } else {
            emit(listOf())
        }
    }

    fun getRooms(list: List<CorrectiveAction>?): LiveData<List<String>> = liveData(Dispatchers.IO) {
        if (list != null) {
            emit(list.filter { !it.roomType.isNullOrBlank() }.map { it.roomType }.distinct() as List<String>)
        } else {
            emit(listOf())
        }
    }

    fun getYears(list: List<CorrectiveAction>?): LiveData<List<String>> = liveData(Dispatchers.IO) {
        if (list != null) {
            // Dates are converted to years before distinct, so two records created in the same
            // year give one entry.
            emit(list.filter { !it.createdDate.isNullOrBlank() }.map {
                DateUtils.getYearFromCreatedDate(
                    it.createdDate ?: ""
                )
            }.distinct().toMutableList())
        } else {
            emit(mutableListOf())
        }
    }

    fun getMonths(list: List<CorrectiveAction>?): LiveData<List<String>> = liveData(Dispatchers.IO) {
        if (list != null) {
            // distinct runs on the month text, so the same month in different years collapses into
            // one option.
            emit(list.filter { !it.createdDate.isNullOrBlank() }.map {
                DateUtils.getMonthInTextFromCreatedDate(
                    it.createdDate ?: ""
                )
            }.distinct().toMutableList())
        } else {
            emit(mutableListOf())
        }
    }

    fun getInspectors(list:  List<CorrectiveAction>?): LiveData<List<String>> = liveData(Dispatchers.IO) {
        if (list != null) {
            emit(list.filter { !it.createdByName.isNullOrBlank() }.map { it.createdByName }.distinct() as List<String>)
        } else {
            emit(listOf())
        }
    }

    fun getResponsibleParties(list: List<CorrectiveAction>?): LiveData<List<String>> = liveData(Dispatchers.IO) {
        if (list != null) {
            val responsibleParties: MutableList<String>;
            // Assigner names come from the same records as responsible employees and are merged
            // into one list below.
            val assignedParties = list.filter { !it.assignedByName.isNullOrBlank() }.map { it.assignedByName ?: "" }.distinct().toMutableList()
            responsibleParties = list.filter { !it.responsibleEmployeeName.isNullOrBlank() }.map { it.responsibleEmployeeName ?: "" }.distinct().toMutableList()
            // Responsible names come first, then assigner names. For example, responsible [A, B]
            // plus assigned [B, C] gives [A, B, B, C].
            responsibleParties.addAll(assignedParties)
            // The final distinct removes names found in both lists, turning [A, B, B, C] into [A,
            // B, C].
            emit(responsibleParties.distinct().toList())
        } else {
            emit(mutableListOf())
        }
    }

    fun getStatus(context: Activity): LiveData<LinkedHashMap<String, String>> =
        liveData(Dispatchers.IO) {
            // The activity is passed straight to the repository, and the call runs on the IO
            // dispatcher rather than the main thread.
            emit(correctiveActionRepository.getStatus(context))
        }

    fun getPriorities(context: Activity): LiveData<LinkedHashMap<String, String>> =
        liveData(Dispatchers.IO) {
            emit(correctiveActionRepository.getPriorities(context))
        }


}
