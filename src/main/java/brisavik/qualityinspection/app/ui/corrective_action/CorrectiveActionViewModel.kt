/*
 * Keeps the corrective-action list for a screen. It loads records from local storage on the IO
 * dispatcher into LiveData, filters that cached list in memory against a filter selection, and
 * pairs each record with picture slots filled from content-version storage.
 * getCorrectiveActionOffline must finish before filtering, because getCorrectiveActionFilterData
 * reads only the LiveData's current value. Updates run through the repository inside a liveData
 * builder tied to the job field, so job must be assigned before updateCorrectiveAction is called.
 */
package brisavik.qualityinspection.app.ui.corrective_action

import android.app.Application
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
import brisavik.qualityinspection.app.data.local.ContentVersion
import brisavik.qualityinspection.app.data.local.CorrectiveAction
import brisavik.qualityinspection.app.data.model.CorrectiveActionFiler
import brisavik.qualityinspection.app.data.model.CorrectiveActionTemp
import brisavik.qualityinspection.app.repository.ContentVersionRepository
import brisavik.qualityinspection.app.repository.CorrectiveActionRepository
import brisavik.qualityinspection.app.utils.DateUtils
import brisavik.qualityinspection.app.utils.Resource
import brisavik.qualityinspection.app.utils.StringUtils

class CorrectiveActionViewModel(application: Application) : AndroidViewModel(application) {
   val correctiveActionRepository = CorrectiveActionRepository()
    private val contentVersionRepository = ContentVersionRepository()

    /**
     * Holds no value until the first load completes, so filtering before then returns null.
     */
    private var caListLiveData = MutableLiveData<List<CorrectiveAction>>()

    val correctiveActionList: MutableLiveData<List<CorrectiveAction>> get() {
        return caListLiveData
    }

    /**
     * This is lateinit, so reading it in updateCorrectiveAction before it is assigned throws
     * UninitializedPropertyAccessException. Cancelling it stops a running update block.
     */
    lateinit var job: Job

    fun getCorrectiveActionOffline(siteId: String) {
        viewModelScope.launch {
            var caList: List<CorrectiveAction>?
            withContext(Dispatchers.IO) {
                caList = correctiveActionRepository.getCorrectiveActionOffline(siteId)
            }
            // A null result and an empty result both publish an empty list, so observers never
            // receive null from this load.
            if (caList.isNullOrEmpty()) {
                caListLiveData.value = ArrayList()
            } else {
                caListLiveData.value = caList!!.toMutableList()
            }
        }
    }

