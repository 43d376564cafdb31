/*
 * Builds Navigation component directions for the room inspection screen. The companion factories
 * return a NavDirections for a fixed action or destination id. Only the add-room action carries an
 * argument, which travels in a Bundle.
 */
package brisavik.qualityinspection.app.ui.room_inspection

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import brisavik.qualityinspection.app.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class RoomInspectionFragmentDirections private constructor() {
  companion object {
    fun actionRoom(): NavDirections = ActionOnlyNavDirections(R.id.action_room)

    fun navigationAssets(): NavDirections =
        ActionOnlyNavDirections(R.id.navigation_assets)

    fun navigationSubContractor(): NavDirections =
        ActionOnlyNavDirections(R.id.navigation_sub_contractor)

    fun navigationEmployee(): NavDirections =
        ActionOnlyNavDirections(R.id.navigation_employee)

    fun navigationQrcode(): NavDirections = ActionOnlyNavDirections(R.id.navigation_qrcode)

    /**
     * The flag defaults to true when the caller omits it.
     */
    fun actionAddRoom(isItFromInspection: Boolean = true):
        NavDirections = ActionAddRoom(isItFromInspection)
  }

  private data class ActionAddRoom(
    val isItFromInspection: Boolean = true,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_add_room

    /**
     * Each call builds a new Bundle. The receiver must read the flag under the exact
     * "isItFromInspection" key.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isItFromInspection", this.isItFromInspection)
        return result
      }
  }
}
