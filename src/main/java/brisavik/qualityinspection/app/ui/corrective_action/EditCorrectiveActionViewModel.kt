package brisavik.qualityinspection.app.ui.corrective_action

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.salesforce.androidsdk.rest.RestClient

import java.lang.ref.WeakReference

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

/**
 * Backs the edit corrective action screen: the selected action, its responsible party choices, and
 * saving.
 */
class EditCorrectiveActionViewModel(application: Application) : AndroidViewModel(application) {

    lateinit var job: Job
    private val selectedCorrectiveActionLiveData = MediatorLiveData<CorrectiveActionTemp>()
    val selectedCorrectiveAction: MutableLiveData<CorrectiveActionTemp> get() = selectedCorrectiveActionLiveData

    private val responsiblePartyListLiveData = MediatorLiveData<List<ResponsibleParty>>()
    val responsiblePartyList: MutableLiveData<List<ResponsibleParty>> get() = responsiblePartyListLiveData

    fun updateCorrectiveAction(
        correctiveActionLocal: CorrectiveActionTemp,
        siteId: String,
        client: RestClient?
    ): LiveData<Resource<String>> {
        // Emits loading first, then the repository result. A null repository result becomes an
        // error resource.
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            val source =
                WeakReference(CorrectiveActionRepository()).get()?.updateCorrectiveAction(
                    siteId,
                    correctiveActionLocal, getApplication(), client
                )
            emit(source ?: Resource.error("error", ""))
        }
    }

    /**
     * Does nothing when contentVersion is null. Otherwise it fills in the picture's metadata
     * before attaching it to the selected action.
     */
    fun addImage(contentVersion: ContentVersion?, imagePath: String, siteId: String, position : Int, selectedCorrectiveAction: CorrectiveActionTemp) {
        if (contentVersion != null) {
            val documentFolderRepository: DocumentFolderRepository? =  WeakReference(DocumentFolderRepository()).get()
            contentVersion.setContentVersionID(StringUtils.getIdOffline())
            contentVersion.setPathOnClient(".JPEG")
            contentVersion.setOrigin__c("CA")
            contentVersion.setSite__c(siteId)

            val collaborationGroupRepository: CollaborationGroupRepository? = WeakReference(CollaborationGroupRepository()).get()
            val collaborationGroup = collaborationGroupRepository?.id
            // Falls back to an empty string when no collaboration group is found.
            contentVersion.setFirstPublishLocationId(collaborationGroup?.getRequestIdGroup() ?: "")
            // Each folder lookup can yield null when the site has no document folder.
            contentVersion.setFolder_Name__c(documentFolderRepository?.getDocumentFolderData(siteId)?.getDocumentFolderID())
            contentVersion.setFolder_Name_Value__c(documentFolderRepository?.getDocumentFolderData(siteId)?.getFolder_Name__c())

            contentVersion.setCreated(true)
            contentVersion.setLocal_path_toImage(imagePath)
            contentVersion.setTask__c(selectedCorrectiveAction.getTaskId())
            // The picture order equals the pager position, which is also the image map key.
            contentVersion.setInspection_Picture_Order__c(position)

            // Slot 1 of each image pair holds the completion picture
            selectedCorrectiveAction.getImageMap().get(position)?.set(1, contentVersion)
            // setValue must run on the main thread.
            selectedCorrectiveActionLiveData.setValue(selectedCorrectiveAction)
        }
    }

    /**
     * Builds employees followed by account team members, then inserts a blank-ID "select" entry at
     * index 0. A null list from either lookup is skipped.
     */
    fun getResponsiblePeopleListOffline(siteId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val employeeRepository = WeakReference(EmployeeRepository()).get()
            var finalRPlist = ArrayList<ResponsibleParty>()
            val rpList = employeeRepository?.getEmployeeList(siteId)
            rpList?.let { finalRPlist.addAll(it) }
            val accountTeamMemberList =
                employeeRepository?.getAccountTeamMemberList(siteId)
            accountTeamMemberList?.let { finalRPlist.addAll(it) }
            finalRPlist.add(
                0,
                ResponsibleParty("", getApplication<Application>().getString(R.string.select))
            )
            // postValue is used because this runs on the IO dispatcher.
            responsiblePartyListLiveData.postValue(finalRPlist)
        }
    }


}
