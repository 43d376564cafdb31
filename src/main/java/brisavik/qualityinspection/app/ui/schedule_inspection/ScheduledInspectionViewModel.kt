/*
 * Holds the inspection schedule as a sorted map from service headers to room inspections in one
 * LiveData. Three offline loaders query the repository on the IO dispatcher and all write that
 * same field, so whichever load finishes last is what observers see. The upload call returns its
 * own LiveData that reports loading first. It then reports either the upsert's error or the result
 * of sending corrective actions. After an upload, removeInspectionFromList marks the item synced
 * and rebuilds the map from the inspections still unsynced.
 */
package brisavik.qualityinspection.app.ui.schedule_inspection

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.salesforce.androidsdk.rest.RestClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import brisavik.qualityinspection.app.data.local.RoomInspection
import brisavik.qualityinspection.app.data.local.Templates
import brisavik.qualityinspection.app.data.model.TemplateServiceHeader
import brisavik.qualityinspection.app.repository.InspectionQuestionRepository
import brisavik.qualityinspection.app.repository.RoomInspectionRepository
import brisavik.qualityinspection.app.repository.SynchronisationRepository
import brisavik.qualityinspection.app.repository.TemplateRepository
import brisavik.qualityinspection.app.utils.Resource
import brisavik.qualityinspection.app.utils.Status
import java.util.SortedMap

class ScheduledInspectionViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Written by every loader and by removeInspectionFromList, and read back by
     * removeInspectionFromList as its starting point.
     */
    private val scheduleData =
        MutableLiveData<SortedMap<TemplateServiceHeader, List<RoomInspection>>>()
    internal val roomInspectionRepository: RoomInspectionRepository = RoomInspectionRepository()

    fun getTodayScheduleInspectionsListOffline(siteId: String, isToday: Boolean){

        viewModelScope.launch(Dispatchers.IO){
            val tms = this@ScheduledInspectionViewModel.roomInspectionRepository.getTodayScheduledRoomInspectionOffline(siteId, isToday)
            // This coroutine runs on an IO thread, so postValue is needed; assigning value here
            // would throw.
            scheduleData.postValue(tms)
        }

    }

    fun getOpenInspectionsListOffline(siteId: String, isToday: Boolean){

        viewModelScope.launch{
            val tms = withContext(Dispatchers.IO){
                roomInspectionRepository.getOpenInspections(siteId, isToday)
            }
            // The launch itself uses viewModelScope's main dispatcher, so value can be assigned
            // directly once withContext returns.
            scheduleData.value = tms
        }
    }

    fun getOfflineInspectionsList(siteId: String){

        viewModelScope.launch {
            val tms = withContext(Dispatchers.IO){
                roomInspectionRepository.getOfflineInspectionsList(siteId)
            }
            scheduleData.value = tms
        }
    }

    fun getTemplateFromId(tempId: String): Templates?{
        // Builds a new repository on each call and runs on the caller's thread.
        return TemplateRepository().getSingleTemplateFromId(tempId)
    }

    /**
     * Returns the mutable object itself, so observers hold a writable reference to the shared
     * field.
     */
    val scheduleInspectionData: MutableLiveData<SortedMap<TemplateServiceHeader, List<RoomInspection>>> get() {
        return scheduleData
    }

    fun upsertRoomInspectionToSF(roomInspection: RoomInspection, client: RestClient?): LiveData<Resource<String>>{
        // The block starts only once the returned LiveData has an active observer, and it runs on
        // IO.
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                val synchronisationRepo = SynchronisationRepository()
                val inspectionQuestionRepository = InspectionQuestionRepository()

                val response = synchronisationRepo.upsertRoomInspectionInServer(roomInspection, getApplication(), client)
                if (response.status == Status.ERROR)
                    emit(response)
                else {
                    // If the upsert returned no data, null is passed on as the question list.
                    val inspectionQuestionList = response.data?.let { inspectionQuestionRepository.getInspectionQuestionList(it) }
                    val secondResponse = synchronisationRepo.insertCorrectiveActionsToServer(
                        false,
                        inspectionQuestionList,
                        "",
                        getApplication(),
                        client
                    )

                    emit(secondResponse)
                }

            } catch(exception: Exception) {
                // An exception from either server call becomes an error resource, with "Error"
                // used when it has no message.
                emit(Resource.error(data = null, message = exception.message ?: "Error"))
            }
        }
    }


    // Marks the inspection as synced, then regroups the remaining unsynced inspections by service
    fun removeInspectionFromList(roomInspection: RoomInspection, templateServiceHeader: TemplateServiceHeader){
        viewModelScope.launch (Dispatchers.IO){
            val updatedMap = mutableMapOf<TemplateServiceHeader, List<RoomInspection>>()
            // get returns null if the header is not a key in the current map, so nothing is
            // marked in that case.
            val inspectionToRemove = scheduleData.value?.get(templateServiceHeader)?.find { it.id == roomInspection.id }
            // Changes the object inside the current map in place, so the filter below drops it.
            inspectionToRemove?.isFullySynced = true
            // Each group is filtered separately, which keeps the groups apart; groups left empty
            // are skipped below.
            val mapValuesList = scheduleData.value?.values?.map { it.filter { rs -> !rs.isFullySynced } }
            updatedMap.clear()
            mapValuesList?.forEach {
                if(it.isNotEmpty()){
                    // Keys are rebuilt from the first remaining inspection rather than reused,
                    // e.g. service "A" with level "B" gives the label "B - A".
                    val roomInspectionHeader = TemplateServiceHeader(it[0].service__c, it[0].serviceLevel1__c +" - "+ it[0].service__c)
                    updatedMap[roomInspectionHeader] = it
                }
            }

            // Keys are compared only by serviceLevel1, so two headers with equal serviceLevel1 end
            // up as a single entry holding the later group.
            scheduleData.postValue(updatedMap.toSortedMap( compareBy {it.serviceLevel1} ))
        }
    }

}
