package brisavik.qualityinspection.app.ui.synchronisation

import com.salesforce.androidsdk.rest.RestClient

import okhttp3.RequestBody

import brisavik.qualityinspection.app.data.local.Building
import brisavik.qualityinspection.app.repository.BuildingRepository

/**
 * Here application precedes siteId, the reverse of syncAssets; a null result is returned
 * unchanged.
 */
suspend fun syncBuildings(repository: BuildingRepository, body: RequestBody, model: SynchronisationViewModel, siteId: String, client: RestClient): List<Building>? {
    return repository.getBuildings(body, model.application, siteId, model.isDefault, client)
}
