/*
 * Extension on SynchronisationViewModel that loads a site's buildings through the building
 * repository, using the caller's request body.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import com.salesforce.androidsdk.rest.RestClient

import okhttp3.RequestBody

import brisavik.qualityinspection.app.data.local.Building
import brisavik.qualityinspection.app.repository.BuildingRepository

suspend fun SynchronisationViewModel.fetchBuildings(repository: BuildingRepository, body: RequestBody, siteId: String, client: RestClient?): List<Building>? {
    // The repository takes context before siteId here, unlike the asset and document folder
    // fetches.
    return repository.getBuildings(body, context, siteId, isDefault(), client)
}
