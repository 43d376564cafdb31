/*
 * Loads every inspection question for a site through the repository the caller supplies.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import com.salesforce.androidsdk.rest.RestClient

import brisavik.qualityinspection.app.data.local.InspectionQuestion
import brisavik.qualityinspection.app.repository.InspectionQuestionRepository

suspend fun SynchronisationViewModel.getQuestions(questionRepository: InspectionQuestionRepository, siteId: String, sClient: RestClient?): List<InspectionQuestion>? {
    // Any null result comes from the repository itself, since nothing checked here can fail.
    return questionRepository.getQuestionsForAll(siteId, getApplication(), isDefault(), sClient)
}
