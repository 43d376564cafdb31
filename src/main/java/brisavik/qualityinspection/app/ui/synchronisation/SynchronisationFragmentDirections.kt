/*
 * Builds the navigation step from the synchronisation screen to the main screen, carrying a sync
 * type and an error flag as bundle arguments.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import android.os.Bundle
import androidx.navigation.NavDirections
import brisavik.qualityinspection.app.R

class SynchronisationFragmentDirections private constructor() {
  private data class ActionSyncFragmentToMainFragment(
    val syncType: String = "all",
    val isError: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_syncFragment_to_mainFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("syncType", this.syncType)
        result.putBoolean("isError", this.isError)
        return result
      }
  }

  companion object {
    /**
     * Callers get only the NavDirections interface; omitting both arguments yields syncType "all"
     * and isError false.
     */
    public fun actionSyncFragmentToMainFragment(syncType: String = "all", isError: Boolean =
        false): NavDirections = ActionSyncFragmentToMainFragment(syncType, isError)
  }
}
