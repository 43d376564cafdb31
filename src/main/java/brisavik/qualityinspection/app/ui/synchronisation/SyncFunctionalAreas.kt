/*
 * Extension on SynchronisationViewModel that loads a site's functional areas through the
 * repository using the caller's request body.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import com.salesforce.androidsdk.rest.RestClient

import okhttp3.RequestBody

import brisavik.qualityinspection.app.data.local.FunctionalArea
import brisavik.qualityinspection.app.repository.FunctionalAreaRepository

suspend fun SynchronisationViewModel.fetchFunctionalAreas(repository: FunctionalAreaRepository, body: RequestBody, siteId: String, client: RestClient?): List<FunctionalArea>? {
    // Context comes before siteId here, as in the building fetch rather than the asset one.
    return repository.getFunctionalArea(body, context, siteId, isDefault(), client)
}
