package brisavik.qualityinspection.app.ui.synchronisation

import com.salesforce.androidsdk.rest.RestClient

import okhttp3.RequestBody

import brisavik.qualityinspection.app.data.local.Asset
import brisavik.qualityinspection.app.repository.AssetRepository

/**
 * siteId goes before application here, unlike syncBuildings; follow each repository's own
 * parameter order.
 */
suspend fun syncAssets(repository: AssetRepository, body: RequestBody, siteId: String, model: SynchronisationViewModel, client: RestClient): List<Asset>? {
    return repository.getAssets(body, siteId, model.application, model.isDefault, client)
}
