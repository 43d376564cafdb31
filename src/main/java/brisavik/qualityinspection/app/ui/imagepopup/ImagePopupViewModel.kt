package brisavik.qualityinspection.app.ui.imagepopup

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope


import kotlinx.coroutines.launch

import brisavik.qualityinspection.app.data.local.ContentVersion
import brisavik.qualityinspection.app.data.model.InspectionQuestionTemp
import brisavik.qualityinspection.app.repository.CollaborationGroupRepository
import brisavik.qualityinspection.app.repository.DocumentFolderRepository
import brisavik.qualityinspection.app.utils.StringUtils

class ViewModelPlaceholder

class ImagePopupViewModel : ViewModel() {

    private val imageList: MutableLiveData<MutableList<String>> = MediatorLiveData()
    var imagePath: String = ""
    private lateinit var contentVersionList: MutableList<ContentVersion>

    private val documentFolderRepository by lazy { DocumentFolderRepository() }

    fun getImageList(questionTemp: InspectionQuestionTemp?) {
        viewModelScope.launch {
            // A null question starts an empty list. addImage and getListOfContent need this to
            // have run first, or the lateinit list throws UninitializedPropertyAccessException.
            contentVersionList = questionTemp?.contentVersionList ?: mutableListOf()
            // viewModelScope runs on the main thread, so setting value directly is allowed here.
            imageList.value = getImageList()
        }
    }

    fun addImage(
        position: Int?,
        imagePath: String,
        siteId: String
    ): Boolean {
        // This is a fresh copy, so changes to it reach observers only when it is published below.
        val filteredList = getImageList()
        val requestIdGroup = CollaborationGroupRepository().collaborationGroup?.requestIdGroup
        // Without a non-empty request group id nothing is changed and the caller gets false.
        if (!requestIdGroup.isNullOrEmpty()) {
            val idOffline = StringUtils.getIdOffline()
            val contentVersion = ContentVersion(
                0, idOffline,
                null,
                null,
                null, null,
                folder_Name_Value__c = documentFolderRepository.getDocumentFolderData(siteId)?.folder_Name__c,
                folder_Name__c = documentFolderRepository.getDocumentFolderData(siteId)?.documentFolderID,
                null,
                ".JPEG",
                "QI",
                siteId,
                requestIdGroup,
                null,
                imagePath,
                isCreated = true,
                isDeleted = false
            )

            position?.let {
                // The replaced entry is only flagged deleted, not removed. It stays in the content
                // list but drops out of the image list, whose positions the pager shows.
                val replaced = shownContent[it]
                replaced.isDeleted = true
                filteredList[position] = (imagePath)
                // A replacement adds a new entry right after the old one rather than editing it,
                // so the shown entries keep the image list order.
                contentVersionList.add(contentVersionList.indexOfFirst { c -> c === replaced } + 1, contentVersion)
                contentVersion.inspection_Picture_Order__c = position
            } ?: run {
                filteredList.add(imagePath)
                // The new image is last, so with 3 images already shown its order becomes 3.
                contentVersion.inspection_Picture_Order__c = filteredList.size - 1
                contentVersionList.add(contentVersion)
            }
            imageList.value = filteredList
            return true
        }
        return false
    }

    val mutableListOfImages: MutableLiveData<MutableList<String>> get() {
        return imageList
    }

    /**
     * Includes entries flagged deleted, unlike the image list.
     */
    val listOfContent: MutableList<ContentVersion> get() {
        return contentVersionList
    }

    /**
     * The entries the pager shows, in its order: those not marked deleted.
     */
    val shownContent: List<ContentVersion> get() {
        return contentVersionList.filter { !it.isDeleted }
    }

    // Local paths of all images that are not marked as deleted
    private fun getImageList(): MutableList<String> {
        return shownContent
            .map { contentVersion -> contentVersion.local_path_toImage }
            .toMutableList()
    }
}
