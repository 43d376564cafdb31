/*
 * Builds the navigation action to the inspection template destination, with one Boolean argument
 * whose default is true.
 */
package brisavik.qualityinspection.app.ui.sub_contractor

import android.os.Bundle
import androidx.navigation.NavDirections
import brisavik.qualityinspection.app.R

class SubContractorFragmentDirections private constructor() {
  /**
   * A private data class, so callers must use actionInspectionTemplate, and two instances with the
   * same flag are equal.
   */
  private data class ActionInspectionTemplate(
    val isItFromInspection: Boolean = true
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_inspection_template

    /**
     * Creates a new Bundle on each call; the key must match the argument name that the destination
     * reads.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isItFromInspection", this.isItFromInspection)
        return result
      }
  }

  companion object {
    fun actionInspectionTemplate(isItFromInspection: Boolean = true): NavDirections =
        ActionInspectionTemplate(isItFromInspection)
  }
}
