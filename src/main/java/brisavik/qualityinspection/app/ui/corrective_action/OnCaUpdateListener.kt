/*
 * Single-method callback that hands an updated CorrectiveActionTemp to its implementer.
 */
package brisavik.qualityinspection.app.ui.corrective_action

import brisavik.qualityinspection.app.data.model.CorrectiveActionTemp

interface OnCaUpdateListener {
    fun onCaUpdate(correctiveActionTemp: CorrectiveActionTemp)
}
