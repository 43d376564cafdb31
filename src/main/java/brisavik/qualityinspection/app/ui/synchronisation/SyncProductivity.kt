/*
 * Fetches a site's productivity records from a repository the caller supplies.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import com.salesforce.androidsdk.rest.RestClient
import brisavik.qualityinspection.app.data.local.Productivity
import brisavik.qualityinspection.app.repository.ProductivityRepository

/**
 * The request body is built from the same siteId that is passed alongside it, so both always name
 * one site.
 */
suspend fun SynchronisationViewModel.fetchProductivity(repository: ProductivityRepository, siteId : String, restClient: RestClient?): List<Productivity>? = repository.getProductivity(productivityBody(siteId),siteId,getApplication(),isDefault(),restClient)
