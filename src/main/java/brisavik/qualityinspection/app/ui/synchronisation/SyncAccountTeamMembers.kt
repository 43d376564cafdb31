/*
 * Extension on SynchronisationViewModel that fetches a site's account team members as raw JSON
 * objects through the employee repository.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import com.google.gson.JsonObject
import com.salesforce.androidsdk.rest.RestClient

import brisavik.qualityinspection.app.repository.EmployeeRepository

/**
 * The repository's nullable result is passed back to the caller unchanged.
 */
suspend fun SynchronisationViewModel.fetchAccountTeamMembers(repository: EmployeeRepository, siteId: String, client: RestClient?): List<JsonObject>? {
    return repository.getAccountTeamMember(siteId, context, isDefault(), client)
}
