/*
 * Extension on SynchronisationViewModel that loads a site's document folders through the folder
 * repository using the caller's body.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import com.salesforce.androidsdk.rest.RestClient

import okhttp3.RequestBody

import brisavik.qualityinspection.app.data.local.DocumentFolder
import brisavik.qualityinspection.app.repository.DocumentFolderRepository

suspend fun SynchronisationViewModel.fetchDocumentFolders(repository: DocumentFolderRepository, body: RequestBody, siteId: String, client: RestClient?): List<DocumentFolder>? {
    // As in the asset fetch, siteId comes before context in this call.
    return repository.getDocumentFolder(body, siteId, context, isDefault(), client)
}
