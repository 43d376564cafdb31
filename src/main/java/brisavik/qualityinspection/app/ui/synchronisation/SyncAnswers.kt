/*
 * Loads the inspection answers of one site through the view model's answer repository.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import com.salesforce.androidsdk.rest.RestClient
import brisavik.qualityinspection.app.data.local.InspectionAnswer

/**
 * Yields null, with no fetch, when get() returns null.
 */
suspend fun SynchronisationViewModel.getAnswers(siteId :  String, sClient: RestClient?): List<InspectionAnswer>? = inspectionAnswerRepository.get()?.getAnswersForAll(siteId, getApplication(), isDefault(),sClient)
