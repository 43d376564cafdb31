/*
 * Robolectric tests of the expandable inspection lists reached from home. In one, a scheduled
 * inspection opens the form with its questions. In the other, an ad hoc inspection submitted
 * offline is sent from the offline list together with its corrective action. Screen changes are
 * followed through waitUntil conditions on the current navigation destination, and the send is
 * judged by the back end's record counts before and after it.
 */
package brisavik.qualityinspection.app

import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import brisavik.qualityinspection.app.data.local.ObjectBox
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InspectionListsTest {
    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun aScheduledInspectionOpensTheFormOnIt() {
        val home = AppDriver.downloadedHome()
        val nav = AppDriver.nav(home)
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.schedule
        AppDriver.waitUntil("the scheduled inspections") { nav.currentDestination?.id == R.id.schedule }
        val list = AppDriver.current(home).requireView().findViewById<ExpandableListView>(R.id.elScheduleInspections)
        // One group of scheduled inspections is expected, so group 0 is expanded and its first
        // child opened.
        AppDriver.waitUntil("today's inspections") { list.expandableListAdapter?.groupCount == 1 }
        list.expandGroup(0)
        // The child row is built straight from the adapter, with no recycled view, and clicked.
        list.expandableListAdapter.getChildView(0, 0, false, null, list).performClick()
        AppDriver.waitUntil("the inspection form") { nav.currentDestination?.id == R.id.room_inspection }

        // the form shows the inspection's own questions under their section header
        val questions = AppDriver.current(home).requireView().findViewById<RecyclerView>(R.id.rvQuestion)
        val own = ObjectBox.questionBox.all.count { it.roomInspection__c == "a0SH00000I01" }
        // The adapter shows two rows besides the questions, so with own = 2 the wait holds once
        // itemCount reaches 4.
        AppDriver.waitUntil("its questions") { (questions.adapter?.itemCount ?: 0) == own + 2 }
        // Checked after the wait, so the 4 rows are known to come from 2 local questions of that
        // inspection.
        assertEquals(2, own)
    }

    @Test
    fun anInspectionSubmittedOfflineIsSentWithItsActionFromTheOfflineList() {
        val home = AppDriver.downloadedHome()
        backendRule.online(false)
        AppDriver.submitAdHocInspection(home)
        backendRule.online(true)
        // Both counts are taken before the send, so each wait below looks for exactly one more
        // record.
        val held = backendRule.backend.records("RoomInspection__c").size()
        val actions = backendRule.backend.records("Task").size()

        val nav = AppDriver.nav(home)
        AppDriver.current(home).requireView().findViewById<android.view.View>(R.id.iv_offlineInfo).performClick()
        AppDriver.waitUntil("the offline inspections") { nav.currentDestination?.id == R.id.submittedInspectionFragment }
        val list = AppDriver.current(home).requireView().findViewById<ExpandableListView>(R.id.elScheduleInspections)
        // Gives the index of the first ad hoc child of the single group, or null until the adapter
        // has exactly one group; it is run again after expanding to get the index for
        // getChildView.
        fun local() = list.expandableListAdapter?.takeIf { it.groupCount == 1 }?.let { adapter ->
            (0 until adapter.getChildrenCount(0)).firstOrNull {
                (adapter.getChild(0, it) as brisavik.qualityinspection.app.data.local.RoomInspection).isAdHoc
            }
        }
        AppDriver.waitUntil("the offline inspection") { local() != null }
        list.expandGroup(0)
        val adapter = list.expandableListAdapter
        val local = local()!!
        adapter.getChildView(0, local, false, null, list).findViewById<android.view.View>(R.id.iv_sendToServer).performClick()
        AppDriver.waitUntil("the inspection sent") { backendRule.backend.records("RoomInspection__c").size() == held + 1 }
        // with the corrective action its failed question raised
        AppDriver.waitUntil("the action sent") { backendRule.backend.records("Task").size() == actions + 1 }
    }
}
