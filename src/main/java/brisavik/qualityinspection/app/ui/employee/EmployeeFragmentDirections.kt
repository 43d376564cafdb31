/*
 * Builds the navigation action R.id.action_inspection_template, carrying isItFromInspection, which
 * defaults to true.
 */
package brisavik.qualityinspection.app.ui.employee

import android.os.Bundle
import androidx.navigation.NavDirections
import brisavik.qualityinspection.app.R

class EmployeeFragmentDirections private constructor() {
  /**
   * Private, so callers get it only as NavDirections from the companion factory.
   */
  private data class ActionInspectionTemplate(
    val isItFromInspection: Boolean = true,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_inspection_template

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The Bundle key must match the argument name the destination reads.
        result.putBoolean("isItFromInspection", this.isItFromInspection)
        return result
      }
  }

  companion object {
    public fun actionInspectionTemplate(isItFromInspection: Boolean = true): NavDirections =
        ActionInspectionTemplate(isItFromInspection)
  }
}
