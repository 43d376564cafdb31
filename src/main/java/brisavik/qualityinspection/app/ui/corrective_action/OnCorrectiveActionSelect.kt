/*
 * Single-method callback that hands a selected CorrectiveActionTemp to the implementing class.
 */
package brisavik.qualityinspection.app.ui.corrective_action

import brisavik.qualityinspection.app.data.model.CorrectiveActionTemp

interface OnCorrectiveActionSelect {
    fun onCorrectiveActionItemSelect(correctiveAction: CorrectiveActionTemp)
}
