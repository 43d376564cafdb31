/*
 * Provides the argument-free navigation action from the corrective action edit screen back to the
 * list.
 */
package brisavik.qualityinspection.app.ui.corrective_action

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import brisavik.qualityinspection.app.R

class EditCorrectiveActionFragmentDirections private constructor() {
    companion object {
      /**
       * The action carries no arguments, only its destination id.
       */
      fun actionNavigationEditCorrectiveActionToNavigationCorrectiveActions():
          NavDirections = ActionOnlyNavDirections(R.id.action_navigation_edit_corrective_action_to_navigation_corrective_actions)
    }
}
