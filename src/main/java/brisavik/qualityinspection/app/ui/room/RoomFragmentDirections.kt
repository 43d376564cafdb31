/*
 * Builds the navigation directions for the two actions that leave the room screen. Each action
 * carries one boolean argument, "isItFromInspection", which defaults to true. Callers get a
 * NavDirections from the companion factories, and the private data classes supply the action id
 * and pack the flag into a new Bundle on every getArguments call.
 */
package brisavik.qualityinspection.app.ui.room

import android.os.Bundle
import androidx.navigation.NavDirections
import brisavik.qualityinspection.app.R

/**
 * The private constructor means only the companion factories are used.
 */
class RoomFragmentDirections private constructor() {
    private data class ActionInspectionTemplate(val isItFromInspection: Boolean = true) : NavDirections {
        override fun getActionId() = R.id.action_inspection_template

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("isItFromInspection", this.isItFromInspection)
            return result
        }
    }

    private data class ActionAddRoom(val isItFromInspection: Boolean = true) : NavDirections {
        override fun getActionId() = R.id.action_add_room

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("isItFromInspection", this.isItFromInspection)
            return result
        }
    }

    companion object {
        fun actionInspectionTemplate(isItFromInspection: Boolean = true): NavDirections =
            ActionInspectionTemplate(isItFromInspection)

        fun actionAddRoom(isItFromInspection: Boolean = true): NavDirections =
            ActionAddRoom(isItFromInspection)
    }
}
