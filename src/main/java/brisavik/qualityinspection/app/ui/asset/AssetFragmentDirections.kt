/*
 * Builds the navigation action toward the inspection-template destination: the companion factory
 * wraps a boolean in a private NavDirections whose argument bundle carries it under
 * "isItFromInspection".
 */
package brisavik.qualityinspection.app.ui.asset

import android.os.Bundle
import androidx.navigation.NavDirections
import brisavik.qualityinspection.app.R

class AssetFragmentDirections private constructor() {
  private data class ActionInspectionTemplate(
    public val isItFromInspection: Boolean = true
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_inspection_template

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isItFromInspection", this.isItFromInspection)
        return result
      }
  }

  public companion object {
    /**
     * Callers see only the NavDirections interface, and the flag defaults to true when omitted.
     */
    public fun actionInspectionTemplate(isItFromInspection: Boolean = true): NavDirections =
        ActionInspectionTemplate(isItFromInspection)
  }
}
