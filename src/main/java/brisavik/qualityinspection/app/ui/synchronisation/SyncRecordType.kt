/*
 * Fetches a site's record types from a caller-supplied repository, with no request body.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import com.salesforce.androidsdk.rest.RestClient
import brisavik.qualityinspection.app.data.local.RecordType
import brisavik.qualityinspection.app.repository.RecordTypeRepository

/**
 * The repository, not this helper, decides how a null restClient is handled.
 */
suspend fun SynchronisationViewModel.fetchRecordTypes(repository: RecordTypeRepository, siteId: String, restClient: RestClient?): List<RecordType>? = repository.getRecords(getApplication(),siteId, isDefault(),restClient)
