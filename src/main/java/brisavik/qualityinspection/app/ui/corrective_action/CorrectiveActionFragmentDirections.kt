/*
 * Builds argument-free navigation directions for the edit and filter actions; the private
 * constructor leaves only the companion functions.
 */
package brisavik.qualityinspection.app.ui.corrective_action

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import brisavik.qualityinspection.app.R

class CorrectiveActionFragmentDirections private constructor() {
  companion object {
    fun actionEditCorrectiveAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_edit_corrective_action)

    fun actionFilterCorrectiveAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_filter_corrective_action)
  }
}
