/*
 * Extension on SynchronisationViewModel that requests pick-list metadata and returns
 * room-inspection metadata, sending the same body to both calls.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import okhttp3.RequestBody

import brisavik.qualityinspection.app.data.model.MetadataModel
import brisavik.qualityinspection.app.repository.PickListRepository

suspend fun SynchronisationViewModel.fetchPickLists(repository: PickListRepository, body: RequestBody): List<MetadataModel>? {
    // This call's result is discarded, and it runs before the call whose result is returned.
    repository.getMetadata(body)
    return repository.getMetadataOfRoomInspection(body)
}
