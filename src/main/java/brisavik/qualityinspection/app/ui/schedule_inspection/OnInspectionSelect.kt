/*
 * Callback for when the user picks a room inspection from a list.
 */
package brisavik.qualityinspection.app.ui.schedule_inspection

import brisavik.qualityinspection.app.data.local.RoomInspection

interface OnInspectionSelect {
    fun onInspectionItemSelect(roomInspection: RoomInspection)
}
