/*
 * Persists a room inspection and everything attached to its questions. It first inserts or updates
 * the inspection record, then walks the view model's questionAnswerMap and, for each entry that is
 * neither header nor footer, writes the question, its answers and any changed pictures. When the
 * status is "Finalized", it also asks the repository to create a corrective action per question.
 * Only isCreation == true takes the insert path with fresh offline ids; false and null both
 * update.
 */
package brisavik.qualityinspection.app.ui.room_inspection

import kotlin.jvm.internal.Ref
import brisavik.qualityinspection.app.data.local.RoomInspection
import brisavik.qualityinspection.app.data.local.Templates
import brisavik.qualityinspection.app.utils.StringUtils

internal suspend fun saveRoomInspectionQuestions(
    isCreation: Boolean?,
    insertedInspection: Ref.ObjectRef<RoomInspection?>,
    model: RoomInspectionViewModel,
    roomInspectionId: String,
    siteId: String,
    selectedTemplate: Templates?,
    status: String,
    startTime: String,
    isNFC: Boolean,
    signaturePath: String?,
    userId: String?,
    selectedFoodItems: String,
    roomInspection: RoomInspection?
) {
    if (isCreation == true) {
        // The inserted record is kept in the ref so the corrective action step below can use it in
        // place of the passed-in inspection.
        insertedInspection.element =
            (model.roomInspectionRepository.insertRoomInspection(
                roomInspectionId,
                model.inventoryMap, siteId, selectedTemplate, status, true, startTime, isNFC,
                signaturePath, userId ?: "", selectedFoodItems
            ))
    } else {
        // On update with a null roomInspection, the inspection row is skipped but the questions
        // and answers below are still updated.
        roomInspection?.let {
            model.roomInspectionRepository.updateRoomInspection(
                model.inventoryMap,
                status, isNFC, signaturePath, it, startTime, selectedFoodItems
            )
        }
    }
    model.questionAnswerMap.value?.forEach { map ->
        val questions = map.value
        if (!questions.isHeader && !questions.isFooter) {
            // A fresh id is set before the insert so the question row, its answers and its
            // pictures all reference the same new id.
            if (isCreation == true)
                questions.objectID = StringUtils.getIdOffline()
            val answers = questions.answerList
            val contentVersionList = questions.contentVersionList
            val correctOptionList = ArrayList<String>()
            val selectedAnswerList = ArrayList<String>()
            var removeNA = false

            if (isCreation == true) {
                model.questionRepository.insertQuestion(questions, roomInspectionId)
            } else {
                model.questionRepository.updateQuestion(questions)
            }
            answers.forEach {
                // A new id is drawn for every answer but only used on the insert path.
                val inspectionAnswerId = StringUtils.getIdOffline()
                correctOptionList.add(it.correct_Option__c)
                selectedAnswerList.add(it.selected_Answer__c.toString())
                // removeNA becomes true if any selected answer has the literal text "N/A"; it is
                // passed on to corrective action creation.
                if (it.selected_Answer__c.toString()
                        .equals("true", ignoreCase = true) && it.answer__c == "N/A"
                )
                    removeNA = true
                if (isCreation == true) {
                    model.inspectionAnswerRepository.insertInspectionAnswer(
                        inspectionAnswerId,
                        it,
                        selectedTemplate?.response_Type__c ?: "",
                        questions.objectID
                    )
                } else {
                    model.inspectionAnswerRepository.updateInspectionAnswer(it)
                }
            }
            contentVersionList.forEach {
                // Only pictures whose created and deleted flags differ are saved: newly added and
                // kept, or existing and now removed; a picture added and then deleted, or left
                // untouched, is skipped.
                if (it.isCreated && !it.isDeleted || !it.isCreated && it.isDeleted) {
                    it.inspectionQuestion__c = questions.objectID
                    it.title = questions.objectID
                    model.contentVersionRepository.saveContentVersion(it)
                }
            }
            // A corrective action needs Finalized status, a template that allows it, and an
            // inspection record, with the freshly inserted one preferred; the null check makes the
            // !! below hold.
            if (status == "Finalized" && selectedTemplate != null && !selectedTemplate.do_not_generate_Corrective_Action__c && (insertedInspection.element ?: roomInspection) != null) {
                model.correctiveActionRepository.createCA(
                    selectedTemplate, questions, selectedAnswerList, correctOptionList, removeNA,
                    insertedInspection.element ?: roomInspection!!, userId ?: ""
                )
            }
        }
    }

}
