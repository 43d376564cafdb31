/*
 * Loads the questions for a template or room inspection, prepares each one for display and puts
 * them into a caller-owned map keyed by list position. Header and footer entries are stored
 * unchanged. Every other question gets a default "Passed" score when the template asks for it, the
 * template's N/A exclusion flag, its stored pictures, and an answer list. That list is either
 * generated from the template's numeric range or read from the answer repository. A closing footer
 * entry is appended whenever any questions were found.
 */
package brisavik.qualityinspection.app.ui.room_inspection

import android.app.Application
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.InspectionAnswer
import brisavik.qualityinspection.app.data.local.Templates
import brisavik.qualityinspection.app.data.model.InspectionQuestionTemp

/**
 * The map is filled in place and never cleared here, so existing entries at the same indexes are
 * overwritten.
 */
internal suspend fun RoomInspectionViewModel.fillQuestionsAndAnswer(
    templateId: String?,
    roomInspectionId: String?,
    selectedTemplate: Templates?,
    map: LinkedHashMap<Int, InspectionQuestionTemp>
) {
    val questions = questionRepository.getQuestions(templateId, roomInspectionId)
    questions.forEachIndexed { index, question ->
        if (question.isHeader || question.isFooter) {
            map[index] = question
        } else {
            // The default only applies when the score is blank, so a score already recorded on the
            // question is kept.
            if (selectedTemplate != null && selectedTemplate.default_Passed__c && question.score__c.isBlank()) {
                question.score__c = "Passed"
            }
            if (selectedTemplate != null && selectedTemplate.exclude_NA_from_Answers__c) {
                question.removeNA = true
            }
            question.contentVersionList =
                contentVersionRepository.getImageByQuestionId(question.objectID).toMutableList()
            question.isPicturePresent = question.contentVersionList.isNotEmpty()
            if (selectedTemplate != null && "Range" == selectedTemplate.response_Type__c) {
                val answerList = ArrayList<InspectionAnswer>()
                val maxValue = selectedTemplate.high__c
                val minValue = selectedTemplate.low__c
                // When high__c is zero or negative, no options are built and the question ends up
                // with an empty answer list.
                if (maxValue > 0) {
                    val selectAnswer = InspectionAnswer(answer__c = " ")
                    val naAnswer =
                        InspectionAnswer(answer__c = getApplication<Application>().getString(R.string.na))
                    answerList.add(selectAnswer)
                    if (!question.removeNA) {
                        answerList.add(naAnswer)
                    }
                    // Example: low 1, high 5 with N/A kept gives a blank entry, the N/A entry,
                    // then "1" to "5", seven options in all; if low exceeds high the loop adds
                    // nothing.
                    for (i in minValue..maxValue) {
                        answerList.add(InspectionAnswer(answer__c = i.toString()))
                    }
                }
                question.answerList = answerList
            } else {
                question.answerList =
                    inspectionAnswerRepository.getTemplatesAnswersOffline(question.objectID).toMutableList()
            }
            map[index] = question
        }
    }
    if (questions.isNotEmpty()) {
        // If the map started empty, n questions occupy keys 0 to n-1 and the footer lands at key
        // n, right after the last one.
        map[map.size] = InspectionQuestionTemp(isFooter = true, viewType = 3)
    }
}
