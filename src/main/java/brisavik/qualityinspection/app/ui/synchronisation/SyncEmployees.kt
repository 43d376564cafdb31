/*
 * Extension on SynchronisationViewModel that loads a site's employees as EmployeeParser items
 * through the employee repository, with no request body.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import com.salesforce.androidsdk.rest.RestClient

import brisavik.qualityinspection.app.data.model.EmployeeParser
import brisavik.qualityinspection.app.repository.EmployeeRepository

suspend fun SynchronisationViewModel.fetchEmployees(repository: EmployeeRepository, siteId: String, client: RestClient?): List<EmployeeParser>? {
    return repository.getEmployees(siteId, context, isDefault(), client)
}
