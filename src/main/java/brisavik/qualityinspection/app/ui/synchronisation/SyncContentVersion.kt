/*
 * Fetches a site's content versions by handing a caller-built request body to the content version
 * repository.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import com.salesforce.androidsdk.rest.RestClient
import okhttp3.RequestBody
import brisavik.qualityinspection.app.data.local.ContentVersion

/**
 * A null from get() makes the whole result null.
 */
suspend fun SynchronisationViewModel.getContentVersions(body : RequestBody, siteId: String, sClient: RestClient?): List<ContentVersion>? = contentVersionRepository.get()?.getContentVersion(body, getApplication(), siteId, isDefault(),sClient)
