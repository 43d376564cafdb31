/*
 * Drives the corrective action screens of a downloaded site against the back end. The tests
 * complete an action from its list row, filter the list, and edit one action on its own screen.
 * openActions switches the bottom navigation to the list and returns it once its one open action
 * is both in the adapter and laid out as a child, which the tests rely on when they call
 * getChildAt(0). Results are checked in the back end's Task and ContentVersion records or in the
 * local store.
 */
package brisavik.qualityinspection.app

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.ui.corrective_action.CorrectiveActionAdapter
import brisavik.qualityinspection.app.ui.home.HomeActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CorrectiveActionTest {
    @get:Rule
    val backendRule = BackendRule()

    /**
     * Times out unless exactly one action is listed; the tests expect the downloaded site to have
     * one open action.
     */
    private fun openActions(home: HomeActivity): RecyclerView {
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.corrective_actions
        AppDriver.waitUntil("the corrective actions") { AppDriver.nav(home).currentDestination?.id == R.id.corrective_actions }
        val list = AppDriver.current(home).requireView().findViewById<RecyclerView>(R.id.rvCorrectiveAction)
        AppDriver.waitUntil("the open action") { list.adapter?.itemCount == 1 && list.childCount == 1 }
        return list
    }

    @Test
    fun completingAnActionInTheListSendsItAndDropsIt() {
        val list = openActions(AppDriver.downloadedHome())
        val status = list.getChildAt(0).findViewById<Spinner>(R.id.spStatus)
        // Choosing Completed in the row's spinner is what sends the action. The test then polls
        // the back end for that Task id with status Completed, and after that for the row leaving
        // the list.
        status.setSelection((0 until status.adapter.count).first { status.adapter.getItem(it) == "Completed" })
        AppDriver.waitUntil("the action sent") {
            backendRule.backend.records("Task").any {
                it.asJsonObject["Id"].asString == "00TH0000000CA1" && it.asJsonObject["Status"].asString == "Completed"
            }
        }
        AppDriver.waitUntil("the action gone from the list") { list.adapter?.itemCount == 0 }
    }

    @Test
    fun theSitesOpenActionsAreListedAndFiltered() {
        val home = AppDriver.downloadedHome()
        val nav = AppDriver.nav(home)
        // Offline, nothing is sent, so the isLocallyUpdated check below sees only what the bind
        // itself changed.
        backendRule.online(false)
        val list = openActions(home)
        // binding a row again, as each list change does, is no edit
        (list.adapter as CorrectiveActionAdapter).onBindViewHolder(
            list.findViewHolderForAdapterPosition(0) as CorrectiveActionAdapter.DataViewHolder, 0)
        // An always-true condition still idles the main looper once, so work posted by the bind
        // runs before the check.
        AppDriver.waitUntil("the row bound") { true }
        assertFalse(ObjectBox.correctiveActionBox.all.any { it.isLocallyUpdated })

        // filter on a status no action has
        AppDriver.current(home).requireView().findViewById<View>(R.id.btnFilter).performClick()
        AppDriver.waitUntil("the filters") { nav.currentDestination?.id == R.id.navigation_filter_corrective_action }
        val filters = AppDriver.current(home).requireView()
        val status = filters.findViewById<Spinner>(R.id.spStatus)
        AppDriver.waitUntil("the statuses") { (status.adapter?.count ?: 0) > 1 }
        // Deferred is a status no downloaded action has, so after Apply the no-data text must show
        // and the list must be gone.
        status.setSelection((0 until status.adapter.count).first { status.adapter.getItem(it) == "Deferred" })
        filters.findViewById<View>(R.id.btnApply).performClick()
        AppDriver.waitUntil("the list again") { nav.currentDestination?.id == R.id.corrective_actions }
        val screen = AppDriver.current(home).requireView()
        AppDriver.waitUntil("no action left") { screen.findViewById<View>(R.id.txtNoData).visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rvCorrectiveAction).visibility)
    }

    @Test
    fun anActionEditedOnItsScreenIsSentWithItsResponsibleParty() {
        val home = AppDriver.downloadedHome()
        val nav = AppDriver.nav(home)
        openActions(home).getChildAt(0).performClick()
        AppDriver.waitUntil("the edit screen") { nav.currentDestination?.id == R.id.navigation_edit_corrective_action }
        val screen = AppDriver.current(home).requireView()
        screen.findViewById<View>(R.id.txtResponsiblePartyDropDown).performClick()
        // The responsible party drop-down opens a popup window, reached through the application's
        // shadow.
        AppDriver.waitUntil("the balloon") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow != null }
        val people = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<RecyclerView>(R.id.rv_responsiblePeople)
        AppDriver.waitUntil("the responsible people") { (people.adapter?.itemCount ?: 0) > 1 }
        // Each row is bound to read its name, so the person is picked by name rather than by
        // position.
        val names = (0 until people.adapter!!.itemCount).map { AppDriver.row(people, it).findViewById<TextView>(R.id.tvValue).text.toString() }
        AppDriver.row(people, names.indexOf("Carla Cruz")).performClick()
        screen.findViewById<TextView>(R.id.tvCompletionDetails).text = "Windows cleaned again"
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child; that view's row 0
        // holds the completion image that opens the picture picker.
        val pictures = screen.findViewById<ViewPager2>(R.id.vpCorrectiveAction).getChildAt(0) as RecyclerView
        AppDriver.takePhoto(home) { AppDriver.row(pictures, 0).findViewById<View>(R.id.imageViewCompletion).performClick() }
        screen.findViewById<View>(R.id.btnSave).performClick()

        AppDriver.waitUntil("the list again") { nav.currentDestination?.id == R.id.corrective_actions }
        // The task is read as soon as the list is back, with no further wait for the send.
        val task = backendRule.backend.records("Task").map { it.asJsonObject }.first { it["Id"].asString == "00TH0000000CA1" }
        // The chosen person reaches the task as its Site_Employee__c id.
        assertEquals("a0S000000000SE4", task["Site_Employee__c"].asString)
        assertEquals("Windows cleaned again", task["Description"].asString)
        // with its completion photo
        assertTrue(backendRule.backend.records("ContentVersion").map { it.asJsonObject }.any {
            it["Task__c"]?.asString == "00TH0000000CA1" && it["Origin__c"].asString == "CA"
        })
    }
}
