/*
 * Builds the NavDirections for the app's global navigation actions: each companion function wraps
 * one fixed R.id action id in an ActionOnlyNavDirections, which carries no arguments, so the
 * result can be passed to NavController.navigate as it is.
 */
package brisavik.qualityinspection.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The constructor is private, so nothing creates an instance; the companion functions are the only
 * way in, and each call returns a new directions object.
 */
class MobileNavigationDirections private constructor() {
  companion object {
    public fun actionGlobalSchedule(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_schedule)

    public fun actionGlobalRoomInspection(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_room_inspection)

    public fun actionGlobalNavigationAdhoc(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_navigation_adhoc)

    public fun actionGlobalMain(): NavDirections = ActionOnlyNavDirections(R.id.action_global_main)

    public fun actionGlobalCorrectiveActions(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_corrective_actions)

    public fun actionGlobalBuildings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_buildings)

    public fun actionGlobalFunctionalArea(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_functional_area)

    public fun actionGlobalRoomType(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_room_type)

    public fun actionGlobalFloor(): NavDirections = ActionOnlyNavDirections(R.id.action_global_floor)

    public fun actionGlobalFloorType(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_floor_type)
  }
}
