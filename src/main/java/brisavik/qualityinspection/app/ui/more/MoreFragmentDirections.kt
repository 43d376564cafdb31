/*
 * Builds the navigation directions for the three actions that leave this screen. Only the sync
 * action carries arguments. The class cannot be instantiated, so callers use the companion
 * functions.
 */
package brisavik.qualityinspection.app.ui.more

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.utils.SyncType

class MoreFragmentDirections private constructor() {
  /**
   * This is private, so callers build it only through actionSync. As a data class it compares
   * equal on both fields.
   */
  private data class ActionSync(
    val syncType: SyncType = SyncType.INVENTORY,
    val isError: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_sync

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The same Parcelable-then-Serializable rule as MoreFragmentArgs is used, so fromBundle
      // reads the values back. For example, actionSync(SyncType.RESET) yields RESET with isError
      // false.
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
    fun actionAddAsset(): NavDirections = ActionOnlyNavDirections(R.id.action_add_asset)

    /**
     * This action carries no bundle, so MoreFragment navigates by id to pass its room flag.
     */
    fun actionRoom(): NavDirections = ActionOnlyNavDirections(R.id.action_room)

    fun actionSync(syncType: SyncType = SyncType.INVENTORY, isError: Boolean = false):
        NavDirections = ActionSync(syncType, isError)
  }
}
