package brisavik.qualityinspection.app

import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import brisavik.qualityinspection.app.data.local.ObjectBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InspectionFormTest {
    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun anAdHocInspectionFromATemplateIsSaved() {
        val home = AppDriver.downloadedHome()
        val nav = AppDriver.nav(home)
        home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view)
            .selectedItemId = R.id.navigation_adhoc
        AppDriver.waitUntil("the templates") { nav.currentDestination?.id == R.id.navigation_adhoc }
        val templates = AppDriver.current(home).requireView().findViewById<ExpandableListView>(R.id.elTemplates)
        AppDriver.waitUntil("the template groups") { templates.expandableListAdapter?.groupCount == 1 }
        templates.expandGroup(0)
        val adapter = templates.expandableListAdapter
        adapter.getChildView(0, 0, false, null, templates).performClick()
        AppDriver.waitUntil("the inspection form") { nav.currentDestination?.id == R.id.room_inspection }
        val form = AppDriver.current(home).requireView()
        val questions = form.findViewById<RecyclerView>(R.id.rvQuestion)
        AppDriver.waitUntil("the questions") { (questions.adapter?.itemCount ?: 0) > 0 }

        // the building tile opens its picker: a hint row, then the buildings by name
        val tiles = form.findViewById<RecyclerView>(R.id.rvInventory)
        AppDriver.row(tiles, 0).performClick()
        AppDriver.waitUntil("the building picker") { nav.currentDestination?.id == R.id.buildings }
        val buildings = AppDriver.current(home).requireView().findViewById<RecyclerView>(R.id.rvAsset)
        AppDriver.waitUntil("the buildings") { (buildings.adapter?.itemCount ?: 0) > 1 }
        AppDriver.row(buildings, 1).performClick()
        AppDriver.waitUntil("the form again") { nav.currentDestination?.id == R.id.room_inspection }
        AppDriver.waitUntil("the building on its tile") {
            AppDriver.row(tiles, 0).findViewById<TextView>(R.id.tvInventoryName).text == "Annex"
        }

        // save, from the footer at the end of the questions
        AppDriver.row(questions, questions.adapter!!.itemCount - 1)
            .findViewById<android.view.View>(R.id.buttonSave).performClick()
        AppDriver.waitUntil("the dashboard") { nav.currentDestination?.id == R.id.main }

        val saved = ObjectBox.roomInspectionBox.all.single { it.templateName == "Office Cleaning" && it.isAdHoc }
        assertEquals("Scheduled", saved.status__c)
        assertEquals("Annex", saved.specificBuilding__c)
        assertEquals(2, ObjectBox.questionBox.all.count { it.roomInspection__c == saved.roomInspectionID })
        // online, the save also sent it: it now has the stand-in's id
        assertTrue(backendRule.backend.records("RoomInspection__c").any { it.asJsonObject["Id"].asString == saved.roomInspectionID })
    }
}
