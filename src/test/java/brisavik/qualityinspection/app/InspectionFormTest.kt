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
        AppDriver.saveAdHocInspection(home)

        val saved = ObjectBox.roomInspectionBox.all.single { it.templateName == "Office Cleaning" && it.isAdHoc }
        assertEquals("Scheduled", saved.status__c)
        assertEquals("Annex", saved.specificBuilding__c)
        assertEquals(2, ObjectBox.questionBox.all.count { it.roomInspection__c == saved.roomInspectionID })
        // online, the save also sent it: it now has the stand-in's id
        assertTrue(backendRule.backend.records("RoomInspection__c").any { it.asJsonObject["Id"].asString == saved.roomInspectionID })
    }
}