    /**
     * Each criterion that is set adds one predicate, and a record is kept only if every predicate
     * passes. Matching is a substring test, so a building filter of "2" also matches "12". A null
     * selection returns the cached list unfiltered. A selection with no criteria leaves filters
     * empty, and all() is then true, so a full copy comes back.
     */
    fun getCorrectiveActionFilterData(selectedCorrectiveActionFiler: CorrectiveActionFiler?): List<CorrectiveAction>? {
        if (selectedCorrectiveActionFiler != null) {
            val selectedServiceLine = selectedCorrectiveActionFiler.serviceLine
            val selectedBuilding = selectedCorrectiveActionFiler.building ?: ""
            val selectedFloor = selectedCorrectiveActionFiler.floor ?: ""
            val selectedRoom = selectedCorrectiveActionFiler.room ?: ""
            val inspector = selectedCorrectiveActionFiler.inspector ?: ""
            val responsibleParty = selectedCorrectiveActionFiler.responsible_party ?: ""
            val status = selectedCorrectiveActionFiler.status ?: ""
            val priority = selectedCorrectiveActionFiler.priority ?: ""
            val year = selectedCorrectiveActionFiler.year ?: ""
            // The month is converted to the same form DateUtils extracts from createdDate, so the
            // two can be compared directly.
            val month = StringUtils.getMonthNumber(selectedCorrectiveActionFiler.month)

            val filters: MutableList<(CorrectiveAction) -> Boolean> = mutableListOf()

            if (!selectedServiceLine.isNullOrEmpty()) {
                filters.add { it.service__c?.contains(selectedServiceLine!!) == true }
            }
            if (selectedBuilding.isNotEmpty()) {
                filters.add { it.roomBuildingNew?.contains(selectedBuilding) == true }
            }
            if (selectedRoom.isNotEmpty()) {
                filters.add { it.roomType?.contains(selectedRoom) == true }
            }
            if (selectedFloor.isNotEmpty()) {
                filters.add { it.floor__c?.contains(selectedFloor) == true }
            }
            if (inspector.isNotEmpty()) {
                filters.add { it.createdByName?.contains(inspector) == true }
            }
            if (responsibleParty.isNotEmpty()) {
                // Within this one criterion a match on either the assigner name or the responsible
                // employee name is enough.
                filters.add {
                    it.assignedByName?.contains(responsibleParty) == true ||
                            it.responsibleEmployeeName?.contains(responsibleParty) == true
                }
            }
            if (status.isNotEmpty()) {
                filters.add { it.status?.contains(status) == true }
            }
            if (priority.isNotEmpty()) {
                filters.add { it.priority?.contains(priority) == true }
            }
            if (year.isNotEmpty()) {
                // A record without a createdDate is passed as an empty string instead of null.
                filters.add { DateUtils.getYearFromCreatedDate(it.createdDate?:"") == year }
            }
            if (month.isNotEmpty()) {
                filters.add { DateUtils.getMonthFromCreatedDate(it.createdDate?:"") == month }
            }

            // The filter runs over the LiveData's current snapshot, and the result is null if
            // nothing has been loaded yet.
            return caListLiveData.value
                ?.filter { caList ->
                    filters.all { filter -> filter(caList) }
                }
                ?.toMutableList()
        }

        return caListLiveData.value
    }

    fun getImageList(
        list: List<CorrectiveAction>
    ): List<CorrectiveActionTemp> {
        val objectList = ArrayList<CorrectiveActionTemp>()
        // Each record gets its own fresh map, and the task-id lookup receives the map already
        // returned by the question-id lookup.
        for (inspectionTask in list) {
            var imageMap = createBlankImageMap()

            imageMap = contentVersionRepository.getImageMapByQuestionId(
                inspectionTask.inspectionQuestion__c ?: "",
                imageMap
            )
            imageMap = contentVersionRepository.getImageMapByTaskId(
                inspectionTask.taskId ?: "",
                imageMap
            )


            val inspectionTaskWithImageList = CorrectiveActionTemp(
                inspectionTask,
                imageMap,
            )

            objectList.add(inspectionTaskWithImageList)
        }
        return objectList
    }

    /**
     * The map starts with picture orders 0, 1 and 2, each holding two placeholders, which gives
     * six slots for the repository to fill.
     */
    private fun createBlankImageMap(): MutableMap<Int?, MutableList<ContentVersion>> {
        val map = mutableMapOf<Int?, MutableList<ContentVersion>>()

        map[0] = getEmptyList(0)
        map[1] = getEmptyList(1)
        map[2] = getEmptyList(2)
        return map
    }

    /**
     * Both placeholders carry the same order and have isCreated set to true.
     */
    private fun getEmptyList(order: Int): MutableList<ContentVersion> {
        val list = ArrayList<ContentVersion>()
        list.add(ContentVersion(inspection_Picture_Order__c = order, isCreated = true))
        list.add(ContentVersion(inspection_Picture_Order__c = order, isCreated = true))
        return list
    }

    /**
     * The returned LiveData emits loading first and then the repository's result. It runs on IO
     * and is bound to job.
     */
    fun updateCorrectiveAction(
        correctiveActionLocal: CorrectiveActionTemp,
        errorMessage: String,
        restClient: RestClient?,
    ): LiveData<Resource<String>> {
        return liveData(job + Dispatchers.IO) {
            emit(Resource.loading(null))
            val result =
                correctiveActionRepository.updateCorrectiveAction(
                    errorMessage,
                    correctiveActionLocal,
                    getApplication(),
                    restClient
                )
            emit(result)
        }
    }

}
