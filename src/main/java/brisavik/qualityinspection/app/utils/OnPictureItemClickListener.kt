/*
 * A click callback that passes the InspectionQuestionTemp item together with its position.
 */
package brisavik.qualityinspection.app.utils

import brisavik.qualityinspection.app.data.model.InspectionQuestionTemp

interface OnPictureItemClickListener {
    fun onClick(questionTemp : InspectionQuestionTemp, position : Int)
}
