/*
 * Keeps the state for editing a corrective action: the selected action with its image pairs, and a
 * responsible party list. Both are held in MediatorLiveData and exposed through MutableLiveData
 * getters. updateCorrectiveAction sends changes through CorrectiveActionRepository on the IO
 * dispatcher. addImage places an offline ContentVersion as the completion picture of one pair and
 * republishes the action. The party list is built in the background from local employee and
 * account team data.
 */
package brisavik.qualityinspection.app.ui.corrective_action

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.salesforce.androidsdk.rest.RestClient


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.ContentVersion
import brisavik.qualityinspection.app.data.model.CorrectiveActionTemp
import brisavik.qualityinspection.app.data.model.ResponsibleParty
import brisavik.qualityinspection.app.repository.CollaborationGroupRepository
import brisavik.qualityinspection.app.repository.CorrectiveActionRepository
import brisavik.qualityinspection.app.repository.DocumentFolderRepository
import brisavik.qualityinspection.app.repository.EmployeeRepository
import brisavik.qualityinspection.app.utils.Resource
import brisavik.qualityinspection.app.utils.StringUtils

class EditCorrectiveActionViewModel(application: Application) : AndroidViewModel(application) {

    lateinit var job: Job
    private val selectedCorrectiveActionLiveData = MediatorLiveData<CorrectiveActionTemp>()
    /**
     * The getter returns the same object as the private field, so any value a caller sets is seen
     * by every observer.
     */
    val selectedCorrectiveAction: MutableLiveData<CorrectiveActionTemp> get() = selectedCorrectiveActionLiveData

    private val responsiblePartyListLiveData = MediatorLiveData<List<ResponsibleParty>>()
    val responsiblePartyList: MutableLiveData<List<ResponsibleParty>> get() = responsiblePartyListLiveData

    fun updateCorrectiveAction(
        correctiveActionLocal: CorrectiveActionTemp,
        siteId: String,
        client: RestClient?
    ): LiveData<Resource<String>> {
        // The block runs on the IO dispatcher once the returned LiveData has an active observer; a
        // null repository result is emitted as an error Resource.
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            val source =
                CorrectiveActionRepository().updateCorrectiveAction(
                    getApplication<Application>().getString(R.string.error_message),
                    correctiveActionLocal, getApplication(), client
                )
            emit(source ?: Resource.error("", "error"))
        }
    }

    /**
     * Does nothing when contentVersion is null. Otherwise it runs repository lookups on the
     * calling thread and ends with setValue, so it must be called on the main thread.
     */
    fun addImage(contentVersion: ContentVersion?, imagePath: String, siteId: String, position : Int, selectedCorrectiveAction: CorrectiveActionTemp) {
        if (contentVersion != null) {
            val documentFolderRepository = DocumentFolderRepository()
            contentVersion.contentVersionID = StringUtils.getIdOffline()
            contentVersion.PathOnClient = ".JPEG"
            contentVersion.origin__c = "CA"
            contentVersion.site__c = siteId

            val collaborationGroup = CollaborationGroupRepository().collaborationGroup
            // A missing collaboration group leaves the publish location as an empty string.
            contentVersion.firstPublishLocationId = collaborationGroup?.requestIdGroup ?: ""
            contentVersion.folder_Name__c = documentFolderRepository.getDocumentFolderData(siteId)?.documentFolderID
            contentVersion.folder_Name_Value__c = documentFolderRepository.getDocumentFolderData(siteId)?.folder_Name__c

            contentVersion.isCreated = true
            contentVersion.local_path_toImage = imagePath
            contentVersion.task__c = selectedCorrectiveAction.taskId
            // The picture order equals the pair's position, the same key used for imageMap below.
            contentVersion.inspection_Picture_Order__c = position

            // Slot 1 of each image pair holds the completion picture
            (selectedCorrectiveAction.imageMap[position] as? MutableList<ContentVersion>)?.set(1, contentVersion)
            // Setting the same object again notifies observers even though only its image map
            // changed in place; if no list exists at that position, nothing is stored but
            // observers are still notified.
            selectedCorrectiveActionLiveData.setValue(selectedCorrectiveAction)
        }
    }

    fun getResponsiblePeopleListOffline(siteId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val employeeRepository = EmployeeRepository()
            // For example, 3 employees and 2 team members give 6 entries, with the placeholder at
            // index 0.
            var finalRPlist = ArrayList<ResponsibleParty>()
            val rpList = employeeRepository.getEmployeeList(siteId)
            rpList?.let { finalRPlist.addAll(it) }
            val accountTeamMemberList =
                employeeRepository.getAccountTeamMemberList(siteId)
            accountTeamMemberList?.let { finalRPlist.addAll(it) }
            // A placeholder with a blank id goes first, so index 0 is the select prompt rather
            // than a real person.
            finalRPlist.add(
                0,
                ResponsibleParty("", getApplication<Application>().getString(R.string.select))
            )
            // postValue is needed because this runs on an IO thread, where setValue is not
            // allowed.
            responsiblePartyListLiveData.postValue(finalRPlist)
        }
    }


}
