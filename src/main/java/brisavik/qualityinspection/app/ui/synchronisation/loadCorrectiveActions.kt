/*
 * Fetches a site's corrective actions by delegating to the corrective-action repository with the
 * view model's application and default flag.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import com.salesforce.androidsdk.rest.RestClient

import brisavik.qualityinspection.app.data.model.CorrectiveActionParser
import brisavik.qualityinspection.app.repository.RecordTypeRepository

suspend fun SynchronisationViewModel.getCorrectiveActions(recordTypeRepository: RecordTypeRepository, siteId: String, sClient: RestClient?): List<CorrectiveActionParser>? {
    // Yields null, without fetching, when get() has no repository to give.
    val repository = correctiveActionRepository.get() ?: return null
    return repository.getCorrectiveActions(getApplication(), siteId, recordTypeRepository.getRecordTypeId() ?: "", isDefault(), sClient)
}
