/*
 * Extension on SynchronisationViewModel that builds its own request body and loads a site's
 * collaboration groups through the repository.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import com.salesforce.androidsdk.rest.RestClient

import brisavik.qualityinspection.app.data.local.CollaborationGroup
import brisavik.qualityinspection.app.repository.CollaborationGroupRepository

suspend fun SynchronisationViewModel.fetchCollaborationGroups(repository: CollaborationGroupRepository, siteId: String, client: RestClient?): List<CollaborationGroup>? {
    // Callers pass no body to this fetch, unlike most others, so a new body is built here on every
    // call.
    val body = collabarationGroupBody()
    return repository.getCollaborationGroup(body, siteId, context, isDefault(), client)
}
