/*
 * Fetches a site's subcontractors from a caller-supplied repository with a caller-built body.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import com.salesforce.androidsdk.rest.RestClient
import okhttp3.RequestBody
import brisavik.qualityinspection.app.data.model.SubContractorParser
import brisavik.qualityinspection.app.repository.SubContractorRepository

/**
 * The repository parameter is non-null, so a null result can only come from getSubContractor
 * itself.
 */
suspend fun SynchronisationViewModel.fetchSubContractors(repository: SubContractorRepository, body : RequestBody, siteId: String, restClient: RestClient?): List<SubContractorParser>? = repository.getSubContractor(body,siteId, getApplication(), isDefault(),restClient)
