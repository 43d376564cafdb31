/*
 * Describes the navigation action from the sync screen to the more screen, carrying a SyncType and
 * an error flag. The private constructor and private action class leave the companion factory as
 * the only way to obtain the NavDirections.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.utils.SyncType

class InventorySyncFragmentDirections private constructor() {
  private data class ActionSyncFragmentToMoreFragment(
    val syncType: SyncType = SyncType.INVENTORY,
    val isError: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_syncFragment_to_moreFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SyncType::class.java)) {
          result.putParcelable("syncType", this.syncType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SyncType::class.java)) {
          result.putSerializable("syncType", this.syncType as Serializable)
        }
        result.putBoolean("isError", this.isError)
        return result
      }
  }

  companion object {
    /**
     * Calling it with no arguments sends syncType INVENTORY and isError false.
     */
    fun actionSyncFragmentToMoreFragment(syncType: SyncType = SyncType.INVENTORY, isError: Boolean =
        false): NavDirections = ActionSyncFragmentToMoreFragment(syncType, isError)
  }
}
