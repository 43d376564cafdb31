/*
 * Builds the navigation actions that leave the main screen: one to the sync screen that carries a
 * sync type and an error flag, and two to the submitted-inspection and open screens with no
 * arguments.
 */
package brisavik.qualityinspection.app.ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import brisavik.qualityinspection.app.R

/**
 * The private constructor leaves the companion functions as the only way to get these directions.
 */
class MainFragmentDirections private constructor() {
  private data class ActionMainFragmentToSyncFragment(
    val syncType: String = "all",
    val isError: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_mainFragment_to_syncFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // With the defaults, the Bundle holds syncType "all" and isError false.
        result.putString("syncType", this.syncType)
        result.putBoolean("isError", this.isError)
        return result
      }
  }

  companion object {
    fun actionMainFragmentToSyncFragment(syncType: String = "all", isError: Boolean = false):
        NavDirections = ActionMainFragmentToSyncFragment(syncType, isError)

    fun actionMainFragmentToSubmittedInspectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_submittedInspectionFragment)

    fun actionMainFragmentToOpenFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_openFragment)
  }
}
