/*
 * Exposes the navigation graph's global actions under TemplateFragment's name as argument-free
 * NavDirections, each obtained by delegating to the matching MobileNavigationDirections function.
 */
package brisavik.qualityinspection.app.ui.template

import androidx.navigation.NavDirections

import brisavik.qualityinspection.app.MobileNavigationDirections

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class TemplateFragmentDirections private constructor() {
    companion object {
        fun actionGlobalSchedule(): NavDirections =
            MobileNavigationDirections.actionGlobalSchedule()

        /**
         * No arguments are attached here, so TemplateFragment navigates by the action id with its
         * own bundle when it needs to pass the selected template.
         */
        fun actionGlobalRoomInspection(): NavDirections =
            MobileNavigationDirections.actionGlobalRoomInspection()

        fun actionGlobalNavigationAdhoc(): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationAdhoc()

        fun actionGlobalMain(): NavDirections =
            MobileNavigationDirections.actionGlobalMain()

        fun actionGlobalCorrectiveActions(): NavDirections =
            MobileNavigationDirections.actionGlobalCorrectiveActions()

        fun actionGlobalBuildings(): NavDirections =
            MobileNavigationDirections.actionGlobalBuildings()

        fun actionGlobalFunctionalArea(): NavDirections =
            MobileNavigationDirections.actionGlobalFunctionalArea()

        fun actionGlobalRoomType(): NavDirections =
            MobileNavigationDirections.actionGlobalRoomType()

        fun actionGlobalFloor(): NavDirections =
            MobileNavigationDirections.actionGlobalFloor()

        fun actionGlobalFloorType(): NavDirections =
            MobileNavigationDirections.actionGlobalFloorType()
    }
}
