/*
 * Entry point for saving a room inspection from the view model. It reuses the existing inspection
 * id or makes a new offline one, runs all persistence on the IO dispatcher and then publishes the
 * id through responseSave.
 */
package brisavik.qualityinspection.app.ui.room_inspection

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import brisavik.qualityinspection.app.data.local.RoomInspection
import brisavik.qualityinspection.app.data.local.Templates
import brisavik.qualityinspection.app.utils.StringUtils

internal suspend fun RoomInspectionViewModel.saveRoomInspection(
    roomInspection: RoomInspection?,
    isCreation: Boolean?,
    selectedFoodItems: String,
    isNFC: Boolean,
    selectedTemplate: Templates?,
    signaturePath: String?,
    status: String,
    userId: String?,
    startTime: String,
    siteId: String
) {
    val insertedInspection = Ref.ObjectRef<RoomInspection?>()
    // A new offline id is used only when no inspection was passed in.
    val roomInspectionId = roomInspection?.roomInspectionID ?: StringUtils.getIdOffline()
    withContext(Dispatchers.IO) {
        saveRoomInspectionQuestions(
            isCreation,
            insertedInspection,
            this@saveRoomInspection,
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
    // This runs after withContext returns, so the id is only published once every write above has
    // finished.
    responseSave.value = roomInspectionId
}
