package brisavik.qualityinspection.app.ui.room_inspection

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import brisavik.qualityinspection.app.data.local.RoomInspection
import brisavik.qualityinspection.app.data.local.Templates
import brisavik.qualityinspection.app.utils.StringUtils

private suspend fun upsertRoomInspection(
    roomInspection: RoomInspection?,
    model: RoomInspectionViewModel,
    isCreation: Boolean?,
    insertedInspection: Ref.ObjectRef<RoomInspection?>,
    siteId: String,
    selectedTemplate: Templates?,
    status: String,
    startTime: String,
    isNFC: Boolean,
    signaturePath: String?,
    userId: String?,
    selectedFoodItems: String?
) {
    // Keeps the existing id when updating and makes a new offline id when creating. The same id is
    // passed to the save step and reported afterwards.
    val roomInspectionId = roomInspection?.roomInspectionID ?: StringUtils.getIdOffline()
    withContext(Dispatchers.IO) {
        saveRoomInspectionQuestions(
            isCreation,
            insertedInspection,
            model,
            roomInspectionId,
            siteId,
            selectedTemplate,
            status,
            startTime,
            isNFC,
            signaturePath,
            userId,
            selectedFoodItems,
            roomInspection
        )
    }
    // Runs after withContext returns on the caller's context, so observers get the id only after
    // every write has finished.
    model.responseSave.value = roomInspectionId
}
