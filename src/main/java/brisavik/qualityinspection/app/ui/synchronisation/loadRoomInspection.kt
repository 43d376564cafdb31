/*
 * Loads a site's room inspections from the view model's room-inspection repository.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import com.salesforce.androidsdk.rest.RestClient

import brisavik.qualityinspection.app.data.model.RoomInspectionParser

suspend fun SynchronisationViewModel.getRoomInspections(siteId: String, sClient: RestClient?): List<RoomInspectionParser>? {
    // Returns null without fetching when no repository is available from get().
    val repository = roomInspectionRepository.get() ?: return null
    return repository.getRoomInspectionForAll(getApplication(), siteId, isDefault(), sClient)
}
