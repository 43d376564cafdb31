/*
 * Callback the adapter uses to ask its host to upload one room inspection together with its
 * template header.
 */
package brisavik.qualityinspection.app.ui.schedule_inspection

import brisavik.qualityinspection.app.data.local.RoomInspection
import brisavik.qualityinspection.app.data.model.TemplateServiceHeader

interface OnSendToServer {
    fun onSyncClick(
        roomInspection: RoomInspection,
        templateServiceHeader: TemplateServiceHeader
    )
}
