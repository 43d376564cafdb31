/*
 * Provides the add-room screen's only navigation action, a NavDirections with no arguments for the
 * action_inspection_template id.
 */
package brisavik.qualityinspection.app.ui.addroom

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import brisavik.qualityinspection.app.R

class AddRoomFragmentDirections private constructor() {
    companion object {
        fun actionInspectionTemplate(): NavDirections =
                ActionOnlyNavDirections(R.id.action_inspection_template)
    }
}
