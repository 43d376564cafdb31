/*
 * Serves template data from TemplateRepository to the UI as LiveData. Each getter returns a new
 * liveData block that runs its repository query on the IO dispatcher once observed, then emits
 * that one result.
 */
package brisavik.qualityinspection.app.ui.template

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import brisavik.qualityinspection.app.data.local.Templates
import brisavik.qualityinspection.app.data.model.TemplateServiceHeader
import brisavik.qualityinspection.app.repository.TemplateRepository
import java.util.SortedMap

class TemplateViewModel : ViewModel() {

    /**
     * One repository instance per ViewModel, shared by both getters.
     */
    private val templateRepository: TemplateRepository = TemplateRepository()
    /**
     * Emits templates grouped under sorted service headers for the given inspection type and site.
     */
    fun getTemplateList(typeOfInspection: String,siteId: String) : LiveData<SortedMap<TemplateServiceHeader, List<Templates>>> = liveData(Dispatchers.IO){
        emit(templateRepository.getTemplatesOffline(typeOfInspection,siteId))
    }

    fun getTypeOfService(siteId : String) : LiveData<MutableList<String>> = liveData(Dispatchers.IO){
        emit(templateRepository.getTypeOfInspection(siteId))
    }

}
