/*
 * Extension on SynchronisationViewModel that loads a site's assets through the asset repository,
 * passing on the caller's request body and nullable client.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import com.salesforce.androidsdk.rest.RestClient

import okhttp3.RequestBody

import brisavik.qualityinspection.app.data.local.Asset
import brisavik.qualityinspection.app.repository.AssetRepository

suspend fun SynchronisationViewModel.fetchAssets(repository: AssetRepository, body: RequestBody, siteId: String, client: RestClient?): MutableList<Asset>? {
    return repository.getAssets(body, siteId, context, isDefault(), client)
}
