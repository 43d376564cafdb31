/*
 * Callback through which a question row reports an updated question, its view and its position.
 */
package brisavik.qualityinspection.app.ui.room_inspection

import android.view.View
import brisavik.qualityinspection.app.data.model.InspectionQuestionTemp

interface RefreshQuestionItem {
    fun onItemViewRefresh(itemView: View, tempVal: InspectionQuestionTemp, position: Int)
}
