/*
 * Loads a site's templates through the view model's template repository.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import com.salesforce.androidsdk.rest.RestClient

import brisavik.qualityinspection.app.data.model.TemplateParser

suspend fun SynchronisationViewModel.getTemplates(siteId: String, sClient: RestClient?): List<TemplateParser>? {
    // A null from get() returns null before any fetch is tried.
    val repository = templateRepository.get() ?: return null
    return repository.getTemplates(siteId, isDefault(), getApplication(), sClient)
}
