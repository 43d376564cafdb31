package brisavik.qualityinspection.app.ui.synchronisation

import com.google.gson.JsonObject
import com.salesforce.androidsdk.rest.RestClient

import brisavik.qualityinspection.app.repository.EmployeeRepository

/**
 * Takes no request body; scoped by siteId with the model's application and isDefault flag.
 */
suspend fun syncAccountTeamMembers(repository: EmployeeRepository, siteId: String, model: SynchronisationViewModel, client: RestClient): List<JsonObject?>? {
    return repository.getAccountTeamMember(siteId, model.application, model.isDefault, client)
}
